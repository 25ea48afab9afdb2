/*
 * Shows the main settings screen, with its layout inflated through data binding and its views
 * reached through synthetic properties. Tapping the muadzin row asks the hosting activity to push
 * the muadzin configuration screen on top. A switch tints its thumb with the primary color when on
 * and grey when off.
 */
package id.jalsano.feature_pengaturan

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.jalsano.feature_pengaturan.databinding.PengaturanFragmentBinding
import id.jalsano.feature_pengaturan.muadzinconfig.MuadzinConfigFragment
import kotlinx.android.synthetic.main.pengaturan_fragment.*

class PengaturanFragment : Fragment() {

    private lateinit var viewBinding : PengaturanFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = PengaturanFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewListener()
    }

    private fun setupViewListener() {

        // Assumes the host is PengaturanActivity; any other host makes this cast throw.
        lin_pengaturan_muadzinConfigContainer.setOnClickListener {
            (activity as PengaturanActivity).setupFragment(MuadzinConfigFragment.newInstance(), "Pengelola Muadzin")
        }

        // Sets the grey tint before the listener is attached, so the thumb starts out in the off
        // color.
        switchColor(false)

        switch_pengaturan.setOnCheckedChangeListener { _, isChecked ->
            switchColor(isChecked)
        }
    }

    private fun switchColor(isChecked: Boolean) {

        val colorDefault = ContextCompat.getColor(requireContext(), R.color.greyDefault)
        val colorActive = ContextCompat.getColor(requireContext(),R.color.colorPrimary)

        // Below KitKat the thumb is left untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val thumb = switch_pengaturan.thumbDrawable
            // MULTIPLY multiplies the thumb's own colors by the tint rather than replacing them.
            thumb.setColorFilter(if(isChecked) colorActive else colorDefault, PorterDuff.Mode.MULTIPLY)
        }
    }


    companion object {
        fun newInstance(): PengaturanFragment {
            return PengaturanFragment().apply {
                arguments =  Bundle()
            }
        }
    }
}
