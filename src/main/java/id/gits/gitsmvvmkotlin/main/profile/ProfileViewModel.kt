/*
 * Holds profile fields and request status as SingleLiveEvent streams for ProfileFragment and fills
 * them from the repository's profile callback. start clears the fields, then loads only if a user
 * token exists. loadProfile can be called again to refresh.
 */
package id.gits.gitsmvvmkotlin.main.profile

import android.app.Application

import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.User

class ProfileViewModel(val context: Application) : BaseViewModel(context) {

    val userName = SingleLiveEvent<String>()
    val email = SingleLiveEvent<String>()
    val profilePicture = SingleLiveEvent<Any>()
    val eventRequesting = SingleLiveEvent<Boolean>()
    val eventMessage = SingleLiveEvent<String>()

    fun start() {
        userName.value = ""
        email.value = ""
        profilePicture.value = ""
        // With no token the fields stay blank and no request is sent.
        if (dataRepository.getUserToken().isNotEmpty())
            loadProfile()
    }

    fun loadProfile() {
        dataRepository.getUserProfile("", object : DataSource.GetUserProfileCallback {
            override fun onSuccess(data: User?, code: Int) {
                // If data is null, every field becomes null, and the fragment shows null name and
                // email as empty text.
                userName.value = data?.name
                email.value = data?.email
                profilePicture.value = data?.avatar
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                // A failure only posts the message, and the fields keep their earlier values.
                eventMessage.value = errorMessage
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                eventRequesting.value = showProgress
            }

            override fun onFinish() {
                TODO("not implemented")
            }
        })
    }
}
