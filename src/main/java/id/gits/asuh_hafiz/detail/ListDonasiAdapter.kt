/*
 * Shows vm.listDonasi as a list of donation history rows, one data-bound ItemDonasiVH per entry,
 * with the donor image loaded apart from the binding.
 */
package id.gits.asuh_hafiz.detail

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import id.ac.unpad.profolio.util.ext.loadImage
import id.co.lorridex.gitsutils.data.model.ItemHistoryDonasi
import id.gits.asuh_hafiz.databinding.ItemHistoryDonasiBinding

class ListDonasiAdapter(val vm: DetailAsuhHafizViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        // Reads the view model's list on each call, so the count follows its current size.
        return vm.listDonasi.size
    }

    /**
     * onCreateViewHolder only ever returns ItemDonasiVH, so this cast holds for every position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemDonasiVH).bind(vm.listDonasi[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHistoryDonasiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemDonasiVH(binding)
    }

    class ItemDonasiVH(val viewBind: ItemHistoryDonasiBinding) :
        RecyclerView.ViewHolder(viewBind.root) {
        fun bind(obj: ItemHistoryDonasi) {
            viewBind.item = obj
            // The donor image is loaded by the loadImage extension, not through the item binding.
            viewBind.imgvDonator.loadImage(obj.donatorImage)
        }
    }
}
