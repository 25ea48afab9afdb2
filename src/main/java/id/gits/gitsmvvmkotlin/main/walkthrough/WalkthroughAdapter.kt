/*
 * Feeds the walkthrough ViewPager with one page per entry in the view model's walkthroughPages
 * list. Each page is inflated from item_walkthrough and filled with that entry's image and text.
 * Pages are added to and removed from the container by hand.
 */
package id.gits.gitsmvvmkotlin.main.walkthrough

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import id.gits.gitsmvvmkotlin.R

class WalkthroughAdapter(
    val vm: WalkthroughViewModel
) : PagerAdapter() {

    /**
     * The count is read from the shared list on every call, so notifyDataSetChanged after the list
     * is refilled picks up the new size.
     */
    override fun getCount(): Int = vm.walkthroughPages.size

    /**
     * The inflated view itself is returned as the page key, so a plain equality check is enough.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the view is added to the container explicitly below.
        val view = LayoutInflater
            .from(container.context)
            .inflate(
                R.layout.item_walkthrough,
                container,
                false
            )

        view.findViewById<ImageView>(R.id.imgv_walkthrough)
            .setImageResource(vm.walkthroughPages[position].image)
        view.findViewById<TextView>(R.id.tv_content)
            .text = vm.walkthroughPages[position].content

        container.addView(view)
        return view
    }

    // Forces every page to be recreated when the data set changes
    override fun getItemPosition(any: Any): Int = POSITION_NONE
}
