/*
 * Loads a paginated, keyword-filtered list of hafiz from the repository and turns each one into a
 * display item. loadHafiz requests the page held in bPage. On success, a coroutine maps the
 * results off the main thread, posts them through updateListHafiz, then moves bPage forward when
 * another page exists. reset clears the list and paging state before reloading page 1.
 */
package id.gits.gitsmvvmkotlin.main.asuh

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import id.ac.unpad.profolio.util.ext.calculateProgressInPercent
import id.ac.unpad.profolio.util.ext.convertToRupiah
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.BasePaginationData
import id.co.lorridex.gitsutils.data.model.Hafiz
import id.co.lorridex.gitsutils.data.model.ItemHafizh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AsuhHafizhViewModel(val context: Application) : BaseViewModel(context) {
    val anakAsuhList = ObservableArrayList<ItemHafizh>()
    val updateListHafiz = SingleLiveEvent<List<ItemHafizh>>()
    val notifyView = SingleLiveEvent<Void>()
    val moveToDetail = SingleLiveEvent<Int>()
    val isRequesting = ObservableBoolean(false)
    val eventMessage = SingleLiveEvent<String>()
    val bPage = ObservableInt(1)
    /**
     * Becomes true only after a response reports a next page URL. Otherwise it is false.
     */
    var more = false
    val notifySwiperefresh = SingleLiveEvent<Void>()
    var bKeyword = ObservableField("")

    /**
     * Runs on Dispatchers.Default. Null or empty input yields an empty list. A missing id becomes
     * 0, missing strings become empty, and missing amounts become 0.0 before the percentage is
     * computed.
     */
    suspend fun mapData(data: MutableList<Hafiz>?): ArrayList<ItemHafizh> {
        return withContext(Dispatchers.Default) {
            val itemHafizh = ArrayList<ItemHafizh>()
            if (!data.isNullOrEmpty()){
                for (d in data) {
                    itemHafizh.add(
                        ItemHafizh(
                            id = d.id ?: 0,
                            picture = d.avatar ?: "",
                            name = d.name ?: "",
                            panti = d.panti?.name ?: "",
                            progress = calculateProgressInPercent(d.donationProgress?:0.0, d.donationTarget?:0.0),
                            progressString = "${calculateProgressInPercent(d.donationProgress?:0.0, d.donationTarget?:0.0)}%",
                            total = convertToRupiah(d.donationTarget, true)
                        )
                    )
                }
            }
            itemHafizh
        }
    }

    /**
     * Paging is reset before loadHafiz so that the request it sends uses page 1 with no leftover
     * more flag.
     */
    fun reset(){
        anakAsuhList.clear()
        notifyView.call()
        isRequesting.set(false)
        bPage.set(1)
        more = false
        loadHafiz()
    }

    fun loadHafiz() {
        getDataRepository().getHafizList(
            "",
            page = bPage.get(),
            callback = object : DataSource.GetHafizListCallback {
                override fun onFailed(statusCode: Int, errorMessage: String?) {
                    eventMessage.value = errorMessage
                }

                override fun onFinish() {
                   TODO("not implemented")
                }

                // When progress hides, notifySwiperefresh fires so the view can stop its refresh
                // indicator. isRequesting always mirrors the flag.
                override fun onProgressVisibilty(showProgress: Boolean) {
                    if (!showProgress)
                        notifySwiperefresh.call()
                    isRequesting.set(showProgress)
                }

                override fun onSuccess(data: BasePaginationData<Hafiz>?, code: Int) {
                    launch {
                        // Page 1 means a fresh load, so old items are dropped instead of appended
                        // to.
                        if (bPage.get() == 1) {
                            anakAsuhList.clear()
                        }
                        updateListHafiz.value = mapData(data?.listData)

                        // A non-null nextPageUrl advances the page. For example, after page 1
                        // loads, bPage becomes 2, and the next loadHafiz call fetches page 2.
                        if (data?.nextPageUrl != null) {
                            more = true
                            bPage.set(bPage.get() + 1)
                        } else {
                            more = false
                        }
                    }
                }
            },
            keyword = bKeyword.get() ?: ""
        )
    }
}
