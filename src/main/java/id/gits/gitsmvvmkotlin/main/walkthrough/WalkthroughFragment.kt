/*
 * Shows the walkthrough screen: a pager of pages, a row of indicator dots and two buttons.
 * onCreateView obtains the view model and starts its work. startWork fills the page list and fires
 * notifyViews, whose observer refreshes the adapter and builds the indicator row. A page-change
 * listener then moves the active dot. Both buttons go through auth, differing only in the flag
 * they pass.
 */
package id.gits.gitsmvvmkotlin.main.walkthrough

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import id.ac.unpad.profolio.util.ext.navigatorImplicit
import id.ac.unpad.profolio.util.ext.setupViewPagerIndicator
import id.gits.gitsmvvmkotlin.R

class WalkthroughFragment : Fragment(), WalkthroughUserActionListener {

    companion object {
        fun newInstance() = WalkthroughFragment()
    }

    /**
     * Assigned in obtainVm during onCreateView, before setupViews hands it to the adapter.
     */
    private lateinit var viewModel: WalkthroughViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        obtainVm()
        return inflater.inflate(R.layout.walkthrough_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun auth(isLogin: Boolean) {
        // The flag travels as the "is-login-first" extra, set inside the lambda given to
        // navigatorImplicit.
        requireActivity().navigatorImplicit(
            "id.gits.auth.AuthActivity",
            284,
            false
        ) {
            putExtra(
                "is-login-first", isLogin
            )
        }
    }

    private fun setupViews() {
        // btn_masuk passes true and btn_daftar passes false to the same auth call.
        view!!.findViewById<Button>(R.id.btn_masuk).setOnClickListener {
            auth(true)
        }

        view!!.findViewById<Button>(R.id.btn_daftar).setOnClickListener {
            auth(false)
        }

        view!!.findViewById<ViewPager>(R.id.viewpager_walkthrough).let { vp ->
            vp.adapter = WalkthroughAdapter(viewModel)

            vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    view!!.findViewById<LinearLayout>(R.id.lin_vp_indicator).let {
                        // Nothing is done until the notifyViews observer has built the indicator
                        // row.
                        if (it.childCount > 0) {
                            // Every dot is first reset to inactive. getChildAt returns null past
                            // the child count, so ?.let skips indices with no dot.
                            for (i in 0..viewModel.walkthroughPages.lastIndex) {
                                it.getChildAt(i)?.let {
                                    (it as ImageView)
                                        .setImageDrawable(
                                            ContextCompat
                                                .getDrawable(
                                                    it.context,
                                                    R.drawable.walkthrough_inactive_indicator
                                                )
                                        )
                                }
                            }

                            // Only the selected dot is then made active. With three pages,
                            // selecting position 1 leaves dots 0 and 2 inactive and dot 1 active.
                            it.getChildAt(position)?.let {
                                (it as ImageView)
                                    .setImageDrawable(
                                        ContextCompat
                                            .getDrawable(
                                                it.context,
                                                R.drawable.walkthrough_active_indicator
                                            )
                                    )
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit

            })
        }

    }

    private fun obtainVm() {
        // This runs before onCreateView returns a view, yet the observer dereferences view!!, so
        // it must only fire once the view exists.
        viewModel = ViewModelProviders.of(this).get(WalkthroughViewModel::class.java).also { vm ->
            vm.notifyViews.observe(this, Observer {
                view!!.findViewById<ViewPager>(R.id.viewpager_walkthrough)
                    .adapter?.notifyDataSetChanged()

                view!!.findViewById<LinearLayout>(R.id.lin_vp_indicator)
                    .setupViewPagerIndicator(
                        view!!.findViewById<ViewPager>(R.id.viewpager_walkthrough).adapter?.count ?: 1,
                        0,
                        R.drawable.walkthrough_active_indicator,
                        R.drawable.walkthrough_inactive_indicator
                    )
            })

            vm.startWork()
        }
    }

}
