/*
 * Shows one news item: newInstance packs the id and title into arguments, and onCreateView copies
 * them into the view model, routes its message and image events to a snackbar and the image view,
 * sets the activity's toolbar title, then starts the load and binds the model to the layout. The
 * view model comes from ViewModelProviders scoped to this fragment, so each lookup returns the
 * same instance. The fragment must be hosted by NewsActivity, since the toolbar call casts the
 * activity to it.
 */
package id.gits.feature_news.newsdetail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import id.ac.unpad.profolio.util.ext.loadImage
import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.gits.feature_news.NewsActivity
import id.gits.feature_news.databinding.NewsDetailFragmentBinding

class NewsDetailFragment : Fragment() {
    lateinit var mViewDataBinding: NewsDetailFragmentBinding
    private lateinit var viewModel: NewsDetailViewModel

    companion object {
        private const val EXTRA_NEWS_ID = "EXTRA_NEWS_ID"
        private const val EXTRA_NEWS_TITLE = "EXTRA_NEWS_TITLE"

        fun newInstance(newsId: Int, newsTitle: String) = NewsDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_NEWS_ID, newsId)
                putString(EXTRA_NEWS_TITLE, newsTitle)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run first: viewModel is lateinit and would throw if read before this assignment.
        obtainVm()

        mViewDataBinding = NewsDetailFragmentBinding.inflate(inflater, container, false)
        // Without arguments the id falls back to 0 and the title to an empty string.
        viewModel.newsId = arguments?.getInt(EXTRA_NEWS_ID) ?: 0
        viewModel.newsTitle = arguments?.getString(EXTRA_NEWS_TITLE) ?: ""

        // A null message is shown as empty snackbar text rather than being skipped.
        viewModel.eventGlobalMessage.observe(this, Observer { mViewDataBinding.root.showSnackbarDefault(it ?: "", Snackbar.LENGTH_SHORT) })
        viewModel.loadImage.observe(
            this,
            Observer<Any> { image ->
                if (image != null) {
                    mViewDataBinding.imgvNewsDetail.loadImage(image)
                }
            })

        (requireActivity() as NewsActivity).setupToolbarDetail(viewModel.newsTitle)

        // Started only after both observers are registered, so results of the load reach the
        // snackbar and image view.
        viewModel.start()
        mViewDataBinding.vm = viewModel
        return mViewDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Same provider and class as obtainVm, so this yields the instance already in use.
        viewModel = ViewModelProviders.of(this).get(NewsDetailViewModel::class.java)
    }

    fun obtainVm(): NewsDetailViewModel {
        viewModel = ViewModelProviders.of(this).get(NewsDetailViewModel::class.java)
        return viewModel
    }
}
