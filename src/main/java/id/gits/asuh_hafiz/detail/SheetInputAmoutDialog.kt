/*
 * Shows a bottom sheet for entering an amount, bound to the view model of the detail fragment,
 * which also acts as its listener. setupDialog inflates the binding and wires it to that fragment.
 * It then sets the binding as the dialog content and sizes the sheet from the screen height.
 * Tapping the amount row or the field asks the nested scroll view to bring the button row into
 * view.
 */
package id.gits.asuh_hafiz.detail

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import id.co.lorridex.gitsutils.extensions.getScreenSize
import id.gits.asuh_hafiz.databinding.SheetInputAmountBinding
import id.gits.gitsmvvmkotlin.R
import kotlin.math.roundToInt

class SheetInputAmoutDialog : BottomSheetDialogFragment() {

    /**
     * This is assigned in setupDialog, and reading it before then throws because it is lateinit.
     */
    lateinit var viewBinding: SheetInputAmountBinding
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme, which getTheme overrides, gives the dialog BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun setupDialog(dialog: Dialog?, style: Int) {
        super.setupDialog(dialog, style)
        val binding = SheetInputAmountBinding.inflate(LayoutInflater.from(context))
        val manager = requireActivity().supportFragmentManager
        // The lookup only finds the detail fragment if it was added with its simple class name as
        // tag. If it is not found, vm and listener stay unset on the binding.
        val frg = manager.findFragmentByTag(DetailAsuhHafizFragment::class.java.simpleName)
        frg?.let {
            binding.vm = (it as DetailAsuhHafizFragment).obtainVm()
            binding.listener = it
        }
        binding.linAmount.setOnClickListener {
            binding.nestedScroll.requestChildFocus(binding.linBtn,binding.linBtn)
        }
        binding.edtAmount.setOnClickListener {
            binding.nestedScroll.requestChildFocus(binding.linBtn,binding.linBtn)

        }
        viewBinding = binding
        // The content must be set before the next lines, because the root's parent and that
        // parent's CoordinatorLayout params only exist once the view sits in the dialog.
        dialog?.setContentView(viewBinding.root)
        // Set the peek height of the BottomSheetBehavior
        val parent = viewBinding.root.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<View>
        // This is three quarters of the screen height, rounded: a height of 1920 gives 1440.
        val peekHeight = requireActivity().getScreenSize(isHeight = true).times(0.75).roundToInt()
        behavior.peekHeight = peekHeight
        // Size the sheet card: full width, 75% of the screen height

        val matchParentParams: ViewGroup.LayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This is the same value as peekHeight, computed again from the screen size.
        matchParentParams.height = requireActivity().getScreenSize(isHeight = true).times(0.75).roundToInt()
        viewBinding.cardSheet.layoutParams = matchParentParams


    }


}
