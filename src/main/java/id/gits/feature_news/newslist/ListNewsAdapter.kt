/*
 * Feeds a RecyclerView with one header row followed by the news items in the view model's list.
 * onCreateViewHolder picks the holder from the view type, and onBindViewHolder shifts the position
 * by one to index the list. A click on a news row writes that item into the view model's
 * moveToDetail, which the hosting screen observes.
 */
package id.gits.feature_news.newslist

import android.databinding.ObservableArrayList
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.loadImage
import id.co.lorridex.gitsutils.data.model.ItemNews
import id.gits.feature_news.R
import id.gits.feature_news.databinding.ItemNewsListBinding

class ListNewsAdapter(val vm: NewsListViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Same list object the view model owns, so items added to it elsewhere show up here once the
     * adapter is notified.
     */
    val newsList: ObservableArrayList<ItemNews> = vm.newsList

    // position 0 is the header, news items follow it
    override fun getItemCount(): Int {
        return newsList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemNewsVH) {
            // Subtract one for the header: adapter position 1 binds newsList[0].
            holder.bind(newsList[position - 1])
        } else if (holder is ItemNewsHeaderVH) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_header, parent, false)
            holder = ItemNewsHeaderVH(view)
        } else {
            val binding = ItemNewsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.listener = object : NewsListener {
                override fun onItemClick(newsItem: ItemNews) {
                    // Setting the LiveData value is what opens the detail screen, through the
                    // fragment's moveToDetail observer.
                    vm.moveToDetail.value = newsItem
                }
            }
            holder = ItemNewsVH(binding)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 yields type 0, the header; each other position gets its own type, and
        // onCreateViewHolder builds all of those as news rows.
        return position
    }

    interface NewsListener {
        fun onItemClick(newsItem: ItemNews)
    }

    class ItemNewsHeaderVH(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
        }
    }

    class ItemNewsVH(private val itemBinding: ItemNewsListBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(obj: ItemNews) {
            itemBinding.item = obj
            itemBinding.imgvPicture.loadImage(obj.image)
        }
    }
}
