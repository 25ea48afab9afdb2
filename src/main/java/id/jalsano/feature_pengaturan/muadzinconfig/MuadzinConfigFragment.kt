/*
 * Shows the muadzin configuration screen: on view creation it gets its view model and then fills
 * the RecyclerView with a divider-separated list from MuadzinConfigAdapter. The view model comes
 * from a factory that builds it with the application instance taken from GitsApplication.
 */
package id.jalsano.feature_pengaturan.muadzinconfig

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.gits.gitsmvvmkotlin.GitsApplication
import id.co.lorridex.gitsutils.base.BaseViewModelFactory
import id.co.lorridex.gitsutils.widget.DividerItemDecoration
import id.jalsano.feature_pengaturan.R
import id.jalsano.feature_pengaturan.databinding.MuadzinConfigFragmentBinding
import kotlinx.android.synthetic.main.muadzin_config_fragment.*

class MuadzinConfigFragment : Fragment() {

    private lateinit var muadzinViewBinding : MuadzinConfigFragmentBinding
    private lateinit var muadzinViewModel : MuadzinConfigVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        muadzinViewBinding = MuadzinConfigFragmentBinding.inflate(inflater, container, false)
        return muadzinViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupMuadzinList()
    }

    private fun setupViewModel() {
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet; startWork still runs on every view creation, including when the view is
        // rebuilt after returning from the back stack.
        muadzinViewModel = ViewModelProviders.of(this, BaseViewModelFactory { MuadzinConfigVM(GitsApplication.instance) })
            .get(MuadzinConfigVM::class.java)
        muadzinViewModel.startWork()
    }

    private fun setupMuadzinList() {
        rec_muadzinConfig.apply {
            // Allowed because the adapter's item count never changes.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line), false, false))
            adapter = MuadzinConfigAdapter()
        }
    }

    companion object {
        fun newInstance(): MuadzinConfigFragment {
            return MuadzinConfigFragment().apply {
                arguments =  Bundle()
            }
        }
    }
}
