/*
 * Runs the base class startWork and then writes a debug log line; the fragment calls it on each
 * view creation.
 */
package id.jalsano.feature_pengaturan.muadzinconfig

import android.app.Application
import android.util.Log

import id.co.lorridex.gitsbase.BaseViewModel

class MuadzinConfigVM(application: Application) : BaseViewModel(application) {

    override fun startWork() {
        super.startWork()
        Log.d("DEBUG ", "IT'S WORK BRO")
    }
}
