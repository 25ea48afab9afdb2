package id.co.lorridex.gitsbase

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import id.co.lorridex.gitsutils.Injection
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's view models: the repository, the global message and progress events, and a
 * coroutine scope on the main thread that ends with the view model.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    private val viewModelJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + viewModelJob

    @JvmField
    val dataRepository: DataRepository = Injection.provideGitsRepository(application)

    val eventGlobalMessage = SingleLiveEvent<String>()

    val eventShowProgress = SingleLiveEvent<Boolean>()

    fun getDataRepository(): DataRepository = dataRepository

    open fun startWork() {
    }

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
