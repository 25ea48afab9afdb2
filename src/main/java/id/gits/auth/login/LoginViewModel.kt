/*
 * Validates the login form and sends the login request through the repository, turning the
 * repository callback into single-shot events that a view can observe. validateFields returns an
 * empty string when the input passes and otherwise one message for the first failed check. login
 * wraps the credentials in a LoginParam. Progress goes to isRequesting and failures go to
 * eventMessage. On success the token and id are stored before eventLoginSuccess fires.
 */
package id.gits.auth.login

import android.app.Application

import id.ac.unpad.profolio.util.ext.isEmailValid
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.LoginResponse
import id.co.lorridex.gitsutils.data.model.param.LoginParam

class LoginViewModel(val context: Application) : BaseViewModel(context){

    /**
     * Starts false; nothing in this class reads or changes it, so it only holds toggle state for a
     * view.
     */
    var showedPassword : Boolean
    val eventMessage : SingleLiveEvent<String>
    val isRequesting : SingleLiveEvent<Boolean>
    val eventLoginSuccess : SingleLiveEvent<Void>

    init {
        showedPassword = false
        eventMessage = SingleLiveEvent()
        isRequesting = SingleLiveEvent()
        eventLoginSuccess = SingleLiveEvent()
    }

    /**
     * Checks run from broadest to narrowest and stop at the first failure: any empty field, then
     * email format, then a password length of at least 6. For example, a valid email with "12345"
     * yields the length message, and a 6-character password passes.
     */
    fun validateFields(email : String, password:String) : String{
        var msg = ""
        if (email.isNotEmpty() && password.isNotEmpty()){
            if (email.isEmailValid()){
                if (password.length>=6){

                }else{
                    msg = "Kata sandi minimal berisi 8 karakter, dengan kombinasi huruf besar, huruf kecil, simbol, dan angka."
                }
            }else{
                msg = "Mohon isi email dengan format yang benar"
            }
        }else{
            msg = "Mohon lengkapi semua data"
        }
        return msg
    }


    fun login(email: String, password: String, rememberMe: Int) {
        val param = LoginParam(email,password,"asal",rememberMe)
        dataRepository.login(param, object : DataSource.LoginCallback{
            override fun onFinish() {
            }

            override fun onProgressVisibilty(showProgress: Boolean) {
                isRequesting.value = showProgress
            }

            override fun onFailed(statusCode : Int, errorMessage : String?) {
                eventMessage.value = errorMessage
            }

            override fun onSuccess(data : LoginResponse?, code : Int) {
                // The save calls run even when data is null; the elvis fallbacks then supply the
                // token and an id of 0.
                dataRepository.saveUserToken(data?.token ?: "")
                dataRepository.saveUserId((data?.id ?: 0).toString())
                // Fired only after both saves, so an observer reacting to success can already read
                // the stored token and id.
                eventLoginSuccess.call()
            }
        })

    }

}
