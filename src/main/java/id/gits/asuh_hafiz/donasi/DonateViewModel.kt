/*
 * Backs the donate screen: its flag drives the progress bar, and a non-empty stored user token
 * counts as logged in.
 */
package id.gits.asuh_hafiz.donasi

import android.app.Application

import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent

class DonateViewModel(val context: Application): BaseViewModel(context) {

	val eventRequesting = SingleLiveEvent<Boolean>()

	fun isLoggedIn(): Boolean {
		return (dataRepository.getUserToken().length > 0)
	}
}
