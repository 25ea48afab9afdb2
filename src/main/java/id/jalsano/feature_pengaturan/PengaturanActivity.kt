/*
 * Hosts the settings screens as a stack of fragments in one container, with a custom toolbar title
 * in place of the action bar title. Each screen is pushed through setupFragment, which sets the
 * title and adds the fragment to the back stack. Back presses and the home arrow pop that stack
 * until one entry remains, then close the activity. A back stack listener recomputes the title
 * from the top fragment after every change.
 */
package id.jalsano.feature_pengaturan

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import kotlinx.android.synthetic.main.pengaturan_activity.*

class PengaturanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.pengaturan_activity)
        setupToolbar()
        // A re-created activity gets its fragment and back stack back from the fragment manager.
        if (savedInstanceState == null) setupFragment(PengaturanFragment.newInstance(), "Pengaturan")

        // Popping does not go through setupFragment, so the title is reset here from whichever
        // fragment is now on top.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = supportFragmentManager.findFragmentById(R.id.frame_container)
            fragment?.let {
                if(it is PengaturanFragment)
                    txt_toolbar_title.text = "Pengaturan"
                else
                    txt_toolbar_title.text = "Pengelola Muadzin"
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when(item?.itemId) {

            android.R.id.home -> onBackPressed()

            else -> {}
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The last remaining fragment closes the activity instead of leaving it empty
        if(supportFragmentManager.backStackEntryCount != 1){
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    // Uses add rather than replace, so earlier screens stay in the container beneath the new one;
    // each entry is named after the fragment's class.
    fun setupFragment(fragment: Fragment, title: String) {
        txt_toolbar_title.text = title

        supportFragmentManager.beginTransaction()
            .add(R.id.frame_container, fragment)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    private fun setupToolbar() {

        if(findViewById<Toolbar>(R.id.toolbar) != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }
        }
    }
}
