/*
 * Hosts the Asuh Hafiz detail and donation fragments in one container under a toolbar with a back
 * arrow. changeToolbarTitle sets the title view. On every resume a fresh DetailAsuhHafizFragment
 * replaces the container's contents, so coming back from another activity always shows the detail
 * screen. Pressing back on DonateFragment goes back to the detail fragment instead of leaving.
 * onActivityResult sets the detail view model's loggedIn flag from whether a user token is stored.
 */
package id.gits.asuh_hafiz

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.view.MenuItem
import id.co.lorridex.gitsutils.base.BaseActivity
import id.co.lorridex.gitsutils.extensions.replaceFragmentInActivity
import id.gits.asuh_hafiz.databinding.AsuhHafizActivityBinding
import id.gits.asuh_hafiz.detail.DetailAsuhHafizFragment
import id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel
import id.gits.asuh_hafiz.donasi.DonateFragment

class AsuhHafizActivity : BaseActivity<AsuhHafizActivityBinding, GlobalAsuhHafizViewModel>() {

    override fun onStartWork() {
        setupToolbar()
    }

    override fun onSetViewModel(): GlobalAsuhHafizViewModel {
        // Also stores the model in the lateinit field, which must happen before viewModel is read.
        viewModel = ViewModelProviders.of(this).get(GlobalAsuhHafizViewModel::class.java)
        return viewModel
    }

    override fun bindLayoutRes(): Int {
        return R.layout.asuh_hafiz_activity
    }

    override fun onCreateObserver(viewModel: GlobalAsuhHafizViewModel) {

    }

    override fun clearObserver(viewModel: GlobalAsuhHafizViewModel) {

    }

    override fun bindToolbarId(): Int {
        return 0
    }

    override fun setMeesageType(): Int {
        return 1
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    lateinit var viewModel: GlobalAsuhHafizViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The fragment is found by using its simple class name as the tag, and the result is
        // ignored if none matches. Request and result codes are not checked, so any returning
        // activity triggers this refresh.
        val detailFragment = supportFragmentManager.findFragmentByTag(DetailAsuhHafizFragment::class.java.simpleName)
        if (detailFragment != null) {
            val fragment = detailFragment as DetailAsuhHafizFragment
            val vm: DetailAsuhHafizViewModel = fragment.obtainVm()

            // A non-empty stored token counts as logged in.
            val loggedIn = vm.dataRepository.getUserToken().isNotEmpty()
            vm.loggedIn.set(loggedIn)
        }
    }

    fun setupToolbar() {
        setSupportActionBar(viewBinding.detailHafizToolbar)
        val actionBar = supportActionBar
        actionBar?.title = ""
        actionBar?.setHomeAsUpIndicator(id.co.lorridex.gitsutils.R.drawable.ic_backpress)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun changeToolbarTitle(title: String) = with(viewBinding.tvTitle) {
        text = title
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.frame_container)
        // If the container holds no fragment, the back press is ignored.
        if (currentFragment != null) {
            if (currentFragment is DonateFragment) {
                replaceFragmentInActivity(DetailAsuhHafizFragment.newInstance(), R.id.frame_container)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        replaceFragmentInActivity(DetailAsuhHafizFragment.newInstance(), R.id.frame_container)
    }

}
