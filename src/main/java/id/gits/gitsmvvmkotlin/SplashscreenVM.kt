/*
 * Refreshes the stored prayer schedule after a location change while keeping the user's per-prayer
 * settings. updateJadwalByNewLocation fetches the remote schedule, and on success
 * getAllDataLocalReplaceWithNewTime reads the stored entries. adzanFilter then expands every
 * fetched day into seven AdzanModel entries, and the merged result is saved.
 * refreshJadwalWithNewLocationEvent fires only after the save finishes. AMOUNT_8 is shared mutable
 * state, rewritten by adzanFilter on each call before it is read.
 */
package id.gits.gitsmvvmkotlin

import android.app.Application
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.decreaseTime
import id.ac.unpad.profolio.util.ext.localeGMT
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.HijriDateCalculator
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Adzan
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

class SplashscreenVM (private val applications: Application) : BaseViewModel(applications){

    companion object {
        /**
         * The offsets are written as "HH:mm" text and passed unchanged as the second argument of
         * decreaseTime to build the dec5Time, dec10Time and dec15Time fields.
         */
        const val DECREASE_5_MINUTES = "00:05"
        const val DECREASE_10_MINUTES = "00:10"
        const val DECREASE_15_MINUTES = "00:15"
        const val DECREASE_0_MINUTES = "00:00"
        /**
         * Each title is stored in its entry and is also half of the key that pairs stored and
         * fresh entries during the merge, so changing a title here stops existing stored entries
         * for that prayer from matching.
         */
        const val ADZAN_TERBIT_TITLE = "Terbit"
        const val ADZAN_SUBUH_TITLE = "Subuh"
        const val ADZAN_DHUHA_TITLE = "Dhuha"
        const val ADZAN_DZUHUR_TITLE = "Dzuhur"
        const val ADZAN_ASHAR_TITLE= "Ashar"
        const val ADZAN_MAGHRIB_TITLE = "Maghrib"
        const val ADZAN_ISYA_TITLE = "Isya"
        const val AMOUNT_1 = -1
    }

    /**
     * Fired with no payload once the merged schedule has been saved. A failed remote call, local
     * read or save never fires it.
     */
    val refreshJadwalWithNewLocationEvent = SingleLiveEvent<Void>()
    /**
     * Set to false on any remote success, even one with a null list, and to true only when the
     * remote call fails.
     */
    val refreshCallEvent = SingleLiveEvent<Boolean>()

    /**
     * Delegates straight to the repository and returns the count of locally stored entries.
     */
    fun getAdzansListLocalSize(): Int = dataRepository.getAllLocalSize()

    /**
     * Starts the whole refresh chain. Progress from the remote call is forwarded to
     * eventShowProgress, but nothing is saved unless the call succeeds with a non-null list.
     */
    fun updateJadwalByNewLocation(adzanBody:AdzanBody){
        dataRepository.getAllRemoteAdzans(adzanBody, object : DataSource.AdzansListRemoteCallback {
            override fun onProgressVisibilty(showProgress: Boolean) {

                eventShowProgress.value = showProgress
            }

            override fun onSuccess(data: List<Adzan>?, code: Int) {
                // Set before the null check, so a success with no data still reports false.
                refreshCallEvent.value = false
                if (data != null) {
                    getAllDataLocalReplaceWithNewTime(data)
                }

            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                refreshCallEvent.value = true
            }

            // Left empty, so finishing the remote call triggers nothing beyond what onSuccess or
            // onFailed already did.
            override fun onFinish() {

            }
        })
    }

    /**
     * Holds -7, -8 or -9 after adzanFilter runs and is passed as the third argument of every
     * decreaseTime call. It is public, so a read before the first adzanFilter call sees 0.
     */
    var AMOUNT_8 = 0

    /**
     * Builds seven entries per input day in a fixed order: Subuh, Terbit, Dhuha, Dzuhur, Ashar,
     * Maghrib, Isya. For example, two days of data give 14 entries. Defaults turn sound on for
     * Subuh, Dzuhur, Ashar, Maghrib and Isya, and make Terbit and Dhuha silent. Every entry starts
     * with isOnTime true and no 5, 10 or 15 minute reminder.
     */
    fun adzanFilter(data: List<Adzan>?): List<AdzanModel> {
        val adzansChild: MutableList<AdzanModel> = java.util.ArrayList<AdzanModel>()

        // minus 8 utk GMT +8 , minus 7 utk GMT + 7 dst
        AMOUNT_8 = when (applications.localeGMT) {
            "7" -> -7
            "8" -> -8
            else -> -9
        }


        // A null list returns an empty result, so the merge then matches nothing.
        if (data != null) {
            adzansChild.clear()
            // The date is reformatted from yyyy-MM-dd to dd-MM-yyyy. That form must equal the date
            // text in stored entries, or the merge cannot pair them. The date and the Hijri date
            // are recomputed for each of the seven entries of a day.
            for (i in data.indices) {

                // Adzan Subuh
                adzansChild.add(AdzanModel(
                    date = String().dateFormatFromTimeString(data[i].tanggal,"yyyy-MM-dd","dd-MM-yyyy",false),
                    dateHijr = HijriDateCalculator().convertDateToHijri(data[i].tanggal),
                    dec10Time = String().decreaseTime(data[i].subuh, DECREASE_10_MINUTES,AMOUNT_8 ),
                    dec15Time = String().decreaseTime(data[i].subuh, DECREASE_15_MINUTES,AMOUNT_8 ),
                    dec5Time = String().decreaseTime(data[i].subuh, DECREASE_5_MINUTES,AMOUNT_8 ),
                    is10minute = false,
                    is15minute = false,
                    is5minute = false,
                    isSound = true,
                    isSilent = false,
                    isVibrate = false,
                    isOnTime = true,
                    originalTime = data[i].subuh,
                    title = ADZAN_SUBUH_TITLE
                ))


                // terbit
                adzansChild.add(AdzanModel(
                    date = String().dateFormatFromTimeString(data[i].tanggal,"yyyy-MM-dd","dd-MM-yyyy",false),
                    dateHijr = HijriDateCalculator().convertDateToHijri(data[i].tanggal),
                    dec10Time = String().decreaseTime(data[i].terbit, DECREASE_10_MINUTES, AMOUNT_8),
                    dec15Time = String().decreaseTime(data[i].terbit, DECREASE_15_MINUTES, AMOUNT_8),
                    dec5Time = String().decreaseTime(data[i].terbit, DECREASE_5_MINUTES, AMOUNT_8),
                    is10minute = false,
                    is15minute = false,
                    is5minute = false,
                    isSound = false,
                    isSilent = true,
                    isVibrate = false,
                    isOnTime = true,
                    originalTime = data[i].terbit,
                    title = ADZAN_TERBIT_TITLE
                ))

                // dhuha
                adzansChild.add(AdzanModel(
                    date = String().dateFormatFromTimeString(data[i].tanggal,"yyyy-MM-dd","dd-MM-yyyy",false),
                    dateHijr = HijriDateCalculator().convertDateToHijri(data[i].tanggal),
                    dec10Time = String().decreaseTime(data[i].dhuha, DECREASE_10_MINUTES, AMOUNT_8),
                    dec15Time = String().decreaseTime(data[i].dhuha, DECREASE_15_MINUTES, AMOUNT_8),
                    dec5Time = String().decreaseTime(data[i].dhuha, DECREASE_5_MINUTES, AMOUNT_8),
                    is10minute = false,
                    is15minute = false,
                    is5minute = false,
                    isSound = false,
                    isSilent = true,
                    isVibrate = false,
                    isOnTime = true,
                    originalTime = data[i].dhuha,
                    title = ADZAN_DHUHA_TITLE
                ))

                // dzuhur
                adzansChild.add(AdzanModel(
                    date = String().dateFormatFromTimeString(data[i].tanggal,"yyyy-MM-dd","dd-MM-yyyy",false),
                    dateHijr = HijriDateCalculator().convertDateToHijri(data[i].tanggal),
                    dec10Time = String().decreaseTime(data[i].dzuhur, DECREASE_10_MINUTES, AMOUNT_8),
                    dec15Time = String().decreaseTime(data[i].dzuhur, DECREASE_15_MINUTES, AMOUNT_8),
                    dec5Time = String().decreaseTime(data[i].dzuhur, DECREASE_5_MINUTES , AMOUNT_8),
                    is10minute = false,
                    is15minute = false,
                    is5minute = false,
                    isSound = true,
                    isSilent = false,
                    isVibrate = false,
                    isOnTime = true,
                    originalTime = data[i].dzuhur,
                    title = ADZAN_DZUHUR_TITLE
                ))

                // ashar
                adzansChild.add(AdzanModel(
                    date = String().dateFormatFromTimeString(data[i].tanggal,"yyyy-MM-dd","dd-MM-yyyy",false),
                    dateHijr = HijriDateCalculator().convertDateToHijri(data[i].tanggal),
                    dec10Time = String().decreaseTime(data[i].ashar, DECREASE_10_MINUTES, AMOUNT_8),
                    dec15Time = String().decreaseTime(data[i].ashar, DECREASE_15_MINUTES, AMOUNT_8),
                    dec5Time = String().decreaseTime(data[i].ashar, DECREASE_5_MINUTES, AMOUNT_8 ),
                    is10minute = false,
                    is15minute = false,
                    is5minute = false,
                    isSound = true,
                    isSilent = false,
                    isVibrate = false,
                    isOnTime = true,
                    originalTime = data[i].ashar,
                    title = ADZAN_ASHAR_TITLE
                ))

                // maghrib
                adzansChild.add(AdzanModel(
                    date = String().dateFormatFromTimeString(data[i].tanggal,"yyyy-MM-dd","dd-MM-yyyy",false),
                    dateHijr = HijriDateCalculator().convertDateToHijri(data[i].tanggal),
                    dec10Time = String().decreaseTime(data[i].maghrib, DECREASE_10_MINUTES, AMOUNT_8),
                    dec15Time = String().decreaseTime(data[i].maghrib, DECREASE_15_MINUTES, AMOUNT_8),
                    dec5Time = String().decreaseTime(data[i].maghrib, DECREASE_5_MINUTES, AMOUNT_8),
                    is10minute = false,
                    is15minute = false,
                    is5minute = false,
                    isSound = true,
                    isSilent = false,
                    isVibrate = false,
                    isOnTime = true,
                    originalTime = data[i].maghrib,
                    title = ADZAN_MAGHRIB_TITLE
                ))

                // isya
                adzansChild.add(AdzanModel(
                    date = String().dateFormatFromTimeString(data[i].tanggal,"yyyy-MM-dd","dd-MM-yyyy",false),
                    dateHijr = HijriDateCalculator().convertDateToHijri(data[i].tanggal),
                    dec10Time = String().decreaseTime(data[i].isya, DECREASE_10_MINUTES, AMOUNT_8),
                    dec15Time = String().decreaseTime(data[i].isya, DECREASE_15_MINUTES, AMOUNT_8),
                    dec5Time = String().decreaseTime(data[i].isya, DECREASE_5_MINUTES, AMOUNT_8),
                    is10minute = false,
                    is15minute = false,
                    is5minute = false,
                    isSound = true,
                    isSilent = false,
                    isVibrate = false,
                    isOnTime = true,
                    originalTime = data[i].isya,
                    title = ADZAN_ISYA_TITLE
                ))

            }
        }

        // Returns a new list on every call; callers do not share it.
        return adzansChild
    }

    /**
     * The local read must finish before anything is merged, which is why all the work runs inside
     * the local callback and not right after the fetch.
     */
    fun getAllDataLocalReplaceWithNewTime(datas: List<Adzan>){

        // Created once per call and filled only inside onSuccess; it is cleared before filling.
        val adzansChildFilter: MutableList<AdzanModel> = java.util.ArrayList<AdzanModel>()
        // Called with null as its first argument. All later steps depend on this callback firing
        // onSuccess.
        dataRepository.getAllLocalAdzans (null, object: DataSource.AdzansListLocalCallback{
            // If the stored list is null, nothing is saved and no event fires, though the fresh
            // entries are still built.
            override fun onSuccess(data: List<AdzanModel>?, code: Int) {
                // Seven entries per day in datas, in the order adzanFilter emits them.
                val adzansChild: List<AdzanModel> = adzanFilter(datas)

                if (data != null) {
                    adzansChildFilter.clear()
                    // keep the stored user settings, take the new times from the fresh schedule
                    val freshByDayAndTitle = adzansChild.associateBy { it.date + it.title }
                    // The key is the date text joined directly to the title. If the fresh data
                    // repeats a day, associateBy keeps the last entry for that key. Duplicate
                    // stored entries each produce their own output entry, all with the same fresh
                    // times.
                    for (i in data.indices) {

                        // Entries are paired by date and title: stored entry i takes its new times
                        // from the fresh entry of its own day and prayer; a stored day the fresh
                        // schedule lacks is dropped. Date and title stay from the stored entry;
                        // only the Hijri date and the times are replaced, so the user's reminder
                        // and sound choices survive a location change.
                        val fresh = freshByDayAndTitle[data[i].date + data[i].title] ?: continue
                        // Days present only in the fresh schedule are never added, so the saved
                        // list has at most as many entries as were stored.
                        adzansChildFilter.add(AdzanModel(
                                date = data[i].date,
                                dateHijr = fresh.dateHijr,
                                dec10Time = fresh.dec10Time,
                                dec15Time = fresh.dec15Time,
                                dec5Time = fresh.dec5Time,
                                is10minute = data[i].is10minute,
                                is15minute = data[i].is15minute,
                                is5minute = data[i].is5minute,
                                isSound = data[i].isSound,
                                isSilent = data[i].isSilent,
                                isVibrate = data[i].isVibrate,
                                isOnTime = data[i].isOnTime,
                                originalTime = fresh.originalTime,
                                title = data[i].title
                        ))

                    }
                    // Saves even when no entries matched and the list is empty. Only
                    // onFinishProcess moves the flow on.
                    dataRepository.saveAllAdzans(adzansChildFilter,object:DataSource.SaveAllAdzansCallback{
                        override fun onFinishProcess() {
                            // call() emits once with no value to whatever observes the event.
                            refreshJadwalWithNewLocationEvent.call()
                        }

                        // A save failure is silent: no event fires and no progress or error is
                        // reported.
                        override fun onFailedProcess(errorMessage: String?) {

                        }

                    })
                }
            }

            // A failed local read leaves the store untouched. By this point refreshCallEvent has
            // already been set to false by the remote success.
            override fun onFailed(statusCode: Int, errorMessage: String?) {

            }

            override fun onFinish() {

            }

            // Progress from the local read is not forwarded to eventShowProgress, unlike progress
            // from the remote call.
            override fun onProgressVisibilty(showProgress: Boolean) {

            }
        })
    }

}
