package id.co.lorridex.gitsutils.base

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

/**
 * Builds the view model with the given creator, for view models whose constructor takes arguments.
 */
class BaseViewModelFactory<VM : ViewModel>(private val creator: () -> VM) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
}
