/*
 * Hosts the news feature in one fragment container, choosing at launch between the list and a
 * single news detail from intent extras, and owns the shared toolbar and search bar that the
 * fragments configure. The fragments call back into setupToolbarDetail or setupToolbarSearch, and
 * a search action writes the typed keyword into the list fragment's view model and calls reset on
 * it. Back from a detail screen returns to a fresh list unless the activity was opened straight to
 * a detail. The view fields are only looked up in setupGeneralToolbar, and every later use of them
 * is null-safe.
 */
package id.gits.feature_news

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import id.ac.unpad.profolio.util.ext.gone
import id.ac.unpad.profolio.util.ext.hideKeyboard
import id.ac.unpad.profolio.util.ext.visible
import id.co.lorridex.gitsutils.extensions.replaceFragmentInActivity
import id.gits.feature_news.newsdetail.NewsDetailFragment
import id.gits.feature_news.newslist.NewsListFragment

class NewsActivity : AppCompatActivity() {
    var toolbarGeneral: Toolbar? = null
    var layoutSearch: LinearLayout? = null
    var editSearch: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)

        // A missing or false "origin-act" opens the list; true opens a detail built from "news-id"
        // (0 when absent) and "news-title".
        if (intent.getBooleanExtra("origin-act", false).not()) {
            replaceFragmentNewsList()
        } else {
            val newsID = intent.getIntExtra("news-id", 0)
            val newsTitle = intent.getStringExtra("news-title")
            replaceFragmentNewsDetail(newsID, newsTitle, true)
        }

        setupGeneralToolbar()
    }

    private fun setupGeneralToolbar() {
        // These ids come from another module's R class; the safe cast leaves a field null when the
        // view is absent or of another type.
        toolbarGeneral = findViewById(id.gits.gitsmvvmkotlin.R.id.toolbar_general) as? Toolbar
        layoutSearch = findViewById(id.gits.gitsmvvmkotlin.R.id.layout_search) as? LinearLayout
        editSearch = findViewById(id.gits.gitsmvvmkotlin.R.id.edt_search) as? EditText

        toolbarGeneral?.navigationIcon = ContextCompat.getDrawable(this, id.co.lorridex.gitsutils.R.drawable.ic_backpress)
        toolbarGeneral?.setNavigationOnClickListener { onBackPressed() }
    }

    fun setupToolbarDetail(title: String) {
        layoutSearch?.gone()
        toolbarGeneral?.title = title
    }

    override fun onBackPressed() {
        val isFromHome = intent.getBooleanExtra("origin-act", false)

        // A detail opened from the list swaps back to a new list; a directly opened detail, or the
        // list itself, falls through to the default back handling.
        supportFragmentManager.findFragmentById(R.id.container)?.let { f ->
            if (f is NewsDetailFragment && isFromHome.not()) {
                replaceFragmentInActivity(NewsListFragment.newInstance(), R.id.container)
            } else {
                super.onBackPressed()
            }
        }
    }

    fun setupToolbarSearch() {
        layoutSearch?.visible()
        editSearch?.hint = getString(id.gits.gitsmvvmkotlin.R.string.hint_cari_berita)
        // Returning false leaves the editor's own handling of the action in place after the search
        // runs.
        editSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val root = findViewById(R.id.root) as LinearLayout
                hideKeyboard(root)

                (supportFragmentManager.findFragmentByTag(NewsListFragment::class.java.simpleName) as NewsListFragment).obtainVm().run {
                    // The list fragment is found by its class simple name as tag, so it must have
                    // been added under that tag, otherwise the cast throws; the keyword is set
                    // before reset is called.
                    bKeyword.set(editSearch?.text.toString())
                    reset()
                }
            }
            false
        }
    }

    /**
     * The isFromHome argument is not read; only the id and title reach the fragment.
     */
    fun replaceFragmentNewsDetail(newsId : Int, newsTitle : String, isFromHome: Boolean = false) {
        replaceFragmentInActivity(NewsDetailFragment.newInstance(newsId, newsTitle), R.id.container)
    }

    fun replaceFragmentNewsList() {
        replaceFragmentInActivity(NewsListFragment.newInstance(), R.id.container)
    }

}
