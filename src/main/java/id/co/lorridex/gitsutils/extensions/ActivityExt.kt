/*
 * Extension functions let screens swap fragments into a container, read the display size, hide the
 * system bars, restart themselves without animation and start activities by class name.
 * downloadPagesWithCode chains these steps: it asks Play Core to install an on-demand module and,
 * only after that succeeds, resolves an activity by name and starts it for a result. A failed
 * install shows a toast instead.
 */
package id.co.lorridex.gitsutils.extensions

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest

import id.ac.unpad.profolio.util.ext.showToast
import id.co.lorridex.gitsutils.base.BaseViewModelFactory

fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    val transaction = supportFragmentManager.beginTransaction()
    // The tag is the fragment's simple class name, so two fragments of the same class share a tag,
    // and findFragmentByTag returns one of them.
    transaction.replace(frameId, fragment, fragment.javaClass.simpleName)
    transaction.commit()
}

fun AppCompatActivity.replaceFragmentInActivityWithBackStack(fragment: Fragment, frameId: Int, customBackStack : String? = "") {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(frameId, fragment, fragment.javaClass.simpleName)
    // A null or empty customBackStack, including the default "", falls back to the simple class
    // name as the back stack entry name.
    transaction.addToBackStack(if (customBackStack.isNullOrEmpty()) fragment.javaClass.simpleName else customBackStack)
    transaction.commit()
}

fun Activity.getScreenSize(isWidth: Boolean = false, isHeight: Boolean = false): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    // isWidth wins when both flags are true, and with neither flag set the height is returned.
    return when {
        isWidth -> displayMetrics.widthPixels
        isHeight -> displayMetrics.heightPixels
        else -> displayMetrics.heightPixels
    }
}

private inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply {
        action()
    }.commit()
}

fun AppCompatActivity.transparentStatusBar(decorView: View?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // The flags are set only on API 19 and above, and a null decorView is ignored without
        // error.
        decorView?.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}

fun AppCompatActivity.refreshPage() {
    finish()
    this.intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
    // One call after finish and one after startActivity suppress both the closing and the opening
    // animation, so the restart looks like an in-place refresh.
    overridePendingTransition(0, 0);
    startActivity(intent)
    overridePendingTransition(0, 0);
}

private inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(noinline creator: (() -> T)? = null): T {
    return creator?.let {
        return ViewModelProviders.of(this, BaseViewModelFactory(creator))[T::class.java]
    } ?: ViewModelProviders.of(this).get(T::class.java)
}

fun AppCompatActivity.navigatorImplicitWithCode(
    activityPackage: String,
    activityReqCode: Int,
    intentParams: Intent.() -> Unit
) {
    val intent = Intent()
    try {
        intentParams.invoke(intent)
        // setClass runs after intentParams, so it replaces any component the lambda set. An
        // unknown class name throws, the stack trace is printed and nothing is started.
        intent.setClass(this, Class.forName(activityPackage))
        startActivityForResult(intent, activityReqCode)
    } catch (e : Exception){
        e.printStackTrace()
    }
}

fun AppCompatActivity.downloadPagesWithCode(basePackage : String, moduleName : String, packageName: String, activityReqCode: Int) {
    val request = SplitInstallRequest.newBuilder()
        .addModule(moduleName)
        .build()

    SplitInstallManagerFactory.create(this)?.startInstall(request)?.apply {
        addOnSuccessListener {
            // The two strings are joined with no separator, so basePackage must end in a dot, as
            // in "com.app." plus "Feature".
            navigatorImplicitWithCode("$basePackage$packageName", activityReqCode){}
        }
        addOnFailureListener {
            showToast(this@downloadPagesWithCode, "Halaman yang Anda tuju tidak dapat dibuka. Silahkan ulangi")
        }
    }
}
