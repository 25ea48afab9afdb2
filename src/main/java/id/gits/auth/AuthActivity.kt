/*
 * Hosts the login and register screens in a single container. The "is-login-first" extra picks
 * which one is shown first, and login is used when the extra is absent. Fragments set the custom
 * toolbar title through changeTitle.
 */
package id.gits.auth

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.TextView

import id.co.lorridex.gitsutils.extensions.replaceFragmentInActivity
import id.gits.auth.login.LoginFragment
import id.gits.auth.register.RegisterFragment

class AuthActivity: AppCompatActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_auth)
		setupToolbar()
		if (intent.getBooleanExtra("is-login-first", true)) {
			replaceFragmentInActivity(LoginFragment.newInstance(), R.id.container)
		} else {
			replaceFragmentInActivity(RegisterFragment.newInstance(), R.id.container)
		}
	}

	fun changeTitle(title: String) {
		findViewById<TextView>(R.id.tv_title)
				.setText(title)
	}

	private fun setupToolbar() {
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_auth))
		supportActionBar?.let {
			// The action bar title is cleared because the visible title is the tv_title view that
			// changeTitle updates.
			it.title = ""
			it.setHomeAsUpIndicator(id.co.lorridex.gitsutils.R.drawable.ic_backpress)
			it.setDisplayHomeAsUpEnabled(true)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		return when(item?.itemId) {
			// The home arrow acts as back: it pops a stacked fragment, or it finishes the activity
			// when none is stacked.
			android.R.id.home -> {
				super.onBackPressed()
				true
			}
			else -> false
		}
	}
}
