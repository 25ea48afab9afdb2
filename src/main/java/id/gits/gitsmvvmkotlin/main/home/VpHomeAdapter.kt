/*
 * Pages the view model's vpItems in a ViewPager. Each page is inflated, bound, attached to the
 * container and returned as its own key. isViewFromObject matches that key by equality, and
 * destroyItem removes it.
 */
package id.gits.gitsmvvmkotlin.main.home

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.loadImage
import id.gits.gitsmvvmkotlin.databinding.ItemVpHomeBinding

class VpHomeAdapter(val vm: HomeViewModel) : PagerAdapter() {

    var mData = vm.vpItems

    override fun getCount(): Int {
        return mData.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val binding = ItemVpHomeBinding.inflate(LayoutInflater.from(container.context),container,false)

        binding.item = mData[position]
        binding.imgVp.loadImage(mData[position].image, binding.progbarVp)
        // Reuses the news row listener but ignores pos, using the captured page position instead,
        // so it sends the id with the title of that page.
        binding.listener = object : NewsListAdapter.ItemNewsListener{
            override fun onItemClick(id: Int, pos: Int) {
                vm.eventMoveToNewsDetail.value = arrayOf(id, mData[position].title)
            }
        }

        container.addView(binding.root)
        return binding.root
    }

    override fun getItemPosition(obj: Any): Int {
        // Makes the pager rebuild every page on each data change.
        return POSITION_NONE
    }

}
