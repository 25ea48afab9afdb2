/*
 * Forwards a click to refresh on the activity exposed by the given JadwalSolatActionListener.
 */
package id.jalsano.feature_jadwal

import android.view.View

class JadwalSolatRefreshClickListener(private val owner: JadwalSolatActionListener): View.OnClickListener
{
    override fun onClick(view: View?) {
        with(owner.activity) {
            refresh()
        }
    }

}
