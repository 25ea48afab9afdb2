/*
 * Drives the home fragment inside MainActivity against server content and local prayer times. Most
 * tests start through Shell.launch and Shell.waitHome, then click menus, cards and see-all links.
 * They check which activity was requested through Robolectric's queue of started activities,
 * without starting it. Some compare the screen with home content fetched again from the
 * repository. Others feed HomeViewModel.sortAdzan hand-made AdzanModel rows from row and day, then
 * read the header it saves through loadLastHeader.
 */
package id.gits.gitsmvvmkotlin.main

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.net.ConnectivityManager
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.Received
import id.co.lorridex.gitsutils.data.model.HomeContentDao
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.Device
import id.gits.gitsmvvmkotlin.R
import id.gits.gitsmvvmkotlin.main.home.HomeViewModel
import id.gits.gitsmvvmkotlin.main.maintenance.MaintenanceActivity
import id.gits.gitsmvvmkotlin.util.GuideView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    /**
     * Takes the next for-result request off the queue, so a later call sees the following request,
     * not the same one.
     */
    private fun started(main: MainActivity) = shadowOf(main).nextStartedActivityForResult

    @Test
    fun homeShowsServerContentAndRefreshes() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        Device.screenshot(main, "shell-home")
        // Fetches the home content again through the repository and waits on the callback, so the
        // list counts can be compared with what the server returns.
        val sent = object : Received<HomeContentDao>(), DataSource.GetHomeContentCallback {}
            .also { Injection.provideGitsRepository(main).getHomeContent(it) }.await().data!!
        assertEquals(sent.listBanner!!.size, main.findViewById<ViewPager>(R.id.viewpager_home).adapter!!.count)
        assertEquals(sent.listBanner!!.size, main.findViewById<android.widget.LinearLayout>(R.id.lin_vp_indicator).childCount)
        // The menu has 4 entries. Other tests click index 0 for the clinic, 1 for tajwid, 2 for
        // jadwal and 3 for kiblat.
        assertEquals(4, Shell.list(main, R.id.recycler_nav_menus).adapter!!.itemCount)
        assertEquals(sent.lisHafiz!!.size, Shell.list(main, R.id.recycler_hafizh).adapter!!.itemCount)
        assertEquals(sent.listNews!!.size, Shell.list(main, R.id.recycler_news).adapter!!.itemCount)
        assertEquals(sent.listUstadz!!.size, Shell.list(main, R.id.recycler_ustadz).adapter!!.itemCount)
        (Shell.list(main, R.id.recycler_hafizh).parent.parent as View).scrollTo(0, 440)
        Device.idleFor(100)
        Device.screenshot(main, "shell-home-lists")
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.fragmentHome)
        // pull calls the refresh listener directly, and the spinner is expected on at once. The
        // wait then needs it off again with the news count back at the server's size.
        Device.pull(swipe)
        assertTrue(swipe.isRefreshing)
        assertTrue(Device.idleUntil(60_000) { !swipe.isRefreshing && Shell.list(main, R.id.recycler_news).adapter!!.itemCount == sent.listNews!!.size })
    }

    @Test
    fun firstInstallTourRunsThreeStepsThenFreesTheMenu() {
        val main = Shell.launch(tour = true)
        // Waits for the guide overlay and all four menu rows before interacting.
        Device.idleUntil(30_000) { guide(main) != null && Shell.list(main, R.id.recycler_nav_menus).childCount == 4 }
        Device.screenshot(main, "shell-tour")
        assertFalse(Shell.prefs().getBoolean("first-install", true))
        // While the tour runs, the see-all tap is expected to leave Home selected.
        Shell.clickText(main, main.getString(R.string.shell_see_all_hafiz))
        assertEquals(R.id.nav_home, Shell.selectedTab(main))
        // Each of the 3 steps shows a GuideView until its next button is tapped. After the third
        // the overlay is gone, and see-all reaches the Asuh tab.
        for (step in 1..3) {
            assertNotNull("step $step", guide(main))
            Shell.clickText(main, main.getString(R.string.shell_guide_next))
        }
        assertNull(guide(main))
        Shell.clickText(main, main.getString(R.string.shell_see_all_hafiz))
        assertEquals(R.id.nav_asuh_hafizh, Shell.selectedTab(main))
    }

    /**
     * Looks for the guide only among the direct children of the content frame and takes the first
     * GuideView.
     */
    private fun guide(main: MainActivity): GuideView? {
        val content = main.findViewById<android.view.ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<GuideView>().firstOrNull()
    }

    @Test
    fun headerCountsDownToTheNextPrayer() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        val vm = ViewModelProviders.of(main.fragmentHome).get(HomeViewModel::class.java)
        // The header name must be one of the seven listed times, and the saved last header must
        // carry the same title.
        assertTrue(vm.dataRepository.getAllLocalSize() > 0)
        val name = main.findViewById<TextView>(R.id.txt_jadwalSolat_headerName).text.toString()
        assertTrue(name, name in listOf("Subuh", "Terbit", "Dhuha", "Dzuhur", "Ashar", "Maghrib", "Isya"))
        assertFalse(main.findViewById<TextView>(R.id.txt_jadwalSolat_headerTime).text.isEmpty())
        assertEquals(View.GONE, main.findViewById<View>(R.id.pb_header_adzan).visibility)
        val countdown = main.findViewById<TextView>(R.id.txt_jadwalSolat_headerCountdown)
        Device.idleFor(1000)
        // After one second of device time the countdown must read like 01:05:09.
        assertTrue(countdown.text.toString(), countdown.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        assertEquals(name, vm.dataRepository.loadLastHeader()!!.adzanSort.title)
    }

    @Test
    fun klinikMenuUstadzCardsAndSeeAllOpenMaintenance() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        // All three clicks must request MaintenanceActivity with the clinic title. started removes
        // each request, so every pass checks its own.
        for (click in listOf({ Shell.clickItem(main, R.id.recycler_nav_menus, 0) }, { Shell.clickItem(main, R.id.recycler_ustadz, 0) },
                { Shell.clickText(main, main.getString(R.string.shell_see_all_ustadz)) })) {
            click()
            val request = started(main)
            assertEquals(MaintenanceActivity.REQUEST_CODE, request.requestCode)
            assertEquals("Klinik Al-Fatihah", request.intent.getStringExtra(MaintenanceActivity.TITLE))
        }
    }

    @Test
    fun tajwidMenuWithoutTheModuleStaysHome() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        Shell.clickItem(main, R.id.recycler_nav_menus, 1)
        // Without the tajwid module nothing is started and the activity stays open.
        assertNull(shadowOf(main).peekNextStartedActivity())
        assertFalse(main.isFinishing)
    }

    @Test
    fun jadwalMenuSendsTheLocationAsText() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        Shell.clickItem(main, R.id.recycler_nav_menus, 2)
        val request = started(main)
        assertEquals(MainActivity.REQUEST_ID_MAIN, request.requestCode)
        assertEquals("id.jalsano.feature_jadwal.JadwalSolatActivity", request.intent.component!!.className)
        // The coordinates travel as string extras, so they are parsed back to Double before
        // comparing with Device's fix.
        assertEquals(Device.LATITUDE, request.intent.getStringExtra("EXTRA_LAT")!!.toDouble(), 1e-9)
        assertEquals(Device.LONGITUDE, request.intent.getStringExtra("EXTRA_LONG")!!.toDouble(), 1e-9)
    }

    @Test
    fun kiblatMenuInstallsTheSplitAndOpensIt() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        Shell.clickItem(main, R.id.recycler_nav_menus, 3)
        // The start does not follow the click at once, so the test polls up to 10 s for it.
        assertTrue(Device.idleUntil(10_000) { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals("id.jalsano.feature_kiblat.KiblatActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }


    @Test
    fun hafizCardOpensDetailAndSeeAllOpensAsuhTab() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        val vm = ViewModelProviders.of(main.fragmentHome).get(HomeViewModel::class.java)
        Shell.clickItem(main, R.id.recycler_hafizh, 1)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals("id.gits.asuh_hafiz.AsuhHafizActivity", detail.component!!.className)
        // Card 1 must pass the id of the second hafizh in the view model list. -1 only appears if
        // the extra is missing.
        assertEquals(vm.hafizhList[1].id, detail.getIntExtra("intent-hafiz-id", -1))
        Shell.clickText(main, main.getString(R.string.shell_see_all_hafiz))
        assertEquals(R.id.nav_asuh_hafizh, Shell.selectedTab(main))
        assertEquals(listOf("AsuhHafizhFragment"), Shell.shown(main))
    }


    @Test
    fun newsCardBannerAndSeeAllOpenNews() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        val vm = ViewModelProviders.of(main.fragmentHome).get(HomeViewModel::class.java)
        Shell.clickItem(main, R.id.recycler_news, 1)
        val news = shadowOf(main).nextStartedActivity
        assertEquals("id.gits.feature_news.NewsActivity", news.component!!.className)
        // A card passes origin-act, its id and its title. The first banner's id is checked against
        // vpItems, and see-all passes no news-id.
        assertTrue(news.getBooleanExtra("origin-act", false))
        assertEquals(vm.newsList[1].id, news.getIntExtra("news-id", -1))
        assertEquals(vm.newsList[1].title, news.getStringExtra("news-title"))
        main.findViewById<ViewPager>(R.id.viewpager_home).getChildAt(0).performClick()
        val banner = shadowOf(main).nextStartedActivity
        assertEquals(vm.vpItems[0].id, banner.getIntExtra("news-id", -1))
        Shell.clickText(main, main.getString(R.string.shell_see_all_news))
        val all = shadowOf(main).nextStartedActivity
        assertEquals("id.gits.feature_news.NewsActivity", all.component!!.className)
        assertFalse(all.hasExtra("news-id"))
    }

    @Test
    fun headerAddressTapWarnsOnlyWhenOffline() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        val address = main.findViewById<TextView>(R.id.txt_jadwalSolat_headerAddress)
        address.performClick()
        assertNull(ShadowToast.getLatestToast())
        assertNull(shadowOf(main).peekNextStartedActivity())
        val cm = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network turns the same tap into the no-connection toast. Online, the
        // tap neither toasts nor starts anything.
        shadowOf(cm).setActiveNetworkInfo(null)
        address.performClick()
        assertEquals("Tidak ada koneksi internet. Pastikan koneksi internet Anda dalam keadaan hidup.", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Puts the same time into every time slot of the row. Across tests only the date, time and
     * title vary.
     */
    private fun row(date: String, time: String, title: String) =
            AdzanModel(date, "", time, time, time, null, false, false, false, true, false, false, true, time, title)

    /**
     * Today plus offset days in dd-MM-yyyy. Calendar carries the change over month and year ends.
     */
    private fun day(offset: Int): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, offset)
        return SimpleDateFormat("dd-MM-yyyy", Locale.US).format(cal.time)
    }

    @Test
    fun nextPrayerIsTheNearestStillAheadToday() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        val vm = ViewModelProviders.of(main.fragmentHome).get(HomeViewModel::class.java)
        // both times below must still lie ahead today: wait for the day to turn if they would not
        while (Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) } >= 23 * 60 + 57) Thread.sleep(5_000)
        val now = System.currentTimeMillis()
        // Adds minutes to now and formats the result as HH:mm. For example, at 10:30, at(1) is
        // 10:31 and at(2) is 10:32.
        fun at(minutes: Int) = SimpleDateFormat("HH:mm", Locale.US).format(Date(now + minutes * 60_000L))
        // The rows come out of order, with 00:00 already past. Maghrib at at(1) is the nearest
        // time still ahead, so it must become the header rather than the last row.
        vm.sortAdzan(listOf(row(day(0), "00:00", "Subuh"), row(day(0), at(2), "Isya"), row(day(0), at(1), "Maghrib")))
        assertTrue(Device.idleUntil(10_000) { vm.dataRepository.loadLastHeader()?.adzanSort?.originalTime == at(1) })
        assertEquals("Maghrib", vm.dataRepository.loadLastHeader()!!.adzanSort.title)
        assertFalse(vm.dataRepository.loadLastHeader()!!.isNextDay)
    }

    @Test
    fun nextPrayerRollsToTomorrowWhenTodayIsOver() {
        val main = Shell.launch()
        assertTrue(Shell.waitHome(main))
        val vm = ViewModelProviders.of(main.fragmentHome).get(HomeViewModel::class.java)
        // NEXT_DAY_ADZAN holds tomorrow's rows as JSON. With both of today's rows at 00:00 and
        // already past, the header is expected to come from it with isNextDay set.
        Shell.prefs().edit().putString("NEXT_DAY_ADZAN", Gson().toJson(listOf(row(day(1), "04:30", "Subuh")))).commit()
        vm.sortAdzan(listOf(row(day(0), "00:00", "Subuh"), row(day(0), "00:00", "Isya")))
        assertTrue(Device.idleUntil(10_000) { vm.dataRepository.loadLastHeader()?.adzanSort?.originalTime == "04:30" })
        assertEquals("Subuh", vm.dataRepository.loadLastHeader()!!.adzanSort.title)
        assertTrue(vm.dataRepository.loadLastHeader()!!.isNextDay)
    }
}
