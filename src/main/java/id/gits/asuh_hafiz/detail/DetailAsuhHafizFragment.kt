/*
 * Shows one hafiz's details and drives the donation flow from a bound layout whose listener is
 * this fragment. onCreateView obtains the view model first, then reads the hafiz id, registers
 * observers and calls start(). The observers copy incoming lists into the view model's own lists,
 * refresh the recycler adapters and load the photo. The amount is typed on a keypad sheet, where
 * inputNum and erase edit one shared string field that donate later validates.
 */
package id.gits.asuh_hafiz.detail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.hideKeyboard
import id.ac.unpad.profolio.util.ext.loadImage
import id.ac.unpad.profolio.util.ext.navigatorImplicit
import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.co.lorridex.gitsutils.extensions.replaceFragmentInActivity
import id.gits.asuh_hafiz.AsuhHafizActivity
import id.gits.asuh_hafiz.R
import id.gits.asuh_hafiz.databinding.DetailAsuhHafizFragmentBinding
import id.gits.asuh_hafiz.donasi.DonateFragment

class DetailAsuhHafizFragment : Fragment(), DetailAsuhUserActionListener {
    private lateinit var mViewDataBinding: DetailAsuhHafizFragmentBinding
    private lateinit var viewModel: DetailAsuhHafizViewModel

    companion object {
        fun newInstance() = DetailAsuhHafizFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        obtainVm()
        mViewDataBinding = DetailAsuhHafizFragmentBinding.inflate(inflater, container, false)
        mViewDataBinding.listener = this
        // Falls back to 0 when the extra is missing, and is assigned before start() runs below.
        viewModel.hafizId = requireActivity().intent.getIntExtra("intent-hafiz-id", 0)
        viewModel.eventGlobalMessage.observe(this, Observer {
            mViewDataBinding.root.showSnackbarDefault(it.orEmpty(), Snackbar.LENGTH_SHORT)
        })
        // Null updates are ignored.
        viewModel.updateListNeeds.observe(this, Observer {
            if (it != null) {
                // The list is refilled in place rather than replaced, because the adapters set in
                // setupView hold this same view model. The adapter is null-checked because
                // setupView runs after this method.
                viewModel.listNeeds.clear()
                viewModel.listNeeds.addAll(it)
                mViewDataBinding.recyclerNeeds.adapter?.notifyDataSetChanged()
            }
        })
        viewModel.updateListDonation.observe(this, Observer {
            if (it != null) {
                viewModel.listDonasi.clear()
                viewModel.listDonasi.addAll(it)
                mViewDataBinding.recyclerDonasi.adapter?.notifyDataSetChanged()
            }
        })
        viewModel.loadImage.observe(this, Observer {
            if (it != null) mViewDataBinding.imgvHafiz.loadImage(it, isCircle = true)
        })
        viewModel.start()
        mViewDataBinding.vm = viewModel
        (requireActivity() as AsuhHafizActivity).changeToolbarTitle(getString(R.string.detail_hafiz))
        return mViewDataBinding.root
    }

    override fun donate() {
        requireActivity().hideKeyboard(mViewDataBinding.root)
        // Nothing happens unless the fields validate, and the inputs are kept so the user can
        // correct them.
        if (viewModel.validateFields()) {
            dismissDialog()
            (requireActivity() as AppCompatActivity).replaceFragmentInActivity(DonateFragment.newInstance(viewModel.getPaymentModel()), R.id.frame_container)
            viewModel.bAmountField.set("0")
            viewModel.bDonator.set("")
            viewModel.bEmail.set("")
            viewModel.bPhone.set("")
        }
    }

    override fun login() {
        // The activity builds a new detail on its return, so the sheet bound to this one closes.
        dismissDialog()
        // Starts the auth screen by action name with request code 247.
        requireActivity().navigatorImplicit("id.gits.auth.AuthActivity", 247, false) {
            putExtra("is-login-first", true)
        }
    }

    private fun dismissDialog() {
        // Uses the same class-name tag that showInputAmount shows the sheet under.
        val sheetInputAmoutDialog = requireActivity().supportFragmentManager.findFragmentByTag(SheetInputAmoutDialog::class.java.simpleName)
        if (sheetInputAmoutDialog != null) {
            (sheetInputAmoutDialog as SheetInputAmoutDialog).dismiss()
        }
    }

    override fun showInputAmount() {
        // Skips showing when a sheet with that tag already exists, so repeated taps don't stack
        // sheets.
        if (requireActivity().supportFragmentManager.findFragmentByTag(SheetInputAmoutDialog::class.java.simpleName) == null) {
            SheetInputAmoutDialog().show(requireActivity().supportFragmentManager, SheetInputAmoutDialog::class.java.simpleName)
        }
    }

    override fun erase() {
        // Removes the last digit, for example "125" becomes "12", while a single digit such as "5"
        // becomes "0", so the field is never left empty.
        val currentAmount = viewModel.bAmountField.get() ?: "0"
        if (currentAmount.length > 1) {
            viewModel.bAmountField.set((viewModel.bAmountField.get() ?: "0").substring(0, (viewModel.bAmountField.get() ?: "0").lastIndex))
        } else {
            viewModel.bAmountField.set("0")
        }
    }

    override fun inputNum(num: String) {
        // Replaces the placeholder "0" so that typing 7 gives "7" rather than "07", while "12"
        // followed by 3 gives "123".
        if (viewModel.bAmountField.get() == "0") viewModel.bAmountField.set("")
        viewModel.bAmountField.set(viewModel.bAmountField.get() + num)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // The host activity must be an AppCompatActivity
        requireActivity() as AppCompatActivity
        // Both adapters get the view model, whose lists the observers above refill.
        mViewDataBinding.recyclerNeeds.adapter = HafizNeedsAdapter(viewModel)
        mViewDataBinding.recyclerDonasi.adapter = ListDonasiAdapter(viewModel)
    }

    /**
     * Must run before anything touches viewModel. Scoping to this fragment returns the same
     * instance for as long as the fragment lives, configuration changes included.
     */
    fun obtainVm(): DetailAsuhHafizViewModel {
        viewModel = ViewModelProviders.of(this).get(DetailAsuhHafizViewModel::class.java)
        return viewModel
    }

}
