/*
 * Turns an RxJava Single's callbacks into four hooks, mapping each kind of failure to a status
 * code and text.
 */
package id.co.lorridex.gitsutils.data.source.remote

import com.google.gson.JsonParser
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException

/**
 * Splits a remote answer into success or error (status code and the server's message), and then
 * always reports completion.
 */
abstract class SingleRemoteCallback<M : Any> : SingleObserver<M> {

    abstract fun onAddSubscribe(disposable: Disposable)

    abstract fun onApiSucess(data: M)

    abstract fun onApiError(code: Int, errorMessage: String)

    abstract fun onCompleted()

    override fun onSubscribe(d: Disposable) {
        onAddSubscribe(d)
    }

    /**
     * Success and completion run in that order, on the thread that delivered the result.
     */
    override fun onSuccess(t: M) {
        onApiSucess(t)
        onCompleted()
    }

    /**
     * Network failures get -1 and a fixed connection message; other non-HTTP errors get -1 and
     * their own message.
     */
    override fun onError(e: Throwable) {
        when (e) {
            is HttpException -> onApiError(e.code(), errorMessage(e))
            is IOException -> onApiError(-1, "Pastikan Koneksi Internet Anda Menyala")
            else -> onApiError(-1, e.message ?: "Terjadi kesalahan")
        }
        onCompleted()
    }

    private fun errorMessage(e: HttpException): String {
        return try {
            // Any failure here (no body, non-JSON, no message field) falls back to the HTTP status
            // text.
            JsonParser.parseString(e.response()?.errorBody()?.string()).asJsonObject.get("message").asString
        } catch (ex: Exception) {
            e.message()
        }
    }
}
