/*
 * Shows the paged news list by wiring the view model's LiveData to the swipe layout, the
 * RecyclerView adapter and navigation, then setting up pull-to-refresh and scroll-triggered
 * paging. onCreateView must obtain the view model first, and onActivityCreated starts the first
 * load. Later pages are requested from the scroll listener while the view model reports more data
 * and no request in flight.
 */
package id.gits.feature_news.newslist

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.gits.feature_news.NewsActivity
import id.gits.feature_news.databinding.NewsListFragmentBinding

class NewsListFragment : Fragment() {

    companion object {
        fun newInstance() = NewsListFragment()
    }

    private lateinit var viewModel: NewsListViewModel
    private lateinit var mViewDataBinding: NewsListFragmentBinding


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must run first, because every observer and the binding below read viewModel.
        obtainVm()

        val binding = NewsListFragmentBinding.inflate(inflater, container, false).apply {
            viewModel.notifySwiperefresh.observe(this@NewsListFragment, Observer {
                swipeNewsList.isRefreshing = false
            })
            viewModel.notifyView.observe(this@NewsListFragment, Observer {
                recyclerNewsList.adapter?.notifyDataSetChanged()
            })
            viewModel.updateListNews.observe(this@NewsListFragment, Observer {
                it?.let { items ->
                    val lastSize = viewModel.newsList.size + 1
                    viewModel.newsList.addAll(items)//for trigger databinding
                    // On page 1 the whole list is redrawn; later pages are announced as a ranged
                    // insert.
                    if (viewModel.bPage.get() == 1) {
                        requireActivity().runOnUiThread {
                            recyclerNewsList.adapter?.notifyDataSetChanged()

                        }
                    } else {
                        recyclerNewsList.adapter?.notifyItemRangeInserted(lastSize, it.size)

                    }
                }
            })
            viewModel.moveToDetail.observe(this@NewsListFragment, Observer {
                (requireActivity() as NewsActivity).apply {
                    // Requires the host activity to be NewsActivity; a null item falls back to id
                    // 0 and an empty title.
                    replaceFragmentNewsDetail(
                            it?.id ?: 0,
                            (it?.title ?: "")
                    )
                }
            })
            vm = viewModel
            // Set before setupViews, which reads mViewDataBinding.
            mViewDataBinding = this@apply

            (requireActivity() as NewsActivity).setupToolbarSearch()
            setupViews()
        }
        return mViewDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs the initial load after onCreateView has attached the adapter and observers.
        viewModel.loadNews()
    }

    private fun setupViews() {
        mViewDataBinding.swipeNewsList.apply {
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    isRefreshing = true
                    // The spinner is turned off again by the notifySwiperefresh observer.
                    viewModel.reset()
                }

            })
        }
        mViewDataBinding.recyclerNewsList.apply {
            adapter = ListNewsAdapter(viewModel)
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Pull-to-refresh is enabled only while the header at position 0 is fully
                    // visible.
                    mViewDataBinding.swipeNewsList.isEnabled =
                            layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    val visibleItem = layoutManager.childCount
                    val totalItem = layoutManager.itemCount
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    // load the next page once the end of the list is reached
                    if (!viewModel.isRequesting.get() && viewModel.more) {
                        // True once the last item is on screen: 5 children starting at first
                        // visible 16 in 21 items gives 21 >= 21.
                        if (visibleItem + firstVisible >= totalItem) {
                            // Skips RecyclerView.NO_POSITION (-1), returned when no item is laid
                            // out.
                            if (firstVisible >= 0) {
                                viewModel.loadNews()
                            }

                        }
                    }

                }
            })
        }
    }

    fun obtainVm(): NewsListViewModel {
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(NewsListViewModel::class.java)
        return viewModel
    }
}
