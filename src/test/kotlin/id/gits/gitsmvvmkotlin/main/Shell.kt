package id.gits.gitsmvvmkotlin.main

import android.app.Activity
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import id.gits.gitsmvvmkotlin.Device
import id.gits.gitsmvvmkotlin.R
import id.gits.gitsmvvmkotlin.SplashscreenActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app from the launcher as on a freshly started process, and reads the main screen. */
object Shell {
    /** Boots the device and goes splash -> MainActivity; without [tour] the first-install tour is already done. */
    fun launch(tour: Boolean = false, token: String? = null): MainActivity {
        Device.boot()
        prefs().edit().apply {
            if (!tour) putBoolean("first-install", false)
            if (token != null) putString("pref-user-token", token)
        }.commit()
        val splash = Device.start(SplashscreenActivity::class.java)
        Device.idleFor(300)
        return Device.follow(splash) as MainActivity
    }

    /** Forgets the activity starts recorded so far, so the next one read is the next one made. */
    fun drain(main: Activity) {
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        while (shadowOf(main).nextStartedActivity != null) Unit
    }

    fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("muslimlife-pref", 0)

    /** Waits for the home content from the server and the next-prayer header. */
    fun waitHome(main: MainActivity) = Device.idleUntil(60_000) {
        list(main, R.id.recycler_news).adapter!!.itemCount > 0 &&
                main.findViewById<TextView>(R.id.txt_jadwalSolat_headerName).text.isNotEmpty()
    }

    fun list(main: MainActivity, id: Int): RecyclerView = main.findViewById(id)

    fun clickItem(main: MainActivity, listId: Int, position: Int) {
        drain(main)
        val list = list(main, listId)
        list.scrollToPosition(position)
        Device.idleFor(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Device.idleFor(100)
    }

    fun clickText(main: MainActivity, text: String) {
        drain(main)
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.performClick()
        Device.idleFor(100)
    }

    fun tab(main: MainActivity, id: Int) {
        drain(main)
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(id).performClick()
        Device.idleFor(100)
    }

    fun selectedTab(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId

    /** The fragment views that are showing. */
    fun shown(main: MainActivity) = listOf(main.fragmentHome, main.fragmentAsuh, main.fragmentActivity,
            main.fragmentProfile, main.fragmentWalkthrough).filter { it.isVisible }.map { it.javaClass.simpleName }
}
