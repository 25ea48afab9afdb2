/*
 * Backs a detail screen for one hafiz: start records whether a user token exists and requests the
 * hafiz by hafizId, and the success callback fills bindable fields and posts the mapped needs and
 * donation lists as one-shot events. The remaining fields hold the donation form, which
 * validateFields checks by writing an error message into each tv*Visible field. getPaymentModel
 * then serialises the entered values to JSON. hafizId must be set before start runs, because the
 * request reads it.
 */
package id.gits.asuh_hafiz.detail

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt

import com.google.gson.Gson

import id.ac.unpad.profolio.util.ext.calculateProgressInPercent
import id.ac.unpad.profolio.util.ext.convertToRupiah
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.isEmailValid
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.Donation
import id.co.lorridex.gitsutils.data.model.Hafiz
import id.co.lorridex.gitsutils.data.model.HafizNeeds
import id.co.lorridex.gitsutils.data.model.ItemHafizNeeds
import id.co.lorridex.gitsutils.data.model.ItemHistoryDonasi
import id.co.lorridex.gitsutils.data.model.param.PaymentModel
import id.gits.asuh_hafiz.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailAsuhHafizViewModel(val context: Application) : BaseViewModel(context) {

    /**
     * Sent as a string in the detail request and as the first PaymentModel argument; it stays 0
     * unless a caller assigns it.
     */
    var hafizId: Int = 0
    val listNeeds = ObservableArrayList<ItemHafizNeeds>()

    /**
     * Fires once with the avatar value from the response, so the view can load the image itself.
     */
    val loadImage = SingleLiveEvent<Any>()
    val bHafizName = ObservableField<String>("")
    val bBirthDate = ObservableField<String>("")
    val bPanti = ObservableField<String>("")
    val bProgressInRupiah = ObservableField<String>("")
    val bTotalInRupiah = ObservableField<String>("")
    val bProgressInPercent = ObservableField<String>("0%")
    val bProgress = ObservableInt(0)
    val listDonasi = ObservableArrayList<ItemHistoryDonasi>()

    val isRequesting = ObservableBoolean(false)

    /**
     * Set only after the coroutine in loadDetailHafiz finishes mapping, and not on each field
     * update.
     */
    val updateListNeeds = SingleLiveEvent<List<ItemHafizNeeds>>()
    val updateListDonation = SingleLiveEvent<List<ItemHistoryDonasi>>()
    /**
     * Starts at "0", which is exactly the value validateFields reports as an empty amount.
     */
    val bAmountField = ObservableField<String>("0")

    val loggedIn = ObservableBoolean(false)
    val bDonator = ObservableField<String>("")
    val bEmail = ObservableField<String>("")
    val bPhone = ObservableField<String>("")
    val isAnonymous = ObservableBoolean(false)
    /**
     * Each tv*Visible field holds an error message for its input, and an empty string means that
     * input passed.
     */
    val tvNominalVisible = ObservableField<String>("")
    val tvNameVisible = ObservableField<String>("")
    val tvEmailVisible = ObservableField<String>("")
    val tvHpVisible = ObservableField<String>("")
    val bTotalJuz = ObservableField<String>("")

    /**
     * The elvis operator binds tighter than ==, so each check compares the null-defaulted text. An
     * amount of "0" gets the empty-amount message. Any other amount is parsed as a Long, so
     * "10000001" gets the cap message and "10000000" passes. All four messages are rewritten on
     * every call, even for a logged-in user whose result depends only on the amount.
     */
    fun validateFields(): Boolean {
        tvNominalVisible.set(
                if(bAmountField.get() ?: "" == "0") {
                    context.getString(R.string.nominal_not_empty)
                } else {
                    if ((bAmountField.get() ?: "").toLong() > 10000000L) {
                        "Maksimum transfer Rp10,000,000"
                    }else{
                        ""
                    }
                }
        )
        tvNameVisible.set(if((bDonator.get() ?: "").isEmpty()) context.getString(R.string.nama_not_empty) else "")
        tvEmailVisible.set(
                if((bEmail.get() ?: "").isEmpty()) {
                    context.getString(R.string.email_not_empty)
                } else {
                    if(!isEmailValid(bEmail.get() ?: "")) {
                        "Mohon isi email dengan format yang benar"
                    }
                    else{
                        ""
                    }
                }
        )
        tvHpVisible.set(if((bPhone.get() ?: "").isEmpty()) context.getString(R.string.nohp_not_empty) else "")

        // Guests must fill in every donor field; logged-in users only the amount
        return if(dataRepository.getUserToken().isEmpty()) {
            // Returns true only when all four messages are empty strings.
            if (tvNominalVisible.get() ?: "" == "" && tvNameVisible.get() ?: "" == "" && tvEmailVisible.get() ?: "" == "" && tvHpVisible.get() ?: "" == "")
                true
            else
                false
        }else{
            if (tvNominalVisible.get() ?: "" == "")
                true
            else
                false
        }
    }

    /**
     * The repository callback drives the UI state: onProgressVisibilty toggles isRequesting, and
     * onFailed passes the error text to the global message event.
     */
    fun loadDetailHafiz(){
        dataRepository.getDetailHafiz(
            "",
            hafizId.toString(),
            object : DataSource.GetDetailHafizCallback {
                override fun onSuccess(
                    data: Hafiz?,
                    code: Int
                ) {
                    if (data != null){
                        // Nothing on screen changes when the call succeeds with null data.
                        loadImage.value = data.avatar

                        bTotalJuz.set(data.memorizeProgress ?: "")
                        bHafizName.set("${data.name} (${data.age} Tahun)")
                        // Converts the server's "yyyy-MM-dd HH:mm:ss" birth date into the "dd MMMM
                        // yyyy" display form.
                        bBirthDate.set(dateFormatFromTimeString(data.birthDate ?: "", "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy", true))
                        bPanti.set(data.panti?.name)
                        bProgressInRupiah.set(convertToRupiah(data.donationProgress, true))
                        bTotalInRupiah.set(convertToRupiah(data.donationTarget, true))
                        // The same percentage is computed twice, as a label with a "%" suffix and
                        // as the integer progress value. A missing progress or target counts as
                        // 0.0 in both.
                        bProgressInPercent.set(
                            "${calculateProgressInPercent(
                                data.donationProgress ?: 0.0,
                                data.donationTarget ?: 0.0
                            )}%"
                        )
                        bProgress.set(
                            calculateProgressInPercent(
                                data.donationProgress ?: 0.0,
                                data.donationTarget ?: 0.0
                            )
                        )

                        // Builds the needs list first and the donation list second, each on
                        // Dispatchers.Default. Each event is set after its list is returned.
                        launch {
                            updateListNeeds.value =
                                    mapDataNeeds(data.listNeeds, data.totalNeeds ?: "0.0")
                            updateListDonation.value = mapDataDonations(data.listDonation)
                        }
                    }
                }

                override fun onFailed(
                    statusCode: Int,
                    errorMessage: String?
                ) {
                    eventGlobalMessage.value = errorMessage
                }

                override fun onProgressVisibilty(
                    showProgress: Boolean
                ) {
                    isRequesting.set(showProgress)
                }

                override fun onFinish() {
                    TODO("not implemented")
                }
            })
    }

    /**
     * Appending "00" to the amount text multiplies it by 100, so an amount of "50000" is sent as
     * 5000000. A null amount falls back to "0", which gives 0.
     */
    fun getPaymentModel(): String{
        val payment = PaymentModel(
            hafizId,
            "${bAmountField.get() ?: "0"}00".toLong(),
            bDonator.get() ?: "",
            bEmail.get() ?: "",
            bPhone.get() ?: "",
            isAnonymous.get()
        )
        return Gson().toJson(payment)
    }

    /**
     * A null or empty list gives an empty result.
     */
    suspend fun mapDataDonations(oldList: List<Donation>?): ArrayList<ItemHistoryDonasi> =
        withContext(Dispatchers.Default) {
            val result = ArrayList<ItemHistoryDonasi>()

            if(!oldList.isNullOrEmpty()) {
                for (item in oldList) {
                    // createdAt is formatted twice, first as a date and then as "HH:mm", and the
                    // two parts are joined by " pukul ". A missing createdAt is passed on as an
                    // empty string.
                    result.add(
                        ItemHistoryDonasi(
                            item.avatar ?: "",
                            item.name ?: "",
            convertToRupiah(item.amount, true),
                            "${dateFormatFromTimeString(item.createdAt ?: "", "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy", true)} pukul ${dateFormatFromTimeString(item.createdAt ?: "", "yyyy-MM-dd HH:mm:ss", "HH:mm", true)}")
                    )
                }
            }
            result
        }

    suspend fun mapDataNeeds(oldList: List<HafizNeeds>?, totalNeed: String): ArrayList<ItemHafizNeeds> =
        withContext(Dispatchers.Default) {
            val result = ArrayList<ItemHafizNeeds>()
            if(!oldList.isNullOrEmpty()) {
            for (item in oldList) {
                result.add(
                    ItemHafizNeeds(
                        false,
                        item.name ?: "",
                        convertToRupiah(item.cost, true)
                    )
                )
            }
            }
            // The total row is always appended, even for an empty list
            result.add(
                ItemHafizNeeds(
                    true,
                        "Total",
                        convertToRupiah(totalNeed.toDouble(), true)
                )
            )
            result
        }

    /**
     * loggedIn is set before the request is made, so the form's logged-in state is known before
     * the detail data arrives.
     */
    fun start(){
        loggedIn.set(dataRepository.getUserToken().isNotEmpty())
        loadDetailHafiz()
    }

}
