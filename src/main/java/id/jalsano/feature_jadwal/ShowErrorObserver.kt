/*
 * Shows an error message with a retry action in the stateful layout each time its source emits,
 * and the emitted value is ignored.
 */
package id.jalsano.feature_jadwal

import android.arch.lifecycle.Observer
import com.gturedi.views.StatefulLayout

class ShowErrorObserver<T>(override val activity: JadwalSolatActivity) : Observer<Void>, JadwalSolatActionListener {

    override fun onChanged(t: Void?) {
        // Passing this as the JadwalSolatActionListener gives the refresh listener access to the
        // activity.
        activity.findViewById<StatefulLayout>(R.id.statelayout).showError(
            "Sistem sedang dalam perbaikan", JadwalSolatRefreshClickListener(this))
    }
}
