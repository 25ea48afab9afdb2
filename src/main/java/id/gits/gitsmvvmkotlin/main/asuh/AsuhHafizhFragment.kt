/*
 * Shows a searchable, pull-to-refresh grid of hafizh that loads page by page. Loading is driven
 * through the view model's LiveData: list pages arrive on updateListHafiz and are appended to
 * anakAsuhList, which the adapter reads directly. The other signals stop the refresh spinner,
 * redraw the whole grid, or open a detail screen. The first page is requested in
 * onActivityCreated. Later pages are requested by the scroll listener, and search or swipe calls
 * reset on the view model.
 */
package id.gits.gitsmvvmkotlin.main.asuh

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import id.ac.unpad.profolio.util.ext.hideKeyboard
import id.ac.unpad.profolio.util.ext.navigatorImplicit
import id.co.lorridex.gitsutils.GridSpacesItemDecoration
import id.co.lorridex.gitsutils.data.model.ItemHafizh
import id.gits.gitsmvvmkotlin.databinding.AsuhHafizhFragmentBinding

class AsuhHafizhFragment : Fragment() {

    private lateinit var viewModel: AsuhHafizhViewModel
    private lateinit var mViewDataBinding: AsuhHafizhFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        obtainVm()
        val binding = AsuhHafizhFragmentBinding.inflate(inflater, container, false)

        viewModel.notifySwiperefresh.observe(this, Observer<Void> {
            // This lambda runs only after the binding field is assigned below.
            mViewDataBinding.swipeAsuh.isRefreshing = false
        })

        viewModel.notifyView.observe(this, Observer<Void> {
            binding.recyclerAsuh.adapter?.notifyDataSetChanged()
        })

        viewModel.updateListHafiz.observe(this, Observer<List<ItemHafizh>> {
            if(it != null) {
                // The offset of 2 skips the header rows. For example, with 10 items and a new page
                // of 10, the insert starts at adapter position 12 with a count of 10.
                val start = viewModel.anakAsuhList.size + 2
                viewModel.anakAsuhList.addAll(it)

                // The first page gets a full refresh. Later pages only announce the inserted
                // range.
                if(viewModel.bPage.get() == 1) {
                    binding.recyclerAsuh.adapter?.notifyDataSetChanged()
                } else {
                    binding.recyclerAsuh.adapter?.notifyItemRangeInserted(start, it.size)
                }
            }
        })

        viewModel.moveToDetail.observe(this, Observer<Int> {
            requireContext().navigatorImplicit("id.gits.asuh_hafiz.AsuhHafizActivity") {
                // The id falls back to 0 when the emitted value is null.
                putExtra("intent-hafiz-id", it ?: 0)
            }
        })

        binding.vm = viewModel
        mViewDataBinding = binding
        setupViews()

        return mViewDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the observers are already registered when the first page
        // comes back.
        viewModel.loadHafiz()
    }

    companion object {
        fun newInstance() = AsuhHafizhFragment()
    }

    fun obtainVm() {
        viewModel = ViewModelProviders.of(this).get(AsuhHafizhViewModel::class.java)
    }

    private fun setupViews() {

        mViewDataBinding.toolbar.edtSearch.apply {
            setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    requireActivity().hideKeyboard(mViewDataBinding.root)
                    // The search action does not consume the event, because the listener returns
                    // false.
                    viewModel.reset()
                }
                false
            })
        }

        mViewDataBinding.swipeAsuh.apply {
            setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                isRefreshing = true
                viewModel.reset()
            })
        }


        mViewDataBinding.recyclerAsuh.apply {
            this@apply.adapter = AsuhHafizAdapter(viewModel)
            // With two columns and no span lookup, the two header rows share the first grid row.
            this@apply.layoutManager = GridLayoutManager(requireContext(), 2)

            this@apply.addItemDecoration(GridSpacesItemDecoration(8, false))

            // Load the next page once the list is scrolled to the bottom
            this@apply.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Paging waits while a request is in flight and stops when the view model
                    // reports no more data.
                    if(!viewModel.isRequesting.get() && viewModel.more) {
                        // The check asks whether the list can scroll further down. dy != 0 skips
                        // callbacks that fire without any actual scrolling.
                        if (!recyclerView.canScrollVertically(1) && dy != 0) {
                            viewModel.loadHafiz()
                        }
                    }
                }
            })
        }

    }

}
