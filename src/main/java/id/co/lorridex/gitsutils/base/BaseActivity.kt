/*
 * Generic base activity that ties a data-binding layout to a view model and shows that view
 * model's global messages. onCreate runs a fixed sequence: it asks the subclass for the view
 * model, inflates the bound layout, reads the message style, sets up the optional toolbar, calls
 * onStartWork, observes eventGlobalMessage, then hands the view model to onCreateObserver.
 * Subclasses supply each step through the abstract hooks. getLastKnownLocation and
 * showGpsSettingDialog are helpers for subclasses.
 */
package id.co.lorridex.gitsutils.base

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.ac.unpad.profolio.util.ext.showToast
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.R

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Set to this activity in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var mActivity : AppCompatActivity
    lateinit var viewBinding: B
    lateinit var parentVM: VM

    companion object {
        const val MESSAGE_TOAST_TYPE = 0
        const val MESSAGE_SNACK_TYPE = 1
    }

    /**
     * Defaults to snackbar until onCreate replaces it with setMeesageType; any value other than
     * MESSAGE_SNACK_TYPE selects toasts.
     */
    private var messageType = MESSAGE_SNACK_TYPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model exists before the layout is inflated, so every later hook can use it.
        parentVM = onSetViewModel()

        // This must come before setupToolbar, because findViewById finds the toolbar only after
        // the content view is set.
        viewBinding = DataBindingUtil.setContentView(
                this, bindLayoutRes()
        )
        mActivity = this
        messageType = setMeesageType()
        setupToolbar()
        onStartWork()
        // Null messages are ignored, and snackbars are anchored on the binding's root view.
        parentVM.eventGlobalMessage.observe(this, Observer<String> {
            it?.let {
                if (messageType != MESSAGE_SNACK_TYPE) {
                    showToast(it)
                } else {
                    viewBinding.root.showSnackbarDefault(it, 3000)
                }
            }
        })
        // Runs last, so subclass observers are added after the view, toolbar and global message
        // observer are in place.
        onCreateObserver(parentVM)
    }

    //abstract
    abstract fun onStartWork()

    abstract fun setMeesageType(): Int

    abstract fun onSetViewModel(): VM

    abstract fun onCreateObserver(viewModel: VM)

    abstract fun bindLayoutRes(): Int

    abstract fun clearObserver(viewModel: VM)

    abstract fun bindToolbarId() : Int

    private fun setupToolbar() {
        // Returning 0 from bindToolbarId skips toolbar setup.
        if (bindToolbarId() != 0) {
            val toolbar = findViewById<Toolbar>(bindToolbarId())
            setSupportActionBar(toolbar)
            val ab = supportActionBar
            if (ab != null) ab.setDisplayShowTitleEnabled(false)
        }
    }

    fun getLastKnownLocation(): Location? {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only enabled providers are queried.
        val providers = locationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {

            // Providers without a cached fix are skipped; if none has one, the result is null.
            val location = locationManager.getLastKnownLocation(provider) ?: continue
            // A smaller accuracy value is a tighter error radius, so a 20 m fix replaces a 100 m
            // one, never the reverse.
            if (bestLocation == null || location.accuracy < bestLocation.accuracy) {
                bestLocation = location
            }
        }
        return bestLocation
    }

    fun showGpsSettingDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.location_config_dialog)
        val window = dialog.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps cannot close it, so one of the two text buttons must be
        // used.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        if (!dialog.isShowing)
            dialog.show()

        dialog.findViewById<TextView>(R.id.txt_locationConfig_setting).setOnClickListener(object
        :View.OnClickListener{
            override fun onClick(view: View?) {
                // The dialog is dismissed before settings open, so it is gone when the user
                // returns.
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        })

        dialog.findViewById<TextView>(R.id.txt_locationConfig_dismiss).setOnClickListener(object
        :View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
            }
        })
    }
}
