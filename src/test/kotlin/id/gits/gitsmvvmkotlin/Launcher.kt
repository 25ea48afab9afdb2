package id.gits.gitsmvvmkotlin

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start of the app on the Robolectric device (README: `mvn -q test -Dtest=Launcher`).
 * It starts SplashscreenActivity, or the declared activity named by -Dlaunch, then every
 * activity the app asks for, and saves a PNG of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launcher {
    @Test
    fun launch() {
        Device.boot()
        val first = System.getProperty("launch") ?: "id.gits.gitsmvvmkotlin.SplashscreenActivity"
        @Suppress("UNCHECKED_CAST")
        var activity: Activity? = Device.start(Class.forName(first) as Class<Activity>)
        var step = 0
        while (activity != null && step < 10) {
            val current: Activity = activity
            Device.idleFor(300)
            Device.idleUntil(3_000) { false }
            val shot = Device.screenshot(current, "launch-${step++}-${current.javaClass.simpleName}")
            println("screen: ${current.javaClass.name} -> $shot")
            activity = Device.follow(current)
        }
    }
}
