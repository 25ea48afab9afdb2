/*
 * Holds the state behind a home screen and a prayer-time schedule, exposing bindable lists and
 * one-shot events that observers react to. Repository callbacks deliver raw home content, which
 * suspend mappers turn into display items on a background dispatcher before the lists are replaced
 * and notifyUpdatedContent fires. The prayer-time path runs in stages: remote days are expanded
 * into seven AdzanModel entries each and saved, local entries are read back and filtered by a
 * "dd-MM-yyyy" date, and sortAscAdzansList picks the nearest upcoming entry for the header.
 * latitude, longitude and address must be set before the remote request and the header are built,
 * and isNextPrevAdzan decides whether sorting may overwrite the saved header.
 */
package id.gits.gitsmvvmkotlin.main.home

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.os.CountDownTimer
import android.text.TextUtils
import com.google.gson.Gson
import id.ac.unpad.profolio.util.ext.calculateProgressInPercent
import id.ac.unpad.profolio.util.ext.convertToRupiah
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeLong
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.decreaseTime
import id.ac.unpad.profolio.util.ext.getLocaleGMT
import id.ac.unpad.profolio.util.ext.getTimeLongFromDate
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.GitsHelper
import id.co.lorridex.gitsutils.HijriDateCalculator
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.AdzanSort
import id.co.lorridex.gitsutils.data.model.Banner
import id.co.lorridex.gitsutils.data.model.Hafiz
import id.co.lorridex.gitsutils.data.model.HomeContentDao
import id.co.lorridex.gitsutils.data.model.ItemHafizh
import id.co.lorridex.gitsutils.data.model.ItemNavMenus
import id.co.lorridex.gitsutils.data.model.ItemNews
import id.co.lorridex.gitsutils.data.model.ItemUstadz
import id.co.lorridex.gitsutils.data.model.ItemVpHome
import id.co.lorridex.gitsutils.data.model.JadwalHeader
import id.co.lorridex.gitsutils.data.model.News
import id.co.lorridex.gitsutils.data.model.Ustadz
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * The Application is kept as context because mapDataAdzan and sortAscAdzansList read locale and
 * preference data outside any view.
 */
class HomeViewModel(private val context: Application): BaseViewModel(context) {

    /**
     * Bound lists are always cleared and refilled as a whole, so observers see the full new
     * content rather than a merge with the previous load.
     */
    val vpItems = ObservableArrayList<ItemVpHome>()
    val navMenus = ObservableArrayList<ItemNavMenus>()
    val hafizhList = ObservableArrayList<ItemHafizh>()
    val ustadzList = ObservableArrayList<ItemUstadz>()
    val newsList = ObservableArrayList<ItemNews>()
    /**
     * SingleLiveEvent fields carry one-shot signals; the Void ones are fired with call() and carry
     * no payload.
     */
    val notifyPager = SingleLiveEvent<Void>()
    val notifyUpdatedContent = SingleLiveEvent<Void>()
    val itemNavMenuClicked = SingleLiveEvent<Int>()
    val eventMessages = SingleLiveEvent<String>()
    val isRequesting = ObservableBoolean(false)
    val eventMoveToHafizDetail = SingleLiveEvent<Int>()
    val eventOnUstadzclick = SingleLiveEvent<Int>()
    val eventMoveToNewsDetail = SingleLiveEvent<Array<Any>>()
    val notifySwiper = SingleLiveEvent<Void>()
    val adzanListEvent = SingleLiveEvent<List<AdzanModel>>()
    val adzanListNextEvent = SingleLiveEvent<List<AdzanModel>>()
    var adzanShowProgress = SingleLiveEvent<Boolean>()
    val adzanErrorEvent = SingleLiveEvent<String>()
    val adzanDefaultTodayEvent = SingleLiveEvent<Void>()
    val eventSetupHeader = SingleLiveEvent<JadwalHeader>()
    /**
     * latitude and longitude feed the remote prayer-time request; if either is still null,
     * toString() sends the text "null" in AdzanBody.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * address is copied into every JadwalHeader; a null address becomes an empty string.
     */
    var address: String? = null
    /**
     * While this is true, sortAscAdzansList neither saves nor posts a header, so browsing other
     * days leaves the saved header unchanged.
     */
    var isNextPrevAdzan = false
    var countDownTimer: CountDownTimer? = null
    /**
     * Overwritten on each mapDataAdzan call with the value derived from getLocaleGMT, then passed
     * to every decreaseTime call for that batch.
     */
    var AMOUNT_8 = 0


    /**
     * Fetches all home sections in one repository call and replaces the four content lists only on
     * success; a failure only reports the message and leaves the old lists in place.
     */
    fun loadContent(){

        dataRepository.getHomeContent(object : DataSource.GetHomeContentCallback {
            override fun onSuccess(data: HomeContentDao?, code: Int) {

                // Each mapper switches to Dispatchers.Default itself, so this block waits for
                // every mapping before touching the bound lists, and notifyUpdatedContent fires
                // only after all four are filled.
                launch {
                    vpItems.clear()
                    vpItems.addAll(mapDataBanner(data?.listBanner))

                    hafizhList.clear()
                    hafizhList.addAll(mapDataHafiz(data?.lisHafiz))

                    newsList.clear()
                    newsList.addAll(mapDataNews(data?.listNews))

                    ustadzList.clear()
                    ustadzList.addAll(mapDataUstadz(data?.listUstadz))
                    notifyUpdatedContent.call()
                }
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                eventMessages.value = errorMessage
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                // Observers get notifySwiper each time progress is hidden, whether the request
                // succeeded or failed.
                isRequesting.set(showProgress)
                if (!showProgress) {
                    notifySwiper.call()
                }
            }

            override fun onFinish() {
                TODO("not implemented")
            }
        })

    }

    /**
     * A null or empty input gives an empty list; null avatar, name and id fall back to "" and 0,
     * and every item gets the same two fixed texts.
     */
    suspend fun mapDataUstadz(data: List<Ustadz>?): ArrayList<ItemUstadz> = withContext(Dispatchers.Default) {
        val items = ArrayList<ItemUstadz>()
        data?.let {
            if (data.isNotEmpty()) {
                data.forEach {
                    items.add(ItemUstadz(it.avatar ?: "", it?.name ?: "", "3 hari respon", "GRATIS", it?.id ?: 0))
                }
            }
        }

        return@withContext items
    }

    /**
     * Same null-to-empty rule as the other mappers: a missing id becomes 0 and missing title or
     * cover becomes "".
     */
    suspend fun mapDataBanner(data: List<Banner>?): ArrayList<ItemVpHome> = withContext(Dispatchers.Default) {
        val items = ArrayList<ItemVpHome>()
        data?.let {
            if (data.isNotEmpty()) {
                data.forEach {
                    items.add(ItemVpHome(it.id ?: 0, it.title ?: "", it.coverImage ?: ""))
                }
            }
        }

        return@withContext items
    }

    /**
     * createdAt is read with the "yyyy-MM-dd HH:mm:ss" pattern and rewritten with "dd MMMM yyyy";
     * a missing createdAt is passed on as an empty string.
     */
    suspend fun mapDataNews(data: List<News>?): ArrayList<ItemNews> = withContext(Dispatchers.Default) {
        val items = ArrayList<ItemNews>()
        data?.let {
            if (data.isNotEmpty()) {
                data.forEach {
                    items.add(ItemNews(
                            it.id,
                            it.coverImage ?: "",
                            it.title ?: "",
                            dateFormatFromTimeString(it.createdAt ?: "", "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy", true),
                            ""))
                }
            }
        }

        return@withContext items
    }

    /**
     * Missing donation progress or target counts as 0.0 before the percentage is computed; the
     * target itself is passed to convertToRupiah unchanged, null included.
     */
    suspend fun mapDataHafiz(data: List<Hafiz>?): ArrayList<ItemHafizh> = withContext(Dispatchers.Default) {
        val items = ArrayList<ItemHafizh>()
        data?.let {
            if (data.isNotEmpty()) {
                data.forEach {
                    items.add(ItemHafizh(
                            it.id ?: 0,
                            it.avatar ?: "",
                            it.name ?: "",
                            it.panti?.name ?: "",
                            calculateProgressInPercent( it.donationProgress ?: 0.0, it.donationTarget ?: 0.0),
                            "${calculateProgressInPercent(it.donationProgress ?: 0.0, it.donationTarget ?: 0.0)}%",
                            convertToRupiah(it.donationTarget, true)
                    ))
                }
            }
        }

        return@withContext items
    }

    /**
     * Reloads only the remote content; the menus and the header set up by start() are left as they
     * are.
     */
    fun refreshContent() {
        loadContent()
    }

    /**
     * Call order matters: the fixed menus are filled before notifyPager fires, and the saved
     * header is posted after the remote request has started, so it shows without waiting for the
     * network.
     */
    fun start() {
        // Clearing first keeps the menu at exactly four entries when start() runs more than once.
        navMenus.clear()
        navMenus.add(ItemNavMenus("Klinik Al-Fatihah", R.drawable.ic_nav_menu_klinik_alfatihah))
        navMenus.add(ItemNavMenus("Tajwid", R.drawable.ic_nav_menu_tajwid))
        navMenus.add(ItemNavMenus("Jadwal Sholat", R.drawable.ic_nav_menu_jadwal_shalat))
        navMenus.add(ItemNavMenus("Arah Kiblat", R.drawable.ic_nav_menu_kiblat))

        notifyPager.call()

        loadContent()

        loadHeaderPref()
    }

    /**
     * Posts the last saved header only when one exists, so an empty store leaves eventSetupHeader
     * untouched.
     */
    private fun loadHeaderPref() {
        if (dataRepository.loadLastHeader() != null)
            eventSetupHeader.value = dataRepository.loadLastHeader()
    }

    /**
     * The request runs in a coroutine; results come back through getRemoteAdzansList's callback,
     * not as a return value.
     */
    fun loadAdzanList() {
        launch {
            getRemoteAdzansList(AdzanBody(latitude.toString(), longitude.toString()))
        }
    }

    fun sortAdzan(data: List<AdzanModel>?){
        launch {
            sortAscAdzansList(data)
        }
    }

    /**
     * Finds the nearest prayer time still ahead today and publishes it as the header, falling back
     * to the first cached next-day entry once every entry today has passed.
     */
    internal suspend fun sortAscAdzansList(data: List<AdzanModel>?){
        withContext(Dispatchers.Default){
            val listAdzan: ArrayList<AdzanSort> = ArrayList()
            listAdzan.clear()
            // Now is formatted to "HH:mm" and parsed back so it is built the same way as each
            // entry's time, which makes the comparison depend only on the time of day.
            val currentTime: Long = getTimeLongFromDate("", dateFormatFromTimeLong("", System.currentTimeMillis(), "HH:mm", 0, true), "HH:mm", true)
            var adzanTime = 0L
            data?.forEach {
                adzanTime = getTimeLongFromDate("", it.originalTime, "HH:mm", true)
                var diff = ((adzanTime) - (currentTime))
                // Past times go negative and are clamped to 0; the check below then drops them,
                // together with a time equal to the current minute.
                diff = if (diff < 0) 0 else diff

                if (diff != 0L){
                    listAdzan.add(AdzanSort(diff, it.title, it.originalTime))
                }
            }

            // Ascending order puts the smallest remaining gap first: at 12:30, Dzuhur 12:05 is
            // dropped, Ashar 15:20 gives 2h50m and Maghrib 18:00 gives 5h30m, so Ashar becomes the
            // header.
            listAdzan.sortWith(Comparator { o1, o2 -> o1.time.compareTo(o2.time) })

            if (listAdzan.isNotEmpty()) {
                if (!isNextPrevAdzan) {
                    val header = JadwalHeader(address ?: "", listAdzan[0], false)
                    dataRepository.saveLastHeader(header)
                    eventSetupHeader.postValue(header)
                }
            } else {
                //move to next-day adzan
                val jsonArray: String = GitsHelper.Preference.getPref(context, "NEXT_DAY_ADZAN")
                // An empty preference string is treated as an empty array so JSONArray gets valid
                // input.
                val jsonAdzan = JSONArray(jsonArray.ifEmpty { "[]" })
                // With no next day cached yet, the header stays as it is.
                if (jsonAdzan.length() == 0) return@withContext
                val adzan: AdzanModel = Gson().fromJson(jsonAdzan.get(0).toString(), AdzanModel::class.java)

                val listNextAdzan: ArrayList<AdzanSort> = ArrayList()
                listNextAdzan.clear()
                // Here the full date is part of the pattern, so the gap runs across midnight:
                // 23:00 today to 04:30 tomorrow gives 5h30m rather than a negative value.
                val currentTimeNext: Long = getTimeLongFromDate("", dateFormatFromTimeLong("", System.currentTimeMillis(), "dd-MM-yyyy HH:mm", 0, true), "dd-MM-yyyy HH:mm", true)
                var adzanTimeNext = 0L
                adzanTimeNext = getTimeLongFromDate("", "${adzan?.date} ${adzan?.originalTime}", "dd-MM-yyyy HH:mm", true)
                adzanTimeNext = adzanTimeNext.minus(currentTimeNext)
                adzanTimeNext = if (adzanTimeNext < 0) 0 else adzanTimeNext
                if (adzanTimeNext != 0L)
                listNextAdzan.add(AdzanSort(adzanTimeNext, adzan.title, adzan.originalTime))

                listNextAdzan.sortWith(Comparator { o1, o2 -> o1.time.compareTo(o2.time) })

                if (listNextAdzan.isNotEmpty()) {
                    if (!isNextPrevAdzan) {
                        // The true flag marks this header as taken from the next day's data.
                        val header = JadwalHeader(address
                                ?: "", listNextAdzan[0], true)
                        dataRepository.saveLastHeader(header)
                        eventSetupHeader.postValue(header)
                    }
                }
            }
        }
    }

    /**
     * Only a non-null, non-empty response is saved; otherwise nothing further happens and no event
     * is fired.
     */
    suspend fun getRemoteAdzansList(adzanBody: AdzanBody){

        dataRepository.getAllRemoteAdzans(adzanBody, object : DataSource.AdzansListRemoteCallback {
            override fun onSuccess(data: List<Adzan>?, code: Int) {
                data?.let {
                    if (data.isNotEmpty())
                        launch {
                            saveAllAdzan(it)
                        }
                }
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                adzanErrorEvent.value = errorMessage
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                // Progress is forwarded on its own adzan event, kept apart from the home content's
                // isRequesting.
                adzanShowProgress.value = showProgress
            }

            override fun onFinish() {
            }

        })
    }

    /**
     * Expands each remote day into seven AdzanModel entries in a fixed order (Subuh, Terbit,
     * Dhuha, Dzuhur, Ashar, Maghrib, Isya), so three days give 21 entries; a null list gives an
     * empty result.
     */
    suspend fun mapDataAdzan(data: List<Adzan>?): ArrayList<AdzanModel> = withContext(Dispatchers.Default) {
        val adzans = ArrayList<AdzanModel>()

        // Maps the getLocaleGMT text to the negative value passed to decreaseTime: "7" gives -7,
        // "8" gives -8, and any other text gives -9.
        AMOUNT_8 = when (getLocaleGMT(context)) {
            "7" -> {
                -7
            }
            "8" -> {
                -8
            }
            else-> {
                -9
            }
        }

        data?.let {
            adzans.clear()
            // Each entry's date is rewritten from "yyyy-MM-dd" to "dd-MM-yyyy", the same form used
            // by getNextPrevDay, getTodayDate and the filter in mapLocalDataAdzan.
            for ((index) in data.withIndex()) {
                //subuh
                adzans.add(AdzanModel(
                        dateFormatFromTimeString("", data[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal),
                        decreaseTime("", data[index].subuh, "00:10", AMOUNT_8),
                        decreaseTime("", data[index].subuh, "00:15", AMOUNT_8),
                        decreaseTime("", data[index].subuh, "00:05", AMOUNT_8),
                        null,
                        false,
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal).toLowerCase().contains("ramadhan"),
                        false,
                        true,
                        false,
                        false,
                        !HijriDateCalculator().convertDateToHijri(data[index].tanggal).toLowerCase().contains("ramadhan"),
                        data[index].subuh,
                        "Subuh"
                ))

                //terbit
                adzans.add(AdzanModel(
                        dateFormatFromTimeString("", data[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal),
                        decreaseTime("", data[index].terbit, "00:10", AMOUNT_8),
                        decreaseTime("", data[index].terbit, "00:15", AMOUNT_8),
                        decreaseTime("", data[index].terbit, "00:05", AMOUNT_8),
                        null,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        true,
                        data[index].terbit,
                        "Terbit"
                ))

                //dhuha
                adzans.add(AdzanModel(
                        dateFormatFromTimeString("", data[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal),
                        decreaseTime("", data[index].dhuha, "00:10", AMOUNT_8),
                        decreaseTime("", data[index].dhuha, "00:15", AMOUNT_8),
                        decreaseTime("", data[index].dhuha, "00:05", AMOUNT_8),
                        null,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false,
                        true,
                        data[index].dhuha,
                        "Dhuha"
                ))

                //dzuhur
                adzans.add(AdzanModel(
                        dateFormatFromTimeString("", data[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal),
                        decreaseTime("", data[index].dzuhur, "00:10", AMOUNT_8),
                        decreaseTime("", data[index].dzuhur, "00:15", AMOUNT_8),
                        decreaseTime("", data[index].dzuhur, "00:05", AMOUNT_8),
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        true,
                        data[index].dzuhur,
                        "Dzuhur"
                ))

                //ashar
                adzans.add(AdzanModel(
                        dateFormatFromTimeString("", data[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal),
                        decreaseTime("", data[index].ashar, "00:10", AMOUNT_8),
                        decreaseTime("", data[index].ashar, "00:15", AMOUNT_8),
                        decreaseTime("", data[index].ashar, "00:05", AMOUNT_8),
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        true,
                        true,
                        data[index].ashar,
                        "Ashar"
                ))

                //maghrib
                adzans.add(AdzanModel(
                        dateFormatFromTimeString("", data[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal),
                        decreaseTime("", data[index].maghrib, "00:10", AMOUNT_8),
                        decreaseTime("", data[index].maghrib, "00:15", AMOUNT_8),
                        decreaseTime("", data[index].maghrib, "00:05", AMOUNT_8),
                        null,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        true,
                        data[index].maghrib,
                        "Maghrib"
                ))

                //isya
                adzans.add(AdzanModel(
                        dateFormatFromTimeString("", data[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(data[index].tanggal),
                        decreaseTime("", data[index].isya, "00:10", AMOUNT_8),
                        decreaseTime("", data[index].isya, "00:15", AMOUNT_8),
                        decreaseTime("", data[index].isya, "00:05", AMOUNT_8),
                        null,
                        false,
                        false,
                        false,
                        true,
                        false,
                        false,
                        true,
                        data[index].isya,
                        "Isya"
                ))
            }
        }

        return@withContext adzans
    }

    /**
     * Mapping and saving run on Dispatchers.IO; adzanDefaultTodayEvent fires only once saving
     * reports it has finished, and a failed save fires no event.
     */
    suspend fun saveAllAdzan(data: List<Adzan>?){
        withContext(Dispatchers.IO){
            dataRepository.saveAllAdzans(mapDataAdzan(data), object : DataSource.SaveAllAdzansCallback{
                override fun onFinishProcess() {
                    adzanDefaultTodayEvent.call()
                }

                override fun onFailedProcess(errorMessage: String?) {
                }
            })
        }
    }

    /**
     * A null or empty list posts nothing; an empty date posts the whole list; otherwise only
     * entries whose date equals the given date are posted, to the next/previous event or the
     * normal one depending on the parameter.
     */
    suspend fun mapLocalDataAdzan(data: List<AdzanModel>?, date: String?, isNextPrevAdzan: Boolean){
        withContext(Dispatchers.Default){
            data?.let {
                if (data.isNotEmpty()) {

                    if (!TextUtils.isEmpty(date)) {
                        // This is the parameter, which shadows the field of the same name, so
                        // routing follows the caller rather than the stored state.
                        if (isNextPrevAdzan)
                            // postValue is used because this runs on Dispatchers.Default, away
                            // from the main thread.
                            adzanListNextEvent.postValue(data.filter { it.date == date})
                        else
                            adzanListEvent.postValue(data.filter { it.date == date})
                    } else {
                        adzanListEvent.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * The repository receives the date as well, and mapLocalDataAdzan filters by it again before
     * posting.
     */
    fun getLocalAdzansList(date: String? , isNextPrevAdzan: Boolean) {
        dataRepository.getAllLocalAdzans(date, object : DataSource.AdzansListLocalCallback {
            override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                launch {
                    mapLocalDataAdzan(data, date, isNextPrevAdzan)
                }
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                // Progress goes to the inherited eventShowProgress instead of adzanShowProgress.
                eventShowProgress.value = showProgress
            }

            override fun onFinish() {
            }
        })
    }

    //region date presentation
    fun getNextPrevDay(addValue: Int): String? {
        // Calendar.add rolls over months and years: addValue 1 on 31-12 gives 01-01 of the next
        // year, and a negative value moves back.
        val cal: Calendar = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, addValue) // Adding addValue days
        return dateFormatFromTimeLong("", cal.getTimeInMillis(), "dd-MM-yyyy", 0, false)
    }

    fun getTodayDate(): String{
        val cal: Calendar = Calendar.getInstance()
        // A null formatted result becomes an empty string, so callers never get null here.
        return dateFormatFromTimeLong("", cal.getTimeInMillis(), "dd-MM-yyyy", 0, true) ?: ""
    }
    //endregion

}
