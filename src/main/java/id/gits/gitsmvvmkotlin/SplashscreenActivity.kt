/*
 * Shows the splash layout, then after 250 ms opens the main screen by passing its class name to
 * navigatorImplicit, and finishes itself so it leaves the back stack.
 */
package id.gits.gitsmvvmkotlin

import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity

import id.ac.unpad.profolio.util.ext.navigatorImplicit

class SplashscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splashscreen_activity)
        Handler().postDelayed({
            navigatorImplicit("id.gits.gitsmvvmkotlin.main.MainActivity") {
            }
            finish()
        }, 250)
    }

}
