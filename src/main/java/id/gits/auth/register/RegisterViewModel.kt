/*
 * Holds the registration form state and sends the sign-up request through the repository.
 * validateFields checks the raw field strings and returns an empty string when they pass. The
 * caller then fills registerModel and calls register, which sends that model. register relays
 * progress, failures and success text through single-shot events. The two reveal flags only store
 * toggle state for the view.
 */
package id.gits.auth.register

import android.app.Application

import id.ac.unpad.profolio.util.ext.isEmailValid
import id.ac.unpad.profolio.util.ext.isValidPassword
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.param.RegisterModel

class RegisterViewModel(val context: Application) : BaseViewModel(context){

    var showedPassword : Boolean
    var showedRepassword : Boolean
    val eventMessages : SingleLiveEvent<String>
    val isRequesting : SingleLiveEvent<Boolean>
    /**
     * Starts as a default RegisterModel; register() sends whatever the caller has put here by that
     * time.
     */
    var registerModel : RegisterModel
    val registerSuccess : SingleLiveEvent<String>

    init {
        showedPassword = false
        showedRepassword = false
        eventMessages = SingleLiveEvent()
        isRequesting = SingleLiveEvent()
        registerModel = RegisterModel()
        registerSuccess = SingleLiveEvent()
    }

    /**
     * Checks stop at the first failure: any empty field, then email format, then a password of at
     * least 6 characters that also passes isValidPassword, and only then a match with the repeat
     * field. For example, every field filled except hp gives the incomplete-data message, even if
     * the passwords differ.
     */
    fun validateFields(email : String, fullname: String, password:String, repassword: String, hp : String) : String{
        var msg = ""
        if (email.isNotEmpty() && fullname.isNotEmpty() && password.isNotEmpty() && repassword.isNotEmpty() && hp.isNotEmpty()){
            if (email.isEmailValid()){
                if (password.length>=6 && password.isValidPassword()){
                    if (password != repassword){
                        msg = "Kata sandi dan Ulangi kata sandi anda tidak sama"
                    }
                }else{
                    msg = "Kata sandi minimal berisi 6 karakter, dengan kombinasi huruf besar, huruf kecil, simbol, dan angka."
                }
            }else{
                msg = "Mohon isi email dengan format yang benar"
            }
        }else{
            msg = "Mohon lengkapi semua data"
        }
        return msg
    }

    fun register(){
        dataRepository.register(registerModel, object : DataSource.RegisterCallback{
            override fun onFinish() {
                TODO("not implemented")
            }

            // The progress flag drives the fragment's progress bar and the button label.
            override fun onProgressVisibilty(showProgress: Boolean) {
                isRequesting.value = showProgress
            }

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                eventMessages.value = errorMessage
            }

            // The server's string is passed on unchanged; the fragment shows it and then navigates
            // to login.
            override fun onSuccess(data: String?, code: Int) {
                registerSuccess.value = data
            }
        })
    }

}
