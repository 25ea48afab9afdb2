/*
 * Shows a maintenance notice by putting the caller's title in place of "#" in a string resource,
 * and sends RESULT_OK back to the caller when closed. Callers should launch it through the
 * companion helper so that the result comes back under REQUEST_CODE.
 */
package id.gits.gitsmvvmkotlin.main.maintenance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import id.gits.gitsmvvmkotlin.R
import kotlinx.android.synthetic.main.activity_maintenance.*

class MaintenanceActivity : AppCompatActivity() {

    companion object {
        const val TITLE = "title"
        const val REQUEST_CODE = 231
        fun startActivity(context: Context, title: String){
            (context as Activity).startActivityForResult(Intent(context, MaintenanceActivity::class.java).apply {
                putExtra(TITLE, title)
            }, REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        tv_title.text = getString(R.string.maintenance).replace("#", intent.getStringExtra(TITLE))
        btn_ok.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // The result is set before super closes the screen, so the OK button and system back both
        // return RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
}
