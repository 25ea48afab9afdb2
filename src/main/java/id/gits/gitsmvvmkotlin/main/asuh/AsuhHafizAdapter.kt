/*
 * Feeds a two-column grid of hafizh items, preceded by two header rows, from the view model's
 * observable list. Item taps are written to the view model's moveToDetail value rather than
 * handled here.
 */
package id.gits.gitsmvvmkotlin.main.asuh

import android.databinding.ObservableArrayList
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import id.ac.unpad.profolio.util.ext.loadImage
import id.co.lorridex.gitsutils.data.model.ItemHafizh
import id.gits.gitsmvvmkotlin.R
import id.gits.gitsmvvmkotlin.databinding.ItemAsuhHafizGridBinding

class AsuhHafizAdapter(
    val vm: AsuhHafizhViewModel
) :  RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    interface AsuhHafizListener {
        fun onItemClick(hafizId: Int)
    }

    /**
     * This is the same list object the fragment appends pages to, so it does not need to be copied
     * or reassigned.
     */
    val mData: ObservableArrayList<ItemHafizh> = vm.anakAsuhList

    // Two header rows precede the items
    override fun getItemCount(): Int {
        return mData.size + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AsuhHafizAdapter.ItemHafizhVH) {
            // Adapter position p shows list item p - 2. For example, position 2 shows index 0.
            holder.bind(mData[position - 2])
        } else if (holder is ItemHeaderVH) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder

        // View types equal positions, so only types 0 and 1 are headers. Every other position gets
        // its own type and its own holder.
        if (viewType != 0 && viewType != 1) {
            val binding = ItemAsuhHafizGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.listener = object : AsuhHafizListener {
                override fun onItemClick(hafizId: Int) {
                    // The tapped id goes out through LiveData, and the fragment's observer opens
                    // the detail screen.
                    vm.moveToDetail.value = hafizId
                }
            }
            vh = AsuhHafizAdapter.ItemHafizhVH(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_asuh_hafiz_header, parent, false)
            vh = AsuhHafizAdapter.ItemHeaderVH(view)

        }

        return vh
    }

    override fun getItemViewType(position: Int): Int = position

    class ItemHafizhVH(
        val itemBinding: ItemAsuhHafizGridBinding
    ) :  RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(obj: ItemHafizh) {
            itemBinding.item = obj
            itemBinding.imgvPicture.loadImage(obj.picture)
        }

    }

    class ItemHeaderVH(
        val view: View
    ) :  RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            if(position != 0) {
                // Only the second header has its text cleared. Position 0 keeps whatever text the
                // layout gives it.
                view.findViewById<TextView>(R.id.tv_header).text = ""
            }
        }

    }
}
