/*
 * Fragment extension properties for the settings switch and the config container; view!! throws a
 * NullPointerException while the fragment has no view.
 */
package kotlinx.android.synthetic.main.pengaturan_fragment

import android.support.v4.app.Fragment
import android.view.View
import android.widget.Switch
import id.jalsano.feature_pengaturan.R

val Fragment.lin_pengaturan_muadzinConfigContainer: View get() = view!!.findViewById(R.id.lin_pengaturan_muadzinConfigContainer)
val Fragment.switch_pengaturan: Switch get() = view!!.findViewById(R.id.switch_pengaturan)
