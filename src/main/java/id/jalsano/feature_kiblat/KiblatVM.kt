/*
 * An empty view model that fills the type slot BaseActivity requires.
 */
package id.jalsano.feature_kiblat

import id.co.lorridex.gitsbase.BaseViewModel
import id.gits.gitsmvvmkotlin.GitsApplication

class KiblatVM(application: GitsApplication) : BaseViewModel(application) {
}
