package id.gits.gitsmvvmkotlin

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.ViewModelProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.data.DataRepository
import id.co.lorridex.gitsutils.data.source.local.DataDbSource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import standin.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.TimeZone

/**
 * The device side of a run under Robolectric, for the launcher and the tests: what a phone and
 * its system do around the app, not the app itself.
 */
object Device {
    val SPLITS = arrayOf("feature_jadwal", "feature_quran", "feature_kiblat", "feature_lokasi")
    private val SPLIT_APKS = listOf("feature_jadwal", "feature_quran")
    const val LATITUDE = -6.2088
    const val LONGITUDE = 106.8456

    /** Server, installed splits, permissions, the zone, a location fix and a compass, before the first activity. */
    fun boot() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"))
        // each test is a new app process: none of the process singletons of an earlier test
        DataRepository.mRepository = null
        DataDbSource::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        System.setProperty("app.server.url", StandInServer.start())
        val app = RuntimeEnvironment.getApplication()
        // built now on this app, before a late callback of an earlier test can build it on its own
        Injection.provideGitsRepository(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames = SPLITS
        val addAssetPath = AssetManager::class.java.getMethod("addAssetPath", String::class.java)
        for (split in SPLIT_APKS) {
            addAssetPath.invoke(app.assets, File("target/splits/$split.apk").absolutePath)
        }
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.VIBRATE, Manifest.permission.WAKE_LOCK,
            Manifest.permission.RECEIVE_BOOT_COMPLETED
        )
        fix(LATITUDE, LONGITUDE)
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    /** The location providers report this position from now on. */
    fun fix(latitude: Double, longitude: Double) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            val location = Location(provider).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 10f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(lm).setProviderEnabled(provider, true)
            shadowOf(lm).setLastKnownLocation(provider, location)
            shadowOf(lm).simulateLocation(location)
        }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        return controller.setup().get()
    }

    /** The user pulls [swipe] down to refresh. */
    fun pull(swipe: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Starts the activity that [activity] asked for, as the system would; null if none. */
    fun follow(activity: Activity): Activity? {
        val next = shadowOf(activity).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        return start(cls, next)
    }

    /** Runs the main looper (and lets real time pass for network answers) until [done] holds. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Lets [ms] of device time pass on the main looper (delayed posts run). */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A PNG of the activity's window under target/screens (needs GraphicsMode NATIVE). */
    fun screenshot(activity: Activity, name: String): File = screenshot(activity.window.decorView, name)

    /** A PNG of a dialog's window, which lies above its activity's. */
    fun screenshot(dialog: Dialog, name: String): File = screenshot(dialog.window!!.decorView, name)

    private fun screenshot(view: View, name: String): File {
        val width = if (view.width > 0) view.width else 1080
        val height = if (view.height > 0) view.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
