package id.gits.asuh_hafiz

import android.app.Application
import id.co.lorridex.gitsbase.BaseViewModel

/**
 * Has no state of its own; AsuhHafizActivity uses it as its view model.
 */
class GlobalAsuhHafizViewModel(val context: Application) : BaseViewModel(context) {
}
