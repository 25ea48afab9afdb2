/*
 * Shows the user's name, email and avatar from ProfileViewModel, with pull-to-refresh and a logout
 * confirmation dialog. onCreateView gets the view model, subscribes to each of its events and only
 * then calls start, so values set during start reach the observers. Observers write into the
 * inflated view, while setupViews wires the refresh and logout controls once the view exists.
 * Logging out clears the repository session and asks MainActivity to select the profile tab again.
 */
package id.gits.gitsmvvmkotlin.main.profile

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import id.ac.unpad.profolio.util.ext.loadImage
import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.gits.gitsmvvmkotlin.R
import id.gits.gitsmvvmkotlin.databinding.DialogLogoutBinding
import id.gits.gitsmvvmkotlin.main.MainActivity
import kotlinx.android.synthetic.main.profile_fragment.view.*

class ProfileFragment : Fragment(), ProfileUserActionListener {

    companion object {
        fun newInstance() = ProfileFragment()
    }

    // Assigned only in obtainVm, so refresh and logout need onCreateView to have run first.
    private lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        obtainVm().run {
            userName.observe(this@ProfileFragment, Observer { view!!.tv_uname.text = it ?: "" })
            email.observe(this@ProfileFragment, Observer { view!!.tv_email.text = it ?: "" })
            profilePicture.observe(this@ProfileFragment,
                Observer { view!!.imgv_profile.loadImage(it) })

            eventRequesting.observe(this@ProfileFragment, Observer {
                it?.run {
                    // The progress bar follows the request state, and any emission, true or false,
                    // stops the swipe spinner.
                    view!!.progbar_profile.visibility = if (this) View.VISIBLE else View.GONE
                    view!!.swipe_profile.isRefreshing = false
                }
            })
            eventMessage.observe(this@ProfileFragment, Observer { message ->
                message?.let { view?.showSnackbarDefault(it, Snackbar.LENGTH_SHORT) }
            })
            start()
        }
        return inflater.inflate(R.layout.profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun logout() {
        viewModel.dataRepository.logout()
        (requireActivity() as MainActivity).reSelectProfileTab()
    }

    private fun setupViews() {
        view!!.lin_logout.setOnClickListener { showDialogLogout() }
        val swipeProfile = view!!.swipe_profile
        // The spinner shows straight away and stops when the first eventRequesting value arrives.
        swipeProfile.isRefreshing = true
        swipeProfile.setOnRefreshListener { viewModel.loadProfile() }
    }

    fun obtainVm(): ProfileViewModel {
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        return viewModel
    }

    fun showDialogLogout() {
        val alertDialog = AlertDialog.Builder(requireContext()).create()
        val binding = DataBindingUtil.inflate<DialogLogoutBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_logout, null, false
        )
        val window = alertDialog.window
        // Removes the default dialog window background behind the inflated layout.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setView(binding.root)
        // The dialog is dismissed before logout switches tabs.
        binding.btnYa.setOnClickListener {
            alertDialog.dismiss()
            logout()
        }
        binding.btnTidak.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }
}
