/*
 * Binds each AdzanModel in a fixed list to an inflated JadwalSolatItemBinding row showing a title,
 * a time, and one of three status icons picked from the model's flags. The time text follows the
 * device's 12- or 24-hour setting. Taps on any icon go to the supplied
 * JadwalSolatItemClickListener with the item and its position, and the adapter changes no data
 * itself.
 */
package id.jalsano.feature_jadwal

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import id.ac.unpad.profolio.util.ext.gone
import id.ac.unpad.profolio.util.ext.visible
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.jalsano.feature_jadwal.databinding.JadwalSolatItemBinding

/**
 * The list is used as given, so adapter positions are indices straight into it.
 */
class JadwalSolatAdapter(
        private val data : List<AdzanModel>,
        private val itemClickListener: JadwalSolatItemClickListener,
        private val context : Context) : RecyclerView.Adapter<JadwalSolatAdapter.ItemHolder>() {

    override fun onBindViewHolder(holder: ItemHolder, pos: Int) {
        holder.bindItem(data[pos],itemClickListener,pos,context)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = JadwalSolatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    class ItemHolder(val jadwalSolatItemBinding : JadwalSolatItemBinding) : RecyclerView.ViewHolder(jadwalSolatItemBinding.root) {
        fun bindItem(item : AdzanModel , itemClickListener: JadwalSolatItemClickListener,pos: Int,context : Context) {

            // Shown as stored when the device uses 24-hour time, otherwise converted to 12-hour time
            val formattedOriginalTime = if(DateFormat.is24HourFormat(context)) {
                item.originalTime
            } else {
                String().dateFormatFromTimeString(item.originalTime, "HH:mm","hh:mm aa",false)
            }

            jadwalSolatItemBinding.apply {
                setVariable(BR.title, item.title)
                setVariable(BR.time, formattedOriginalTime)

                // The flag checks run in this order, so when several are true the last true one
                // wins: isSound, then isSilent, then isVibrate. When none is true, the icons keep
                // their visibility from the view's previous bind.
                if(item.isVibrate) {
                    imgJadwalVibrate.visible()
                    imgJadwalSoundOff.gone()
                    imgJadwalSoundOn.gone()
                }

                if (item.isSilent) {
                    imgJadwalVibrate.gone()
                    imgJadwalSoundOff.visible()
                    imgJadwalSoundOn.gone()
                }

                if (item.isSound) {
                    imgJadwalVibrate.gone()
                    imgJadwalSoundOff.gone()
                    imgJadwalSoundOn.visible()
                }

                // All three icons send the same callback, and pos is the index captured at bind
                // time.
                imgJadwalSoundOn.setOnClickListener {
                    itemClickListener.onAdzanChecked(item, pos)
                }

                imgJadwalSoundOff.setOnClickListener {
                    itemClickListener.onAdzanChecked(item,pos)
                }

                imgJadwalVibrate.setOnClickListener {
                    itemClickListener.onAdzanChecked(item, pos)
                }
                // This applies the bound variables now instead of on the next frame.
                executePendingBindings()

            }

        }
    }

    override fun onViewRecycled(holder: ItemHolder) {
        super.onViewRecycled(holder)
        holder.jadwalSolatItemBinding.apply {
            // Only the title and time are cleared here, while icon visibility and click listeners
            // stay until the next bindItem.
            setVariable(BR.title, null)
            setVariable(BR.time, null)
            executePendingBindings()
        }
    }

}
