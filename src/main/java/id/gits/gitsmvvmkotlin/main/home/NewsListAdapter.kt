/*
 * Binds the view model's news list into RecyclerView rows. A tap sends the view model a
 * two-element array of the item's id and title. The title is looked up in mData by the position
 * that bind stored in the layout.
 */
package id.gits.gitsmvvmkotlin.main.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.loadImage
import id.co.lorridex.gitsutils.data.model.ItemNews
import id.gits.gitsmvvmkotlin.databinding.ItemNewsBinding

class NewsListAdapter(val vm: HomeViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var mData = vm.newsList


    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemNewsVH
        holder.bind(mData[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNewsBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        binding.listener = object : ItemNewsListener{
            override fun onItemClick(id: Int, pos: Int) {
                // The title is looked up at click time, so pos must still index mData. For
                // example, tapping row 2 with id 17 yields [17, mData[2].title].
                vm.eventMoveToNewsDetail.value = arrayOf(id, mData[pos].title)
            }
        }

        return ItemNewsVH(binding)
    }

    class ItemNewsVH(val itemBinding: ItemNewsBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bind(obj: ItemNews,position: Int){
            // Stores the position so the listener can return it.
            itemBinding.pos = position
            itemBinding.item = obj
            itemBinding.imgvPicture.loadImage(obj.image)
        }
    }

    interface ItemNewsListener{
        fun onItemClick(id: Int, pos: Int)
    }
}
