/*
 * Holds no state of its own; it only hands the Application to BaseViewModel.
 */
package id.gits.feature_profile

import android.app.Application

import id.co.lorridex.gitsbase.BaseViewModel

class EditProfileViewModel(val context: Application): BaseViewModel(context) {

}
