/*
 * Shows the profile-editing screen: onCreateView first binds the fragment-scoped
 * EditProfileViewModel through obtainVm, then inflates the layout without attaching it to the
 * container.
 */
package id.gits.feature_profile

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class EditProfileFragment : Fragment() {

    private lateinit var viewModel: EditProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        obtainVm()
        return inflater.inflate(R.layout.edit_profile_fragment, container, false)
    }

    companion object {
        fun newInstance() = EditProfileFragment()
    }

    /**
     * Stores the model in the lateinit field before returning it, so viewModel cannot be read
     * before onCreateView has run.
     */
    private fun obtainVm(): EditProfileViewModel {
        viewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)

        return viewModel
    }


}
