/*
 * Fetches daily prayer schedules through the data repository, turns each remote day into seven
 * AdzanModel rows, stores them locally and reads them back by date. Every repository call answers
 * through a callback, and results reach observers as SingleLiveEvent values or signals rather than
 * as return values. There are two paths into storage. getRemoteAdzansList leads to saveAllAdzan
 * and then adzanDefaultTodayEvent. updateJadwalByNewLocation leads to
 * getAllDataLocalReplaceWithNewTime, which calls adzanFilter, then saves and fires the same event.
 * Both builders write the shared AMOUNT_8 field before passing it to decreaseTime, so its value
 * reflects the builder that ran last.
 */
package id.jalsano.feature_jadwal

import android.app.Application
import android.text.TextUtils
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.decreaseTime
import id.ac.unpad.profolio.util.ext.getLocaleGMT
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.HijriDateCalculator
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

/**
 * Keeps the Application so the two row builders can read getLocaleGMT each time they run, rather
 * than once at construction.
 */
class JadwalSolatVM(private val applications: Application) : BaseViewModel(applications) {
    companion object {
        /**
         * Offsets in "hh:mm" form, passed as the second argument of decreaseTime to derive each
         * row's three shifted times from the prayer's original time.
         */
        const val DECREASE_10_MINUTES = "00:10"
        const val DECREASE_15_MINUTES = "00:15"
        const val DECREASE_5_MINUTES = "00:05"
        const val DECREASE_0_MINUTES = "00:00"
        /**
         * Base for AMOUNT_8: subtracting 6, 7 or 8 from this -1 gives -7, -8 or -9.
         */
        const val AMOUNT_1 = -1

        /**
         * Stored in each row's title. Together with the date, the title is the key that pairs
         * stored rows with new ones in getAllDataLocalReplaceWithNewTime. Renaming one of these
         * strings would stop existing stored rows from matching, and they would be dropped on the
         * next location update.
         */
        const val ADZAN_SUBUH_TITLE = "Subuh"
        const val ADZAN_TERBIT_TITLE = "Terbit"
        const val ADZAN_DHUHA_TITLE = "Dhuha"
        const val ADZAN_DZUHUR_TITLE = "Dzuhur"
        const val ADZAN_ASHAR_TITLE = "Ashar"
        const val ADZAN_MAGHRIB_TITLE = "Maghrib"
        const val ADZAN_ISYA_TITLE = "Isya"
    }

    /**
     * Mutable value shared by adzanFilter and saveAllAdzan. Each of them overwrites it before
     * building rows and passes it as the third argument of decreaseTime. It stays 0 until one of
     * them has run.
     */
    var AMOUNT_8 = 0

    /**
     * Receives the date-filtered rows, or all rows when no date is given, or whatever
     * checkAdzanAnyData gets back, which may be null.
     */
    val adzanListEvent = SingleLiveEvent<List<AdzanModel>>()
    /**
     * Used instead of adzanListEvent when getLocalAdzansList is asked for a neighbouring day, so
     * observers can tell the two requests apart.
     */
    val adzanListNextEvent = SingleLiveEvent<List<AdzanModel>>()
    /**
     * Filled only by getLocalAdzanForState, and only when both the stored list and the date are
     * non-empty.
     */
    val adzanListForState = SingleLiveEvent<List<AdzanModel>>()
    /**
     * Signals that a bulk save finished; both saveAllAdzan and getAllDataLocalReplaceWithNewTime
     * fire it.
     */
    val adzanDefaultTodayEvent = SingleLiveEvent<Void>()
    val adzanUpdateEvent = SingleLiveEvent<Void>()
    /**
     * Fired only by getRemoteAdzansList on a failed fetch; the other remote call,
     * updateJadwalByNewLocation, ignores failures.
     */
    val adzanErrorEvent = SingleLiveEvent<Void>()
    val adzanNotFoundEvent = SingleLiveEvent<Void>()

    /**
     * Nothing is loaded on start; every fetch or read happens only when a caller invokes one of
     * the methods below.
     */
    override fun startWork() {

    }

    /**
     * Writes one edited row back to storage. On success, adzanUpdateEvent fires. The failure
     * callback has an empty body, so a failed write emits no event.
     */
    fun updateAdzan(adzanModel: AdzanModel) {
        getDataRepository().updateAdzan(adzanModel, object : DataSource.UpdateAdzanCallback {
            override fun onFinishProcess() {
                adzanUpdateEvent.call()
            }
            override fun onFailedProcess(errorMessage: String?) {

            }
        })
    }

    /**
     * Returns the stored row count directly from the repository, not through a callback like the
     * other reads.
     */
    fun getAdzansListLocalSize(): Int {
        return getDataRepository().getAllLocalSize()
    }

    /**
     * Downloads a schedule and stores it through saveAllAdzan. Progress changes are forwarded to
     * eventShowProgress, and a failure fires adzanErrorEvent.
     */
    fun getRemoteAdzansList(adzanBody: AdzanBody) {
        getDataRepository().getAllRemoteAdzans(adzanBody, object: DataSource.AdzansListRemoteCallback {
            override fun onSuccess(data: List<Adzan>?, code: Int) {
                // A null or empty response stores nothing and fires no event, so observers hear
                // nothing in that case.
                if(data != null && data.isNotEmpty()) {
                    saveAllAdzan(data)
                }

            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                adzanErrorEvent.call()
            }

            override fun onFinish() {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                eventShowProgress.value = showProgress
            }
        })
    }

    /**
     * After a failed fetch: the rows stored for date go to adzanListEvent; with none stored,
     * adzanNotFoundEvent fires.
     */
    fun checkAdzanAnyData(date: String) {
        // The received list is published unfiltered, unlike getLocalAdzansList, which keeps only
        // rows whose date equals the requested one.
        getDataRepository().getAllLocalAdzans(date, object: DataSource.AdzansListLocalCallback {
            override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                adzanListEvent.value = data
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                adzanNotFoundEvent.call()
            }

            override fun onFinish() {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
            }
        })
    }

    /**
     * Publishes one day's rows to adzanListForState. Stored dates are written in dd-MM-yyyy form
     * by the builders, so date must use that same pattern to match anything.
     */
    fun getLocalAdzanForState(date: String?) {
        getDataRepository().getAllLocalAdzans(date, object: DataSource.AdzansListLocalCallback {
            override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                // An empty or null date publishes nothing here, although getLocalAdzansList treats
                // the same case as a request for all rows. When no row matches, an empty list is
                // still published.
                if(data!=null && data.isNotEmpty() && !TextUtils.isEmpty(date)) {
                    (data.filter { adzan -> adzan.date == date }).let { adzanListForState.value = it }
                }

            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
            }

            override fun onFinish() {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
            }
        })
    }

    /**
     * Reads stored rows and routes them: with a date, rows of exactly that date go to
     * adzanListNextEvent or to adzanListEvent, depending on isNextPrevAdzan.
     */
    fun getLocalAdzansList(date: String?, isNextPrevAdzan: Boolean) {
        getDataRepository().getAllLocalAdzans(date, object: DataSource.AdzansListLocalCallback {
            override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                if(data!=null && data.isNotEmpty()) {
                    if(!TextUtils.isEmpty(date)) {
                        // The same equality filter is used on both branches; only the event that
                        // receives the result differs.
                        if (isNextPrevAdzan) {
                            (data.filter { adzan -> adzan.date == date }).let { adzanListNextEvent.value = it }
                        } else  {
                            (data.filter { adzan -> adzan.date == date }).let { adzanListEvent.value = it }
                        }
                    } else {
                        // With no date given, the whole received list goes to adzanListEvent and
                        // isNextPrevAdzan is ignored.
                        adzanListEvent.value = data

                    }
                }
            }

            // Failures here are ignored, so a missing day produces no event; checkAdzanAnyData is
            // the read that reports that case through adzanNotFoundEvent.
            override fun onFailed(statusCode: Int, errorMessage: String?) {
            }

            override fun onFinish() {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                eventShowProgress.value = showProgress
            }
        })
    }

    /**
     * Fetches the schedule for a new place and rewrites the stored rows with its times, keeping
     * each stored row's alert flags.
     */
    fun updateJadwalByNewLocation(adzanBody: AdzanBody) {
        getDataRepository().getAllRemoteAdzans(adzanBody, object : DataSource.AdzansListRemoteCallback {
            override fun onSuccess(data: List<Adzan>?, code: Int) {
                // Only a null response is skipped. An empty list still goes on, finds no matching
                // day, and leads to a save of an empty list followed by adzanDefaultTodayEvent.
                data?.let {
                    getAllDataLocalReplaceWithNewTime(data)
                }
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
            }

            override fun onFinish() {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                eventShowProgress.value = showProgress
            }
        })
    }

    /**
     * Rebuilds every stored row that the new schedule has from it. Date, title and all alert
     * flags come from the stored row, while the Hijri date, the three shifted times and
     * originalTime come from the new data. The sixth constructor argument is reset to null.
     */
    fun getAllDataLocalReplaceWithNewTime(datas: List<Adzan>) {
        // Declared outside the callback and cleared inside it before filling, so it holds only
        // this run's rebuilt rows when they are saved.
        val adzansChildFilter = arrayListOf<AdzanModel>()

        // Passes null as the date, unlike the date-based reads, and then pairs whatever comes back
        // against the new schedule.
        getDataRepository().getAllLocalAdzans(null, object: DataSource.AdzansListLocalCallback {
            override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                // The new rows are built inside the callback, so AMOUNT_8 is recomputed from
                // getLocaleGMT when the stored data arrives. The flags adzanFilter sets on these
                // rows are never stored, because only the Hijri date, the shifted times and
                // originalTime are read from them below.
                val newDatas = adzanFilter(datas)

                // A null stored list ends the run here: nothing is saved and no event fires.
                data?.let {dataAdzanLocal->
                    adzansChildFilter.clear()
                    // Rows are paired by date and title, so each stored row receives its own
                    // day's and prayer's new time. A stored day the new schedule lacks is dropped,
                    // as it has no times for the new place.
                    val newByDayAndTitle = newDatas.associateBy { it.date + it.title }
                    for(index in dataAdzanLocal.indices) {
                        // The key joins the date and the title. For example, a stored Subuh row
                        // dated in dd-MM-yyyy form looks up that same date string followed by
                        // "Subuh". associateBy keeps the last entry for a repeated key, so if the
                        // new schedule repeats a day, its later rows win.
                        val newData = newByDayAndTitle[dataAdzanLocal[index].date + dataAdzanLocal[index].title] ?: continue
                        adzansChildFilter.add(
                            AdzanModel(
                                dataAdzanLocal[index].date,
                                newData.dateHijr,
                                newData.dec10Time,
                                newData.dec15Time,
                                newData.dec5Time,
                                null,
                                dataAdzanLocal[index].is10minute,
                                dataAdzanLocal[index].is15minute,
                                dataAdzanLocal[index].is5minute,
                                dataAdzanLocal[index].isSound,
                                dataAdzanLocal[index].isSilent,
                                dataAdzanLocal[index].isVibrate,
                                dataAdzanLocal[index].isOnTime,
                                newData.originalTime,
                                dataAdzanLocal[index].title
                            )
                        )
                    }
                    // Saves the rebuilt rows in one call. Success fires adzanDefaultTodayEvent,
                    // the same signal as the fresh-save path, and a failure is ignored.
                    getDataRepository().saveAllAdzans(adzansChildFilter, object : DataSource.SaveAllAdzansCallback {
                        override fun onFinishProcess() {
                            adzanDefaultTodayEvent.call()
                        }
                        override fun onFailedProcess(errorMessage: String?) {

                        }
                    })
                }


            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
            }

            override fun onFinish() {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
            }
        })


    }

    /*
    * Builds the seven daily prayer entries for every remote schedule day.
    * */
    fun adzanFilter(data: List<Adzan>?):List<AdzanModel> {
        // Builds rows without saving them. Its flag defaults differ from saveAllAdzan's, so
        // editing one builder does not change the other.
        val adzans = arrayListOf<AdzanModel>()

        // Maps the string from getLocaleGMT to AMOUNT_8. "7" gives -1 - 6 = -7, "8" gives -8, and
        // any other value, including an unexpected one, gives -9.
        AMOUNT_8 = when(applications.getLocaleGMT()) {
            "7" -> AMOUNT_1 - 6
            "8" -> AMOUNT_1 - 7
            else -> AMOUNT_1 - 8
        }


        // With null input, the loop is skipped and an empty list is returned.
        data?.let { dataAdzans ->
            adzans.clear()
            // Each remote day yields seven rows in a fixed order: Subuh, Terbit, Dhuha, Dzuhur,
            // Ashar, Maghrib, Isya. Thirty days therefore give 210 rows.
            for(index in dataAdzans.indices) {
                // The stored date is tanggal reformatted from yyyy-MM-dd to dd-MM-yyyy. The three
                // times passed positionally are tanggal's prayer time shifted by 10, 15 and 5
                // minutes, in that order. Subuh starts with the on-time and 5-minute alerts set.
                adzans.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].subuh, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].subuh, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].subuh, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].subuh,
                        title = ADZAN_SUBUH_TITLE
                    )
                )
                // Terbit starts with the 10-minute and 5-minute alerts set and the on-time alert
                // cleared.
                adzans.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].terbit, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].terbit, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].terbit, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = false,
                        is10minute = true,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].terbit,
                        title = ADZAN_TERBIT_TITLE
                    )
                )
                // Dhuha uses the same alert defaults as Terbit.
                adzans.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].dhuha, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dhuha, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dhuha, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = false,
                        is10minute = true,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].dhuha,
                        title = ADZAN_DHUHA_TITLE
                    )
                )
                // Here Dzuhur gets on-time and 5-minute alerts, whereas saveAllAdzan gives this
                // title the 15-minute alert and no on-time alert.
                adzans.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].dzuhur, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dzuhur, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dzuhur, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].dzuhur,
                        title = ADZAN_DZUHUR_TITLE
                    )
                )
                // Ashar follows the same pattern as Dzuhur in this builder: on-time and 5-minute
                // alerts, unlike the 15-minute setup in saveAllAdzan.
                adzans.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].ashar, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].ashar, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].ashar, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].ashar,
                        title = ADZAN_ASHAR_TITLE
                    )
                )
                // Maghrib starts with on-time and 5-minute alerts, the same as in saveAllAdzan.
                adzans.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].maghrib, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].maghrib, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].maghrib, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].maghrib,
                        title = ADZAN_MAGHRIB_TITLE
                    )
                )
                // Isya uses the same defaults as Maghrib.
                adzans.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].isya, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].isya, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].isya, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].isya,
                        title = ADZAN_ISYA_TITLE
                    )
                )
            }
        }

        // The result has 7 entries per input day and is empty for null or empty input.
        return adzans
    }

    /**
     * Builds the same seven rows per day as adzanFilter, but with its own flag defaults and a
     * Ramadhan rule for Subuh, then stores them all in one save.
     */
    fun saveAllAdzan(data: List<Adzan>?) {
        val adzansChildFilter = arrayListOf<AdzanModel>()

        // Uses the same mapping as adzanFilter; "8", for example, sets AMOUNT_8 to -8 for every
        // time computed below.
        AMOUNT_8 = when(applications.getLocaleGMT()) {
            "7" -> AMOUNT_1 - 6
            "8" -> AMOUNT_1 - 7
            else -> AMOUNT_1 - 8
        }

        // Null input saves nothing and fires no event. getRemoteAdzansList already filters out
        // empty lists before calling here.
        data?.let { dataAdzans ->
            adzansChildFilter.clear()
            for(index in dataAdzans.indices) {
                // Subuh: when the Hijri date string, lowercased, contains "ramadhan", isSilent is
                // true and is5minute is false. On any other day it is the reverse, so exactly one
                // of the two is set. The Hijri date is computed up to three times for this row.
                adzansChildFilter.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].subuh, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].subuh, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].subuh, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = (HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal).toLowerCase().contains("ramadhan")),
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = !HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal).toLowerCase().contains("ramadhan"),
                        originalTime = dataAdzans[index].subuh,
                        title = ADZAN_SUBUH_TITLE
                    )
                )
                // Terbit: 10-minute and 5-minute alerts, no on-time alert, matching adzanFilter.
                adzansChildFilter.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].terbit, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].terbit, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].terbit, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = false,
                        is10minute = true,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].terbit,
                        title = ADZAN_TERBIT_TITLE
                    )
                )
                // Dhuha uses the same defaults as Terbit.
                adzansChildFilter.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].dhuha, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dhuha, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dhuha, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = false,
                        is10minute = true,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].dhuha,
                        title = ADZAN_DHUHA_TITLE
                    )
                )
                // Dzuhur: 15-minute and 5-minute alerts with the on-time alert cleared, different
                // from adzanFilter's on-time default.
                adzansChildFilter.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].dzuhur, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dzuhur, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].dzuhur, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = false,
                        is10minute = false,
                        is15minute = true,
                        is5minute = true,
                        originalTime = dataAdzans[index].dzuhur,
                        title = ADZAN_DZUHUR_TITLE
                    )
                )
                // Ashar uses the same defaults as Dzuhur in this builder.
                adzansChildFilter.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].ashar, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].ashar, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].ashar, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = false,
                        is10minute = false,
                        is15minute = true,
                        is5minute = true,
                        originalTime = dataAdzans[index].ashar,
                        title = ADZAN_ASHAR_TITLE
                    )
                )
                // Maghrib: on-time and 5-minute alerts.
                adzansChildFilter.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].maghrib, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].maghrib, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].maghrib, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].maghrib,
                        title = ADZAN_MAGHRIB_TITLE
                    )
                )
                // Isya uses the same defaults as Maghrib.
                adzansChildFilter.add(
                    AdzanModel(
                        "".dateFormatFromTimeString(dataAdzans[index].tanggal, "yyyy-MM-dd", "dd-MM-yyyy", false),
                        HijriDateCalculator().convertDateToHijri(dataAdzans[index].tanggal),
                        "".decreaseTime(dataAdzans[index].isya, DECREASE_10_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].isya, DECREASE_15_MINUTES, AMOUNT_8),
                        "".decreaseTime(dataAdzans[index].isya, DECREASE_5_MINUTES, AMOUNT_8),
                        null,
                        isSound = false,
                        isSilent = false,
                        isVibrate = false,
                        isOnTime = true,
                        is10minute = false,
                        is15minute = false,
                        is5minute = true,
                        originalTime = dataAdzans[index].isya,
                        title = ADZAN_ISYA_TITLE
                    )
                )
            }
            // A single save runs after every day has been built. Success fires
            // adzanDefaultTodayEvent so observers can reload, and a failure emits nothing.
            getDataRepository().saveAllAdzans(adzansChildFilter, object : DataSource.SaveAllAdzansCallback {
                override fun onFinishProcess() {
                    adzanDefaultTodayEvent.call()
                }
                override fun onFailedProcess(errorMessage: String?) {

                }
            })

        }
    }
}
