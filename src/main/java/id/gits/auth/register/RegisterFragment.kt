/*
 * Drives the registration screen: it reads the form, asks RegisterViewModel to validate it, and
 * then either starts the request or shows the message as a snackbar. setupViews wires the clicks
 * in onViewCreated. setupVm runs later, in onActivityCreated, and fetches the view model and
 * observes its events. Because viewModel is lateinit, a click handler needs setupVm to have run
 * before it fires. After a successful registration the screen returns to login, either by popping
 * the back stack or by pushing a new LoginFragment.
 */
package id.gits.auth.register

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import id.ac.unpad.profolio.util.ext.hideKeyboard
import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.co.lorridex.gitsutils.data.model.param.RegisterModel
import id.co.lorridex.gitsutils.extensions.replaceFragmentInActivityWithBackStack
import id.gits.auth.AuthActivity
import id.gits.auth.R
import id.co.lorridex.gitsutils.R as GitsutilsR
import id.gits.auth.login.LoginFragment

class RegisterFragment : Fragment(), RegisterUserActionListener {

    /**
     * Assigned only at the end of setupVm; reading it earlier throws because it is lateinit.
     */
    private lateinit var viewModel: RegisterViewModel

    companion object {
        fun newInstance() = RegisterFragment()
    }

    /**
     * The hosting activity is cast to AuthActivity to set the title, so hosting this fragment in
     * any other activity throws a ClassCastException here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity() as AuthActivity).changeTitle(getString(R.string.daftar))
        return inflater.inflate(R.layout.register_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Email, password, repeat and phone are trimmed, but the full name is kept as typed, so spaces
     * around the name reach both validation and the request.
     */
    override fun doRegister() {

        val email = view!!.findViewById<EditText>(R.id.edt_email).text.toString().trim()
        val fullname = view!!.findViewById<EditText>(R.id.edt_fname).text.toString()
        val password = view!!.findViewById<EditText>(R.id.edt_password).text.toString().trim()
        val repassword = view!!.findViewById<EditText>(R.id.edt_repassword).text.toString().trim()
        val hp = view!!.findViewById<EditText>(R.id.edt_hp).text.toString().trim()

        // An empty string means every check passed.
        val msg = viewModel.validateFields(email,fullname,password,repassword,hp)
        if (msg.isEmpty()){

            // Stored on the view model because register() takes no arguments and sends whatever
            // registerModel holds.
            viewModel.registerModel = RegisterModel(fullname,email,password,password,hp)
            viewModel.register()

        }else{
            // Setting the event directly reuses the snackbar observer from setupVm for validation
            // messages.
            viewModel.eventMessages.value = msg
        }

    }

    /**
     * The flag is read before it is flipped: false means the text is currently masked, so the
     * field switches to plain text and the hide icon. The flip happens last.
     */
    override fun showPassword() {

        if (!viewModel.showedPassword){
            view!!.findViewById<EditText>(R.id.edt_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
            view!!.findViewById<ImageView>(R.id.imgv_eye_pwd).setImageResource(GitsutilsR.drawable.ic_hide_pwd)
        }else{
            view!!.findViewById<EditText>(R.id.edt_password).transformationMethod = PasswordTransformationMethod.getInstance()
            view!!.findViewById<ImageView>(R.id.imgv_eye_pwd).setImageResource(GitsutilsR.drawable.ic_show_pwd)
        }

        // Puts the cursor back at the end of the text after the transformation method changes.
        view!!.findViewById<EditText>(R.id.edt_password).setSelection(view!!.findViewById<EditText>(R.id.edt_password).length())
        viewModel.showedPassword = !viewModel.showedPassword

    }

    /**
     * Same toggle as showPassword, but for the repeat field, with its own flag so the two fields
     * are revealed independently.
     */
    override fun showRepassword() {

        if (!viewModel.showedRepassword){
            view!!.findViewById<EditText>(R.id.edt_repassword).transformationMethod = HideReturnsTransformationMethod.getInstance()
            view!!.findViewById<ImageView>(R.id.imgv_eye_repwd).setImageResource(GitsutilsR.drawable.ic_hide_pwd)
        }else{
            view!!.findViewById<EditText>(R.id.edt_repassword).transformationMethod = PasswordTransformationMethod.getInstance()
            view!!.findViewById<ImageView>(R.id.imgv_eye_repwd).setImageResource(GitsutilsR.drawable.ic_show_pwd)

        }

        view!!.findViewById<EditText>(R.id.edt_repassword).setSelection(view!!.findViewById<EditText>(R.id.edt_repassword).length())
        viewModel.showedRepassword = !viewModel.showedRepassword

    }

    private fun setupViews (){

        view!!.findViewById<ImageView>(R.id.imgv_eye_pwd).setOnClickListener { showPassword() }
        view!!.findViewById<ImageView>(R.id.imgv_eye_repwd).setOnClickListener { showRepassword() }

        // The keyboard is closed before validation, so any snackbar that doRegister triggers
        // appears with the keyboard already hidden.
        view!!.findViewById<Button>(R.id.btn_register).setOnClickListener {
            view?.run{
                requireContext().hideKeyboard(this)
            }

            doRegister()

        }

        view!!.findViewById<TextView>(R.id.btn_move_login).setOnClickListener {

            // If a LoginFragment with this tag is still in the fragment manager, going back
            // returns to it; otherwise a new one is added with a back-stack entry.
            if (!isFromLogin()) {
                (requireActivity() as AppCompatActivity).replaceFragmentInActivityWithBackStack(
                    LoginFragment.newInstance(),
                    R.id.container,
                    LoginFragment::class.java.simpleName
                )
            }else{
                requireActivity().onBackPressed()
            }
        }

    }

    /**
     * Matches the tag used in the replace call in setupViews, so both must keep using the simple
     * class name.
     */
    private fun isFromLogin() : Boolean{

        return requireActivity().supportFragmentManager.findFragmentByTag(LoginFragment::class.java.simpleName) != null

    }

    private fun setupVm(){
        // ViewModelProviders.of(this) scopes the view model to this fragment.
        val vm = ViewModelProviders.of(this).get(RegisterViewModel::class.java)
        vm.eventMessages.observe(this, Observer {
            it?.let {
                view?.showSnackbarDefault(it, Snackbar.LENGTH_SHORT)
            }
        })
        // The success text is shown through eventMessages. The navigation after it is scheduled
        // even when the text is null, because only the snackbar depends on the let block.
        vm.registerSuccess.observe(this, Observer {
            it?.let {
                vm.eventMessages.value = it
            }

            // Go back to the login screen shortly after the success message
            Handler().postDelayed({
                // Reuses the login button's click handler, so the back-stack rule in setupViews
                // also applies here. A view already gone (the user left) has nothing to click.
                view?.findViewById<TextView>(R.id.btn_move_login)?.performClick()
            }, 300)

        })
        // While a request runs, the button label is cleared and the progress bar is shown; the
        // label comes back when the request ends.
        vm.isRequesting.observe(this, Observer {
            it?.let {

                view!!.findViewById<ProgressBar>(R.id.progbar_register).visibility = if (it) View.VISIBLE else View.GONE
                view!!.findViewById<Button>(R.id.btn_register).text = if (it) "" else getString(R.string.daftar)

            }
        })

        // Assigned only after all observers are registered.
        viewModel = vm

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the views that the observers touch with view!! already
        // exist.
        setupVm()

    }

}
