/*
 * Reloads the local adzan list each time the observed Void event fires.
 */
package id.jalsano.feature_jadwal

import android.arch.lifecycle.Observer

class JadwalSolatLocalAdzanObserver<T>(private val viewModel: JadwalSolatVM, private val activity: JadwalSolatActivity): Observer<Void>
{
    override fun onChanged(t: Void?) {
        // The flag is reset first because its value, now false, is passed straight into
        // getLocalAdzansList.
        activity.isNextPrevAdzan = false
        viewModel.getLocalAdzansList(null, activity.isNextPrevAdzan)
    }

}
