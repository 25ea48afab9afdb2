/*
 * Fills a RecyclerView from the view model's ustadz list. Each row binds its item, loads the
 * picture and, on tap, reports the item's id through the view model's eventOnUstadzclick.
 */
package id.gits.gitsmvvmkotlin.main.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.loadImage
import id.co.lorridex.gitsutils.data.model.ItemUstadz
import id.gits.gitsmvvmkotlin.databinding.ItemUstadzBinding

class UstadzListAdapter (val vm: HomeViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Captured once when the adapter is built, so a later reassignment of vm.ustadzList is not
     * reflected.
     */
    var mData = vm.ustadzList


    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemUstadzVH
        holder.bind(mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUstadzBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // One listener is made per created view, and it does not depend on the row it ends up
        // bound to.
        binding.listener = object : ItemUstadzListener{
            override fun onItemClick(id: Int) {
                vm.eventOnUstadzclick.value = id
            }
        }
        return ItemUstadzVH(binding)
    }

    class ItemUstadzVH(val itemBinding: ItemUstadzBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(obj: ItemUstadz){
            itemBinding.item = obj
            itemBinding.imgvPicture.loadImage(obj.picture)
        }
    }

    interface ItemUstadzListener{
        fun onItemClick(id : Int)
    }


}
