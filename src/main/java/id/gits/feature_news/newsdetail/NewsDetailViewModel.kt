/*
 * Loads one news item by newsId through dataRepository and exposes it to data binding as
 * observable title, content and date fields, plus a single-shot event carrying the cover image.
 * isRequesting mirrors the progress callback, and failures post their message to
 * eventGlobalMessage from the base class. newsId has to be set before start is called, since the
 * request reads it then.
 */
package id.gits.feature_news.newsdetail

import android.app.Application
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.News

class NewsDetailViewModel(context: Application) : BaseViewModel(context) {

    var newsId: Int = 0
    var newsTitle: String = ""

    val isRequesting = ObservableBoolean(false)

    val bTitle = ObservableField<String>()
    val bContent = ObservableField<String>()
    val bDate = ObservableField<String>()

    val loadImage = SingleLiveEvent<Any>()

    private fun loadDetailNews() {
        // The first argument is passed as an empty string.
        dataRepository.getNewsDetail("", newsId, object : DataSource.GetNewsDetailCallback {
            override fun onProgressVisibilty(showProgress: Boolean) {
                isRequesting.set(showProgress)
            }

            override fun onSuccess(data: News?, code: Int) {
                data?.let {
                    loadImage.value = it.coverImage
                    // Prefers updatedAt, then createdAt, then an empty string; the value is
                    // converted from "yyyy-MM-dd HH:mm:ss" to day, full month name and year.
                    val date = it.updatedAt ?: it.createdAt ?: ""
                    bDate.set(date.dateFormatFromTimeString("yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy", true))
                    bTitle.set(it.title)
                    bContent.set(it.content)
                }
            }

            override fun onFinish() {

            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                // errorMessage may be null, which the fragment shows as empty text.
                eventGlobalMessage.value = errorMessage
            }

        })
    }

    fun start() {
        loadDetailNews()
    }
}
