/*
 * Shows the login form inside AuthActivity and acts as its LoginUserActionListener. The click
 * listeners in setupViews call doLogin and showPassword, which read the fields and delegate to
 * LoginViewModel. obtainVm, run from onActivityCreated, wires the view model's events. Messages go
 * to a snackbar, a successful login finishes the activity with RESULT_OK, and the requesting flag
 * swaps the button label for a progress bar.
 */
package id.gits.auth.login

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import id.ac.unpad.profolio.util.ext.hideKeyboard
import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.co.lorridex.gitsutils.extensions.replaceFragmentInActivityWithBackStack
import id.gits.auth.AuthActivity
import id.gits.auth.R
import id.co.lorridex.gitsutils.R as GitsutilsR
import id.gits.auth.register.RegisterFragment

class LoginFragment: Fragment(), LoginUserActionListener {

	/**
	 * This is assigned in onActivityCreated. The listeners set in onViewCreated read it only when
	 * clicked, which happens after that.
	 */
	private lateinit var viewModel: LoginViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		(requireActivity() as AuthActivity).changeTitle(getString(R.string.masuk))
		return inflater.inflate(R.layout.login_fragment, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
	}

	override fun doLogin() {
		val email = view!!.findViewById<EditText>(R.id.edt_email).text.toString().trim()
		val pwd = view!!.findViewById<EditText>(R.id.edt_password).text.toString().trim()
		// validateFields returns an error message, and an empty string means valid; a non-empty
		// message reaches the snackbar through eventMessage.
		viewModel.validateFields(email, pwd).let {
			if (!it.isEmpty()) {
				viewModel.eventMessage.value = it
			} else {
				// The fields are read and trimmed again, and the remember checkbox is sent as 1
				// when checked and 0 otherwise.
				viewModel.login(
						view!!.findViewById<EditText>(R.id.edt_email).text.toString().trim(),
						view!!.findViewById<EditText>(R.id.edt_password).text.toString().trim(),
						if (view!!.findViewById<CheckBox>(R.id.cb_remember).isChecked) 1 else 0
				)
			}
		}
	}

	override fun showPassword() {
		// The visibility state lives in the view model. When it is false, the text is revealed and
		// the hide icon is shown; when it is true, the text is masked again.
		if (!viewModel.showedPassword) {
			view!!.findViewById<EditText>(R.id.edt_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
			view!!.findViewById<ImageView>(R.id.imgv_eye_pwd).setImageResource(GitsutilsR.drawable.ic_hide_pwd)
		} else {
			view!!.findViewById<EditText>(R.id.edt_password).transformationMethod = PasswordTransformationMethod.getInstance()
			view!!.findViewById<ImageView>(R.id.imgv_eye_pwd).setImageResource(GitsutilsR.drawable.ic_show_pwd)
		}
		// This keeps the cursor at the end of the text after the transformation changes.
		view!!.findViewById<EditText>(R.id.edt_password).setSelection(view!!.findViewById<EditText>(R.id.edt_password).length())
		viewModel.showedPassword = !viewModel.showedPassword
	}

	private fun setupViews() {
		view!!.findViewById<ImageView>(R.id.imgv_eye_pwd).setOnClickListener {
			showPassword()
		}
		view!!.findViewById<Button>(R.id.btn_login).setOnClickListener {
			view?.let { requireContext().hideKeyboard(it) }
			doLogin()
		}
		view!!.findViewById<TextView>(R.id.btn_move_register).setOnClickListener {
			// The register screen is pushed with its class name as tag only if no fragment with
			// that tag exists. Otherwise back is pressed to return to the existing one instead of
			// stacking a duplicate.
			if (requireActivity().supportFragmentManager.findFragmentByTag(RegisterFragment::class.java.simpleName) == null) {
				(requireActivity() as AppCompatActivity).replaceFragmentInActivityWithBackStack(
						RegisterFragment.newInstance(),
						R.id.container,
						RegisterFragment::class.java.simpleName
				)
			} else {
				requireActivity().onBackPressed()
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		obtainVm()
	}

	private fun obtainVm() {

		viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

		viewModel.eventMessage.observe(this, Observer {
			it?.let {
				view?.showSnackbarDefault(it, Snackbar.LENGTH_SHORT)
			}
		})
		// Any emitted value counts as success, and RESULT_OK tells the caller that login happened.
		viewModel.eventLoginSuccess.observe(this, Observer {
			requireActivity().setResult(Activity.RESULT_OK)
			requireActivity().finish()
		})
		// While a request runs, the spinner is shown and the button label is cleared; afterwards
		// the label is restored to the masuk string.
		viewModel.isRequesting.observe(this, Observer {
			it?.let {
				view!!.findViewById<ProgressBar>(R.id.progbar_login).visibility = if (it) View.VISIBLE else View.GONE
				view!!.findViewById<Button>(R.id.btn_login).text = if (it) "" else getString(R.string.masuk)
			}
		})
	}

	companion object {
		fun newInstance(): LoginFragment {
			return LoginFragment()
		}
	}
}
