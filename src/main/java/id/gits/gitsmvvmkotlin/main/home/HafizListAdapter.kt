/*
 * Shows the view model's hafizh list in a RecyclerView. Each row is a data-bound layout, and its
 * click listener pushes the item's id into the view model's eventMoveToHafizDetail. bind fills in
 * the item and loads its picture.
 */
package id.gits.gitsmvvmkotlin.main.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.loadImage
import id.co.lorridex.gitsutils.data.model.ItemHafizh
import id.gits.gitsmvvmkotlin.databinding.ItemHaifzhBinding

class HafizListAdapter(val vm: HomeViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * This is read once at construction, so a later reassignment of vm.hafizhList is not seen
     * here.
     */
    var mData = vm.hafizhList

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This smart cast holds because every holder comes from onCreateViewHolder, so it is
        // always an ItemHafizhVH.
        holder as ItemHafizhVH
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHaifzhBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        binding.listener = object : ItemHafizhListener{
            override fun onItemClick(id: Int) {
                vm.eventMoveToHafizDetail.value = id
            }
        }
        return ItemHafizhVH(binding)
    }

    class ItemHafizhVH(val itemBinding: ItemHaifzhBinding): RecyclerView.ViewHolder(itemBinding.root){
        fun bind(obj: ItemHafizh){
            itemBinding.item = obj
            itemBinding.imgvPicture.loadImage(obj.picture)
        }
    }

    interface ItemHafizhListener{
        fun onItemClick(id : Int)
    }

}
