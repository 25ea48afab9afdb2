/*
 * Holds the walkthrough's page data: startWork rebuilds a fixed list of three image and text
 * pages, then signals observers through notifyViews.
 */
package id.gits.gitsmvvmkotlin.main.walkthrough

import android.app.Application
import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.model.WalkthroughModel
import id.gits.gitsmvvmkotlin.R

class WalkthroughViewModel(val context: Application) : BaseViewModel(context) {

    /**
     * Mutable and public, because the adapter and the fragment read it directly.
     */
    val walkthroughPages: ArrayList<WalkthroughModel> = arrayListOf()
    val notifyViews = SingleLiveEvent<Void>()

    override fun startWork() {
        super.startWork()

        // startWork runs on every onCreateView. Without this clear, a view model that outlives a
        // recreated view would append again, giving six pages after one recreation.
        walkthroughPages.clear()

        walkthroughPages.add(
            WalkthroughModel(
                R.drawable.ic_walkthrough_1,
                context.getString(R.string.perbaiki_bacaan)
            )
        )

        walkthroughPages.add(
            WalkthroughModel(
                R.drawable.ic_walkthrough_2,
                context.getString(R.string.belajar_tajwid)
            )
        )

        walkthroughPages.add(
            WalkthroughModel(
                R.drawable.ic_walkthrough_3,
                context.getString(R.string.sedekah)
            )
        )

        // The signal is sent only after all three pages are added, so the adapter count read by
        // the observer is already 3.
        notifyViews.call()
    }

}
