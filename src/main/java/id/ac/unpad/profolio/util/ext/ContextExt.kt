package id.ac.unpad.profolio.util.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import id.co.lorridex.gitsutils.GitsHelper

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.isNetworkAvailable(context: Context): Boolean = GitsHelper.Func.isNetworkAvailable(context)

/** True when the GPS or the network location provider is on. */
fun Context.isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun Context.isMyServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    @Suppress("DEPRECATION")
    return manager.getRunningServices(Int.MAX_VALUE).any { serviceClass.name == it.service.className }
}

/**
 * Starts the activity named [activityPackage] (a class name, which may live in a feature module)
 * with the extras that [intentParams] puts. Every caller is an activity: a non-zero [requestCode]
 * starts it for a result, and [isFinish] finishes the caller. A class that isn't there starts nothing.
 */
fun Context.navigatorImplicit(activityPackage: String, requestCode: Int = 0, isFinish: Boolean = false, intentParams: Intent.() -> Unit) {
    val intent = Intent()
    try {
        intent.intentParams()
        intent.setClass(this, Class.forName(activityPackage))
        this as Activity
        if (requestCode != 0) startActivityForResult(intent, requestCode) else startActivity(intent)
        if (isFinish) finish()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Installs the feature module [moduleName], then opens "$basePackage$packageName". */
fun Context.downloadPages(basePackage: String, moduleName: String, packageName: String) {
    val request = SplitInstallRequest.newBuilder()
        .addModule(moduleName)
        .build()

    SplitInstallManagerFactory.create(this).startInstall(request).apply {
        addOnSuccessListener {
            navigatorImplicit("$basePackage$packageName") {}
        }
        addOnFailureListener {
            showToast("Halaman yang Anda tuju tidak dapat dibuka. Silahkan ulangi")
        }
    }
}
