/*
 * Holds no state and has no members yet.
 */
package id.gits.gitsmvvmkotlin.main.activity

import android.arch.lifecycle.ViewModel

class UserActivityViewModel : ViewModel() {

}
