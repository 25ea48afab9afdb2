/*
 * Passes the inherited dataRepository's getAllLocalSize result through for an activity to read.
 */
package id.co.lorridex.gitsutils.base

import android.app.Application

import id.co.lorridex.gitsbase.BaseViewModel

class BaseActVM(application: Application) : BaseViewModel(application) {
    fun getSize() : Int {
        return dataRepository.getAllLocalSize()
    }
}
