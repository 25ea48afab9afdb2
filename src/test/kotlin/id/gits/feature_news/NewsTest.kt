/*
 * Drives NewsActivity on the Robolectric device against the server that Device.boot starts, and
 * checks paging, pull-to-refresh, search, and opening an article and going back. Each test starts
 * the activity, then polls with Screen.waitFor until the list adapter reaches an expected item
 * count, because answers take real network time. The two private extensions reach the recycler and
 * the fragment in R.id.container, so the assertions can read both the views and the list
 * fragment's view model.
 */
package id.gits.feature_news

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import id.gits.auth.Screen
import id.gits.feature_news.newsdetail.NewsDetailFragment
import id.gits.feature_news.newslist.NewsListFragment
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsTest {

    /**
     * Runs before every test, so each one starts with cleared singletons, a fresh server URL and a
     * granted location.
     */
    @Before
    fun boot() = Device.boot()

    private fun NewsActivity.list() = findViewById<RecyclerView>(R.id.recycler_news_list)

    private fun NewsActivity.listFragment() = supportFragmentManager.findFragmentById(R.id.container) as NewsListFragment

    @Test
    fun listPagesAndRefreshes() {
        val news = Device.start(NewsActivity::class.java)
        // header + the first page of 10; the end of the list asks for the second page
        assertTrue(Screen.waitFor { news.list().adapter?.itemCount == 11 })
        assertTrue(Screen.shows(news, "Menjaga Shalat Tepat Waktu di Tengah Kesibukan"))
        assertTrue(Screen.shows(news, "14 December 2026"))
        Device.screenshot(news, "news-list")
        // Position 10 is the last of the 11 items, so this reaches the end of the list. The
        // adapter is then expected to grow to 13.
        news.list().scrollToPosition(10)
        assertTrue(Screen.waitFor { news.list().adapter?.itemCount == 13 })
        news.list().scrollToPosition(12)
        assertTrue(Screen.waitFor { Screen.shows(news, "Shalat Dhuha Pembuka Rezeki") })
        // pull to refresh: page 1 again, no row twice
        news.list().scrollToPosition(0)
        Device.idleFor(100)
        val swipe = news.findViewById<SwipeRefreshLayout>(R.id.swipe_news_list)
        Device.pull(swipe)
        assertTrue(Screen.waitFor { !swipe.isRefreshing })
        // The rows are read from the list fragment's view model. After a refresh it must hold
        // exactly the first page of 10 with distinct ids, so the second page was replaced, not
        // kept or added twice.
        val rows = news.listFragment().obtainVm().newsList
        assertEquals(10, rows.size)
        assertEquals(rows.size, rows.map { it.id }.distinct().size)
    }

    @Test
    fun searchFiltersTheList() {
        val news = Device.start(NewsActivity::class.java)
        assertTrue(Screen.waitFor { news.list().adapter?.itemCount == 11 })
        val search = news.findViewById<EditText>(id.gits.gitsmvvmkotlin.R.id.edt_search)
        assertTrue(search.hint.startsWith("Cari berita"))
        search.setText("shalat")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search for the term is expected to shrink the adapter to 3 items, and a title without
        // the term must no longer be shown.
        assertTrue(Screen.waitFor { news.list().adapter?.itemCount == 3 })
        assertTrue(Screen.shows(news, "Shalat Dhuha Pembuka Rezeki"))
        assertFalse(Screen.shows(news, "Keutamaan Sedekah Subuh"))
        Device.screenshot(news, "news-search")
    }

    @Test
    fun articleOpensFromTheListAndBackReturns() {
        val news = Device.start(NewsActivity::class.java)
        assertTrue(Screen.waitFor { news.list().adapter?.itemCount == 11 })
        // The matched text view sits two levels below the clickable row, so the click goes to its
        // grandparent.
        Screen.view(news.list(), "Keutamaan Sedekah Subuh")!!.let { it.parent.parent as android.view.View }.performClick()
        assertTrue(Screen.waitFor { Screen.shows(news, "10 December 2026") && news.supportFragmentManager.findFragmentById(R.id.container) is NewsDetailFragment })
        assertTrue(Screen.waitFor { Screen.texts(news.window.decorView).any { it.length > 80 } })
        // The search bar must be hidden while the detail fragment fills the container.
        assertFalse(news.findViewById<android.view.View>(id.gits.gitsmvvmkotlin.R.id.layout_search).isShown)
        Device.screenshot(news, "news-article")
        news.onBackPressed()
        assertTrue(Screen.waitFor { news.supportFragmentManager.findFragmentById(R.id.container) is NewsListFragment })
    }
}
