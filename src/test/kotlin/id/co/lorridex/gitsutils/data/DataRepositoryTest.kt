/*
 * Exercises DataRepository's remote calls and its local adzan store. Received and Done turn the
 * repository's callbacks into values a test can read: each callback records its result and sets
 * ended. await() then idles the device until ended is true and fails with "no answer" otherwise.
 * Each test builds its callback as an anonymous object that mixes Received or Done with the
 * DataSource callback interface the repository method expects. Registering a unique email, logging
 * in, storing the token and then asking for the profile must run in that order, because the
 * profile request uses the stored token.
 */
package id.co.lorridex.gitsutils.data

import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.base.BaseDataSource
import id.co.lorridex.gitsutils.data.model.LoginResponse
import id.co.lorridex.gitsutils.data.model.User
import id.co.lorridex.gitsutils.data.model.param.LoginParam
import id.co.lorridex.gitsutils.data.model.param.RegisterModel
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What a callback received: data and code, or the failure, and whether the call has ended. */
open class Received<T> : BaseDataSource.GitsResponseCallback<T> {
    var data: T? = null
    var code = 0
    var failure: Pair<Int, String?>? = null
    var ended = false
    /**
     * Only success or failure sets ended; onFinish and progress changes are ignored, so await()
     * waits for a real answer.
     */
    override fun onSuccess(data: T, code: Int) { this.data = data; this.code = code; ended = true }
    /**
     * Keeps the status code and message together, e.g. 401 for a request without a stored token.
     */
    override fun onFailed(statusCode: Int, errorMessage: String?) { failure = statusCode to errorMessage; ended = true }
    override fun onFinish() {}
    override fun onProgressVisibilty(showProgress: Boolean) {}
    /**
     * Idles the device until a callback ends the call, then returns this for chaining.
     */
    fun await(): Received<T> = apply { assertTrue("no answer", Device.idleUntil { ended }) }
}

/**
 * Local-store counterpart of Received: finishing or failing sets ended, and await() also asserts
 * that no failure was reported.
 */
open class Done : BaseDataSource.GitsResponseLocalCallback {
    var ended = false
    var failure: String? = null
    override fun onFinishProcess() { ended = true }
    override fun onFailedProcess(errorMessage: String?) { failure = errorMessage; ended = true }
    fun await() = apply { assertTrue("no answer", Device.idleUntil { ended }); assertNull(failure) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataRepositoryTest {
    private lateinit var repository: DataRepository

    @Before
    fun setUp() {
        Device.boot()
        repository = Injection.provideGitsRepository(RuntimeEnvironment.getApplication())
    }

    /**
     * The password is sent twice, as both the password and its confirmation, so the two always
     * match.
     */
    private fun register(email: String, password: String) =
        object : Received<String>(), DataSource.RegisterCallback {}.also {
            repository.register(RegisterModel("Fulan", email, password, password, "0812345678"), it)
        }.await()

    private fun login(email: String, password: String) =
        object : Received<LoginResponse>(), DataSource.LoginCallback {}.also {
            repository.login(LoginParam(email, password, "asal", 1), it)
        }.await()

    @Test
    fun profileIsAskedWithTheStoredToken() {
        // nanoTime makes the email unique for each run, so registration never meets an existing
        // account.
        val email = "fulan${System.nanoTime()}@mail.id"
        assertEquals(200, register(email, "Rahasia#1").code)
        val session = login(email, "Rahasia#1").data!!
        repository.saveUserToken(session.token!!)
        repository.saveUserId(session.id.toString())
        // A repository fetched again from Injection returns the same saved token.
        assertEquals(session.token, Injection.provideGitsRepository(RuntimeEnvironment.getApplication()).getUserToken())

        // The token argument is ignored: the repository sends "Bearer " + the stored token.
        val profile = object : Received<User>(), DataSource.GetUserProfileCallback {}
        repository.getUserProfile("not-a-token", profile)
        assertEquals(email, profile.await().data!!.email)

        // After logout there is no stored token, so the request fails with 401 even though the
        // real token is passed in.
        repository.logout()
        val anonymous = object : Received<User>(), DataSource.GetUserProfileCallback {}
        repository.getUserProfile(session.token!!, anonymous)
        assertEquals(401, anonymous.await().failure!!.first)
    }

    /**
     * Each row starts not silent, with sound and the 5-minute reminder on, as the checks below
     * rely on; the time is repeated in several columns.
     */
    private fun row(date: String, title: String, time: String) =
        AdzanModel(date, "1 Rajab 1448H", time, time, time, null, false, false, true, true, false, false, true, time, title)

    private fun day(date: String) = object : Received<List<AdzanModel>>(), DataSource.AdzansListLocalCallback {}
        .also { repository.getAllLocalAdzans(date, it) }.await()

    @Test
    fun localAdzansSaveReadUpdateByTitleAndDelete() {
        val titles = listOf("Subuh", "Terbit", "Dhuha", "Dzuhur", "Ashar", "Maghrib", "Isya")
        // 2 dates × 7 titles = 14 rows; the time comes from the title's index, e.g. Subuh 04:10
        // and Isya 04:16.
        val rows = listOf("16-12-2026", "17-12-2026").flatMap { d -> titles.map { row(d, it, "04:1${titles.indexOf(it)}") } }
        object : Done(), DataSource.SaveAllAdzansCallback {}.also { repository.saveAllAdzans(rows, it) }.await()
        assertEquals(14, repository.getAllLocalSize())

        val today = day("16-12-2026").data!!
        assertEquals(titles, today.map { it.title })
        // Saving assigns an id to every row, and rows come back in saved order.
        assertTrue(today.all { it.id != null })

        // One prayer's alert, changed by title, is written to every day's row of that title.
        val subuh = today[0].copy(isSilent = true, isSound = false, is5minute = false)
        object : Done(), DataSource.UpdateAdzanCallback {}.also { repository.updateAdzan(subuh, it) }.await()
        val both = day("").data!!
        assertTrue(both.filter { it.title == "Subuh" }.all { it.isSilent && !it.isSound && !it.is5minute })
        assertTrue(both.filter { it.title != "Subuh" }.all { !it.isSilent && it.isSound && it.is5minute })
        assertEquals(listOf("16-12-2026", "17-12-2026"), both.filter { it.title == "Subuh" }.map { it.date })

        object : Done(), DataSource.DeleteAllAdzansCallback {}.also { repository.deleteAllAdzans(it) }.await()
        // After deletion an empty day is reported as a failure with code 404, not as an empty
        // list.
        assertEquals(404, day("16-12-2026").failure!!.first)
    }
}
