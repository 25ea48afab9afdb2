/*
 * Hosts a bottom-navigation screen that switches between fragments by hiding all five and showing
 * one, so no fragment is replaced. Each fragment is looked up once by its container id in the
 * support fragment manager and then cached in a nullable field. Location callbacks from the base
 * class are forwarded into the activity-scoped MainGlobalViewModel. The view model's
 * eventSendLocation, or a location-change activity result, then pushes the stored coordinates and
 * address into the home fragment. The navigation listener is attached in onCreate, and the
 * location observers and callbacks are registered in onStartWork.
 */
package id.gits.gitsmvvmkotlin.main

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.util.Log
import android.view.MenuItem

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener

import id.ac.unpad.profolio.util.DialogUtil
import id.co.lorridex.gitsutils.base.BaseActivityWithLocation
import id.gits.gitsmvvmkotlin.MainGlobalViewModel
import id.gits.gitsmvvmkotlin.R
import id.gits.gitsmvvmkotlin.main.activity.UserActivityFragment
import id.gits.gitsmvvmkotlin.main.asuh.AsuhHafizhFragment
import id.gits.gitsmvvmkotlin.main.home.HomeFragment
import id.gits.gitsmvvmkotlin.main.maintenance.MaintenanceActivity
import id.gits.gitsmvvmkotlin.main.profile.ProfileFragment
import id.gits.gitsmvvmkotlin.main.walkthrough.WalkthroughFragment
import kotlinx.android.synthetic.main.main_activity.*

class MainActivity : BaseActivityWithLocation(), DialogUtil.AlertCallbackDialog,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, BaseActivityWithLocation.GooglePlayServiceCallback,
        BaseActivityWithLocation.LastLocationCallback {

    // These caches stay null until the matching getter below first resolves them.
    var mFragmentHome: HomeFragment? = null
    var mFragmentAsuh: AsuhHafizhFragment? = null
    var mFragmentProfile: ProfileFragment? = null
    var mFragmentWalkthrough: WalkthroughFragment? = null
    var mFragmentActivity: UserActivityFragment? = null

    override fun bindLayoutRes(): Int = R.layout.main_activity

    override fun bindToolbarId(): Int = 0

    // Always returns true, so the tapped item is marked selected even for the activity item, which
    // opens another screen instead of a fragment.
    val navItemListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.nav_home -> {
                    showFragment(fragmentHome)
                }
                R.id.nav_activity -> {
                    MaintenanceActivity.startActivity(this@MainActivity, "Aktivitas")
                }
                R.id.nav_asuh_hafizh -> {
                    showFragment(fragmentAsuh)
                }
                R.id.nav_profile -> {
                    // The profile tab shows the profile when logged in and the walkthrough
                    // otherwise; showFragment hides whichever of the two is not chosen.
                    val nextFragment: Fragment =
                            if (obtainVm().isLoggedIn()) fragmentProfile else fragmentWalkthrough
                    showFragment(nextFragment)
                }
            }
            return true
        }
    }

    // Setting selectedItemId runs navItemListener, so the login check is repeated and the matching
    // fragment is shown.
    fun reSelectProfileTab() {
        nav_view.selectedItemId = R.id.nav_profile
    }

    // ViewModelProviders scoped to this activity hands back the same instance on every call, so
    // all callers share one view model's state.
    fun obtainVm(): MainGlobalViewModel {
        return ViewModelProviders.of(this).get(MainGlobalViewModel::class.java)
    }

    override fun onBackPressed() {
        // From any other tab, back first returns to home, and only from home does it leave the
        // activity.
        if (nav_view.selectedItemId != R.id.nav_home) {
            nav_view.selectedItemId = R.id.nav_home
        } else {
            super.onBackPressed()
        }
    }

    fun moveToAsuhHafiz() {
        nav_view.selectedItemId = R.id.nav_asuh_hafizh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupView()
    }

    fun setupView() {
        nav_view.setOnNavigationItemSelectedListener(navItemListener)
        showFragment(fragmentHome)
    }

    // Resolves the fragment declared under R.id.fragmentHome on first access and reuses it
    // afterwards; if the field is still null after the lookup, the !! throws.
    val fragmentHome: HomeFragment
        get() {
            try {
                if (mFragmentHome == null) {
                    mFragmentHome = supportFragmentManager.findFragmentById(R.id.fragmentHome) as HomeFragment
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return mFragmentHome!!
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request 284 switches to the profile tab first, then asks the profile's
        // view model to reload.
        if (requestCode == 284) {
            if (resultCode == Activity.RESULT_OK) {
                reSelectProfileTab()
                fragmentProfile.obtainVm().loadProfile()
            }
        } else if (requestCode == REQUEST_ID_MAIN && resultCode == RESULT_ID_LOC_CHANGE) {
            sendLocationToFragment()
        } else {
            // Every other result, including request 284 without RESULT_OK, sends the user back to
            // the home tab.
            nav_view.selectedItemId = R.id.nav_home
        }
    }

    val fragmentAsuh: AsuhHafizhFragment
        get() {
            try {
                if (mFragmentAsuh == null) {
                    mFragmentAsuh = supportFragmentManager.findFragmentById(R.id.fragmentAsuh) as AsuhHafizhFragment
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return mFragmentAsuh!!
        }

    val fragmentActivity: UserActivityFragment
        get() {
            try {
                if (mFragmentActivity == null) {
                    mFragmentActivity = supportFragmentManager.findFragmentById(R.id.fragmentActivity) as UserActivityFragment
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return mFragmentActivity!!
        }

    val fragmentProfile: ProfileFragment
        get() {
            try {
                if (mFragmentProfile == null) {
                    mFragmentProfile = supportFragmentManager.findFragmentById(R.id.fragmentProfile) as ProfileFragment
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return mFragmentProfile!!
        }

    val fragmentWalkthrough: WalkthroughFragment
        get() {
            try {
                if (mFragmentWalkthrough == null) {
                    mFragmentWalkthrough = supportFragmentManager.findFragmentById(R.id.fragmentWalkthrough) as WalkthroughFragment
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return mFragmentWalkthrough!!
        }

    // The five getters are called, so all five containers must exist in the layout. The target is
    // shown after the hides in the same transaction, so it ends up visible even though it was
    // hidden too. commit() applies the change later, not immediately.
    fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.hide(fragmentHome)
        ft.hide(fragmentProfile)
        ft.hide(fragmentActivity)
        ft.hide(fragmentAsuh)
        ft.hide(fragmentWalkthrough)
        ft.show(fragment)
        ft.commit()
    }

    override fun onStartWork() {
        Log.d(MainActivity.LOCATION_TAG, "show loading")

        // The observer is tied to this activity's lifecycle, and each event pushes the view
        // model's current location into the home fragment.
        obtainVm().eventSendLocation.observe(this, Observer {
            sendLocationToFragment()
        })
        // Registers this activity for the base class callbacks; the overrides below hand their
        // values straight to the view model.
        setGpsCallback(this)
        setLastLocationCallback(this)
    }

    override fun onStart() {
        super.onStart()
        setupSplitManager()
    }

    override fun onUsingLastLocation() {
        obtainVm().onUsingLastLocation()
    }

    override fun onLocationUpdate(loc: Location?) {
        obtainVm().onLocationUpdate(loc)
    }

    // Only the home fragment receives latitude, longitude and locAddress as they currently stand
    // in the view model.
    private fun sendLocationToFragment() {
        obtainVm().run {
            fragmentHome.setupLocation(this.latitude,
                    this.longitude, this.locAddress)
        }
    }

    companion object {

        /**
         * A request code of 100 combined with a result code of 200 triggers sendLocationToFragment
         * in onActivityResult.
         */
        const val REQUEST_ID_MAIN = 100
        const val RESULT_ID_LOC_CHANGE = 200

        const val LOCATION_TAG = "GET_LOCATION"
    }

}
