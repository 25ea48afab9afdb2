/*
 * Lists the view model's nav menus in a RecyclerView. Each tap writes the row's position into the
 * view model's itemNavMenuClicked, so handlers receive an index rather than an id. bind hands the
 * layout both the item and its position, which the listener passes back.
 */
package id.gits.gitsmvvmkotlin.main.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.loadImage
import id.co.lorridex.gitsutils.data.model.ItemNavMenus
import id.gits.gitsmvvmkotlin.databinding.ItemNavMenusBinding

class NavMenusAdapter(val vm: HomeViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mData = vm.navMenus

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNavMenusBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.listener = object : NavMenusListener{
            override fun onItemClick(pos: Int) {
                // The position is whatever the layout passes back, as set by bind; tapping the
                // third menu sends 2.
                vm.itemNavMenuClicked.value = pos
            }
        }

        return ItemNavMenu(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemNavMenu holders are ever created here.
        holder as ItemNavMenu
        holder.bind(mData[position], position)
    }

    class ItemNavMenu(val viewBinding: ItemNavMenusBinding): RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(obj: ItemNavMenus, position: Int){
            viewBinding.item = obj
            viewBinding.pos = position
            viewBinding.imgRecyclerMenu.loadImage(obj.image)
        }

    }

    interface NavMenusListener{
        fun onItemClick(pos: Int)
    }
}
