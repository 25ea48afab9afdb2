/*
 * Hosts the user-activity screen: the fragment inflates a fixed layout and, once its activity
 * exists, gets a UserActivityViewModel scoped to itself.
 */
package id.gits.gitsmvvmkotlin.main.activity

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import id.gits.gitsmvvmkotlin.R

class UserActivityFragment : Fragment() {

    private lateinit var viewModel: UserActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.user_activity_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is keyed to this fragment, so the same view model instance survives
        // configuration changes while this fragment is retained.
        viewModel = ViewModelProviders.of(this).get(UserActivityViewModel::class.java)
    }

    companion object {
        fun newInstance() = UserActivityFragment()
    }

}
