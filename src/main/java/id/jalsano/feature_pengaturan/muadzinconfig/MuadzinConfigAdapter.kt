/*
 * Supplies the muadzin list with a constant ten rows, each inflated from muadzin_config_item
 * without being attached to the parent, since the RecyclerView attaches it itself; rows are shown
 * as inflated, with nothing bound per position.
 */
package id.jalsano.feature_pengaturan.muadzinconfig

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.jalsano.feature_pengaturan.R

class MuadzinConfigAdapter : RecyclerView.Adapter<MuadzinConfigAdapter.ItemHolder>() {

    override fun getItemCount(): Int {
        return 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.muadzin_config_item, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {

    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
