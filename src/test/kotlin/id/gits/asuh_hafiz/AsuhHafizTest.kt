/*
 * Walks the hafiz donation feature on a simulated device. It covers the grid tab in the main shell
 * with paging, pull to refresh and search, and the detail screen. It also covers the amount
 * sheet's keypad and guest validation, login from the sheet, and payment in a WebView, after which
 * the detail shows the new donation. hafiz() opens the detail for one id, openSheet() taps the
 * donate button and waits for the sheet dialog, and tap() clicks views by their text, idling
 * briefly after each. login() registers and stores a token, which turns the sheet into amount-only
 * mode. amountRules checks the view model's limit directly.
 */
package id.gits.asuh_hafiz

import android.app.Activity
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.webkit.WebView
import id.co.lorridex.gitsutils.Injection
import id.gits.asuh_hafiz.detail.DetailAsuhHafizFragment
import id.gits.asuh_hafiz.detail.DetailAsuhHafizViewModel
import id.gits.asuh_hafiz.detail.SheetInputAmoutDialog
import id.gits.asuh_hafiz.donasi.DonateFragment
import id.gits.auth.AuthActivity
import id.gits.auth.Screen
import id.gits.gitsmvvmkotlin.Device
import id.gits.gitsmvvmkotlin.main.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AsuhHafizTest {

    @Before
    fun boot() = Device.boot()

    /**
     * setup() drives the activity through create, start and resume, so the detail starts loading
     * right away.
     */
    private fun hafiz(id: Int): ActivityController<AsuhHafizActivity> =
        Robolectric.buildActivity(AsuhHafizActivity::class.java, Intent().putExtra("intent-hafiz-id", id)).setup()

    /**
     * Null while the sheet is not attached, e.g. after it is dismissed for payment.
     */
    private fun AsuhHafizActivity.sheet() =
        supportFragmentManager.findFragmentByTag(SheetInputAmoutDialog::class.java.simpleName) as SheetInputAmoutDialog?

    private fun AsuhHafizActivity.openSheet(): View {
        Screen.view(window.decorView, "Donasi sekarang")!!.performClick()
        assertTrue(Screen.waitFor { sheet()?.dialog?.isShowing == true })
        // Returns the sheet's root so tap() can search it for keys by text.
        return sheet()!!.viewBinding.root
    }

    /**
     * The 20 ms idle after each click lets the field update before the next key.
     */
    private fun View.tap(vararg keys: String) = keys.forEach { Screen.view(this, it)!!.performClick(); Device.idleFor(20) }

    private fun login(email: String, name: String) {
        Screen.registeredUser(email, "Rahasia1!", name)
        // The stored token makes later screens treat the user as logged in.
        Injection.provideGitsRepository(RuntimeEnvironment.getApplication()).saveUserToken(Screen.loggedIn(email, "Rahasia1!"))
    }

    @Test
    fun gridTabPagesRefreshesSearchesAndOpensADetail() {
        val main = Shell.launch()
        Shell.tab(main, id.gits.gitsmvvmkotlin.R.id.nav_asuh_hafizh)
        val grid = Shell.list(main, id.gits.gitsmvvmkotlin.R.id.recycler_asuh)
        // two header cells and the first page of 10; the bottom of the grid asks for the rest
        assertTrue(Screen.waitFor { grid.adapter?.itemCount == 12 })
        Device.screenshot(main, "hafiz-grid")
        grid.scrollBy(0, 5_000)
        // The second page adds 2 items: 12 + 2 = 14.
        assertTrue(Screen.waitFor { grid.adapter?.itemCount == 14 })
        val swipe = main.findViewById<SwipeRefreshLayout>(id.gits.gitsmvvmkotlin.R.id.swipe_asuh)
        Device.pull(swipe)
        // Refreshing drops back to the first page, 12 items.
        assertTrue(Screen.waitFor { !swipe.isRefreshing && grid.adapter?.itemCount == 12 })
        val search = main.fragmentAsuh.view!!.findViewById<EditText>(id.gits.gitsmvvmkotlin.R.id.edt_search)
        search.setText("zainab")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 2 headers + 1 match = 3 items, so position 2 below is the first result.
        assertTrue(Screen.waitFor { grid.adapter?.itemCount == 3 && Screen.shows(main, "Zainab Nur") })
        Device.screenshot(main, "hafiz-grid-search")
        Shell.clickItem(main, id.gits.gitsmvvmkotlin.R.id.recycler_asuh, 2)
        // Takes the activity started by the grid click.
        val detail = Device.follow(main) as AsuhHafizActivity
        assertTrue(Screen.waitFor { Screen.shows(detail, "Zainab Nur (") })
    }

    @Test
    fun detailShowsNeedsAndDonationHistory() {
        val detail = hafiz(1).get()
        assertTrue(Screen.waitFor { Screen.shows(detail, "Hamba Allah") })
        for (text in listOf("Detail Hafiz", "Ahmad Fauzan (12 Tahun)", "12 March 2014", "Panti Asuhan Darul Ilmi", "7 Juz",
                "Kebutuhan bulanan", "Biaya sekolah", "350.000", "Total", "950.000", "Rp 250.000", "01 December 2026 pukul 19:20")) {
            assertTrue(text, Screen.shows(detail, text))
        }
        Device.screenshot(detail, "hafiz-detail")
    }

    @Test
    fun amountSheetKeypadAndGuestValidationThenPaymentPage() {
        val detail = hafiz(3).get()
        assertTrue(Screen.waitFor { Screen.shows(detail, "Muhammad Rizki (14 Tahun)") })
        val sheet = detail.openSheet()
        // A guest sees the login link in the sheet.
        assertTrue(Screen.texts(sheet).contains("Sudah punya akun? Masuk"))
        // An empty submit shows all four field errors at once.
        sheet.tap("Donasi sekarang")
        for (text in listOf("Nominal donasi tidak boleh kosong", "Nama tidak boleh kosong", "Email tidak boleh kosong", "Nomor HP tidak boleh kosong")) {
            assertTrue(text, Screen.texts(sheet).contains(text))
        }
        Device.screenshot(detail.sheet()!!.dialog, "hafiz-sheet-guest-errors")
        // A 2 and eight zeros give 200000000, far above the limit.
        sheet.tap("2", "0", "0", "0", "0", "0", "0", "0", "0")
        val binding = detail.sheet()!!.viewBinding
        assertEquals("200000000", binding.edtAmount.text.toString())
        binding.edtFname.setText("Siti Rahma")
        binding.edtEmail.setText("siti@")
        binding.edtHp.setText("0812")
        sheet.tap("Donasi sekarang")
        // Over the limit the amount error shows, and a bad email gets the format error; name and
        // phone pass and their errors clear.
        assertEquals(listOf("Maksimum transfer Rp10,000,000", "", "Mohon isi email dengan format yang benar", ""),
            listOf(binding.tvNominal, binding.tvNama, binding.tvEmail, binding.tvHp).map { it.text.toString() })
        // The erase key is the last child of the keypad row holding "0".
        val erase = (Screen.view(sheet, "0")!!.parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
        repeat(4) { erase.performClick() }
        Device.idleFor(20)
        // Four erases take 200000000 down to 20000.
        assertEquals("20000", binding.edtAmount.text.toString())
        binding.edtEmail.setText("siti@example.id")
        sheet.tap("Donasi sekarang")
        // A valid submit dismisses the sheet and puts DonateFragment in the container.
        assertTrue(Screen.waitFor { detail.sheet() == null && detail.supportFragmentManager.findFragmentById(R.id.frame_container) is DonateFragment })
        val web = shadowOf(detail.findViewById<WebView>(R.id.webview_donate))
        // The amount in the URL is 100 times the typed value (20000 becomes 2000000), and a
        // guest's name, email and phone are URL-encoded into the query.
        assertEquals(System.getProperty("app.server.url") + "/api/v1/payment/hafidz?id_hafidz=3&amount=2000000&anonim=0&name=Siti%20Rahma&email=siti%40example.id&phone_number=0812",
            web.lastLoadedUrl)
        assertTrue(Screen.shows(detail, "Donasi…"))
    }

    @Test
    fun loginFromTheSheet() {
        Screen.registeredUser("rina@example.id", "Rahasia1!", "Rina Wati")
        val controller = hafiz(4)
        val detail = controller.get()
        assertTrue(Screen.waitFor { Screen.shows(detail, "Fatimah Azzahra") })
        detail.openSheet().tap("Sudah punya akun? Masuk")
        val request = shadowOf(detail).peekNextStartedActivityForResult()
        // The sheet starts login for a result with request code 247 and the is-login-first flag
        // set.
        assertEquals(247, request.requestCode)
        assertTrue(request.intent.getBooleanExtra("is-login-first", false))
        // The detail goes to the background while AuthActivity runs.
        controller.pause().stop()
        val auth = Device.follow(detail) as AuthActivity
        auth.findViewById<android.widget.EditText>(id.gits.auth.R.id.edt_email).setText("rina@example.id")
        auth.findViewById<android.widget.EditText>(id.gits.auth.R.id.edt_password).setText("Rahasia1!")
        auth.findViewById<View>(id.gits.auth.R.id.btn_login).performClick()
        assertTrue(Screen.waitFor { auth.isFinishing })
        // Returns the login result to the detail as the system would.
        shadowOf(detail).receiveResult(request.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        controller.restart().resume()
        // a fresh detail, logged in: the sheet asks for the amount only
        assertTrue(Screen.waitFor { detail.sheet() == null && Screen.shows(detail, "Fatimah Azzahra") })
        val sheet = detail.openSheet()
        assertFalse(Screen.texts(sheet).contains("Sudah punya akun? Masuk"))
        Device.screenshot(detail.sheet()!!.dialog, "hafiz-sheet-logged-in")
        // The logged-in sheet only needs an amount: 30000 then submit goes straight to payment.
        sheet.tap("3", "0", "0", "0", "0", "Donasi sekarang")
        assertTrue(Screen.waitFor { detail.supportFragmentManager.findFragmentById(R.id.frame_container) is DonateFragment })
    }

    @Test
    fun payInTheWebViewThenTheDetailShowsTheDonation() {
        login("dewi@example.id", "Dewi Lestari")
        val detail = hafiz(2).get()
        assertTrue(Screen.waitFor { Screen.shows(detail, "Aisyah Putri") })
        val sheet = detail.openSheet()
        assertFalse(Screen.texts(sheet).contains("Sudah punya akun? Masuk"))
        sheet.tap("5", "0", "0", "0", "0", "Donasi sekarang")
        assertTrue(Screen.waitFor { detail.supportFragmentManager.findFragmentById(R.id.frame_container) is DonateFragment })
        val webView = detail.findViewById<WebView>(R.id.webview_donate)
        val web = shadowOf(webView)
        val token = Injection.provideGitsRepository(detail).getUserToken()
        // A logged-in donation sends no guest fields; the user is identified by the Authorization
        // header instead.
        assertEquals(System.getProperty("app.server.url") + "/api/v1/payment/hafidz?id_hafidz=2&amount=5000000&anonim=0", web.lastLoadedUrl)
        assertEquals("Bearer $token", web.lastAdditionalHttpHeaders["Authorization"])
        // the device plays the page: it starts it, loads the URL, follows the redirect, reports the end
        web.webViewClient.onPageStarted(webView, web.lastLoadedUrl, null)
        Device.idleFor(20)
        // The progress bar shows while the page loads.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.progbar_donate).visibility)
        Device.screenshot(detail, "hafiz-donate")
        // Requests the payment URL with the same headers, so the server records the donation
        // before the page is reported finished.
        val http = URL(web.lastLoadedUrl).openConnection() as HttpURLConnection
        web.lastAdditionalHttpHeaders.forEach { (k, v) -> http.setRequestProperty(k, v) }
        http.inputStream.use { it.readBytes() }
        // When the page finishes, the detail fragment replaces the payment page and shows the new
        // donation, 50000 typed shown as Rp 50.000.
        web.webViewClient.onPageFinished(webView, http.url.toString())
        assertTrue(Screen.waitFor { Screen.shows(detail, "Dewi Lestari") })
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.frame_container) is DetailAsuhHafizFragment)
        assertTrue(Screen.shows(detail, "Rp 50.000"))
        Device.screenshot(detail, "hafiz-detail-after-donation")
    }

    @Test
    fun amountRules() {
        val vm = DetailAsuhHafizViewModel(RuntimeEnvironment.getApplication())
        // Sets the four bound fields and returns validateFields()'s verdict.
        fun check(amount: String, name: String, email: String, phone: String) = vm.run {
            bAmountField.set(amount); bDonator.set(name); bEmail.set(email); bPhone.set(phone)
            validateFields()
        }
        assertTrue(check("10000000", "Siti", "siti@example.id", "0812"))
        // The limit is inclusive: 10000000 passes and 10000001 fails.
        assertFalse(check("10000001", "Siti", "siti@example.id", "0812"))
    }
}
