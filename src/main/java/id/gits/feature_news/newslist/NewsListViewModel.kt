/*
 * Fetches pages of news from the data repository and hands them to a data-bound view. loadNews
 * requests the page in bPage with the current keyword; on success the News items are mapped to
 * ItemNews and published through updateListNews, and bPage advances while a next page exists.
 * reset clears list and paging state, then reloads from page 1.
 */
package id.gits.feature_news.newslist

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.util.Log
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.BasePaginationData
import id.co.lorridex.gitsutils.data.model.ItemNews
import id.co.lorridex.gitsutils.data.model.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsListViewModel(context: Application) : BaseViewModel(context) {

    val newsList = ObservableArrayList<ItemNews>()
    val updateListNews = SingleLiveEvent<List<ItemNews>>()
    val notifyView = SingleLiveEvent<Void>()
    val moveToDetail = SingleLiveEvent<ItemNews>()
    val isRequesting = ObservableBoolean(false)
    val eventMessage = SingleLiveEvent<String>()
    /**
     * Next page to request; it only increases after a success whose response has a next page URL.
     */
    val bPage = ObservableInt(1)
    var more = false
    val notifySwiperefresh = SingleLiveEvent<Void>()


    var bKeyword = ObservableField<String>("")


    /**
     * Runs on the Default dispatcher; a null list yields an empty result, and a null cover or
     * title becomes an empty string.
     */
    suspend fun mapData(data: List<News>?): ArrayList<ItemNews> = withContext(Dispatchers.Default) {
        val items = ArrayList<ItemNews>()

        data?.let {

            for (item in it) {
                items.add(ItemNews(item.id,
                    item.coverImage ?: "",
                    item.title ?: "",
                    dateFormatFromTimeString(item.updatedAt ?: item.createdAt
                    ?: "", "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy", true),
                    ""))
            }
        }

        return@withContext items
    }

    fun reset() {
        newsList.clear()
        notifyView.call()
        isRequesting.set(false)
        // Reset before loadNews so the request asks for page 1.
        bPage.set(1)
        more = false
        loadNews()
    }


    fun loadNews() {
        getDataRepository().getNewsList("", bPage.get(), object : DataSource.GetNewsListCallback {
            override fun onFailed(statusCode: Int, errorMessage: String?) {
                eventMessage.value = errorMessage
            }

            override fun onFinish() {
                TODO("not implemented")
            }

            override fun onProgressVisibilty(showProgress: Boolean) {

                // The swipe refresh signal is sent only when progress ends.
                if (!showProgress) {
                    notifySwiperefresh.call()
                }

                isRequesting.set(showProgress)
            }

            override fun onSuccess(data: BasePaginationData<News>?, code: Int) {

                Log.d("GET_NEWS", "view model size: ${data?.listData?.size}")

                launch {
                    // Page 1 means a fresh load, so earlier items are dropped first.
                    if (bPage.get() == 1) {
                        newsList.clear()
                    }

                    // Mapped items reach observers of updateListNews; newsList is not appended
                    // here.
                    updateListNews.value = mapData(data?.listData)

                    if (data != null && data.nextPageUrl != null) {
                        more = true
                        bPage.set(bPage.get() + 1)
                    } else {
                        more = false
                    }
                }

            }


        },bKeyword.get() ?: "")
    }
}
