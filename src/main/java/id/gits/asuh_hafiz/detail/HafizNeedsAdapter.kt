/*
 * Shows the view model's monthly needs list under one fixed header row. The header sits at
 * position 0, and each later position shows the need at position minus one. onCreateViewHolder
 * picks a holder type by view type, and onBindViewHolder picks what to bind by holder class. The
 * header row gets fixed title and action texts and is handed this adapter's listener.
 */
package id.gits.asuh_hafiz.detail

import android.databinding.ObservableArrayList
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import id.co.lorridex.gitsutils.data.model.ItemHafizNeeds
import id.gits.asuh_hafiz.R
import id.gits.asuh_hafiz.databinding.ItemHafizNeedsBinding

class HafizNeedsAdapter(val vm: DetailAsuhHafizViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list object as vm.listNeeds, so the row count and contents follow what the
     * view model holds at the time of each call.
     */
    val mData: ObservableArrayList<ItemHafizNeeds> = vm.listNeeds
    val listener: HafizNeedsListener = object : HafizNeedsListener {
        override fun collapseOrExpand(expand: Boolean) {

        }

    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int {
        return mData.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemNeedsVH) {
            // Positions are shifted by one past the header: position 1 binds mData[0], and with 3
            // needs position 3 binds mData[2].
            holder.bind(mData[position - 1])
        } else {
            (holder as ItemHeaderVH).bind(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ItemHeaderVH(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_hafiz_detail_header, parent, false
                    )
                )
            }
            else -> {
                val binding = ItemHafizNeedsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemNeedsVH(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type equals the position, so only position 0 reaches the header branch in
        // onCreateViewHolder and every other position gets a needs row.
        return position
    }

    interface HafizNeedsListener {
        fun collapseOrExpand(expand: Boolean)
    }

    /**
     * Holds the data binding for one need and hands it the item, which the layout binds to.
     */
    class ItemNeedsVH(val viewBind: ItemHafizNeedsBinding) :
        RecyclerView.ViewHolder(viewBind.root) {
        fun bind(obj: ItemHafizNeeds) {
            viewBind.item = obj
        }
    }

    class ItemHeaderVH(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(listener: HafizNeedsListener) {
                // Both texts are fixed strings, not taken from mData.
                view.findViewById<TextView>(R.id.tv_header_title).text = "Kebutuhan bulanan"

            view.findViewById<TextView>(R.id.tv_header_action).text = "Lihat detail"

            view.findViewById<TextView>(R.id.tv_header_action).setOnClickListener {
            }

        }
    }


}
