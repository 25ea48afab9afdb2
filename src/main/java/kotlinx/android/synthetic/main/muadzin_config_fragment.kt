/*
 * Fragment extension for the config RecyclerView; view!! throws whenever the fragment currently
 * has no view.
 */
package kotlinx.android.synthetic.main.muadzin_config_fragment

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import id.jalsano.feature_pengaturan.R

val Fragment.rec_muadzinConfig: RecyclerView get() = view!!.findViewById(R.id.rec_muadzinConfig)
