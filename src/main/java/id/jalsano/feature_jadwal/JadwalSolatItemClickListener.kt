/*
 * Receives icon taps from a list row, with its AdzanModel and position.
 */
package id.jalsano.feature_jadwal

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

interface JadwalSolatItemClickListener {
    fun onAdzanChecked(item : AdzanModel,pos : Int)
}
