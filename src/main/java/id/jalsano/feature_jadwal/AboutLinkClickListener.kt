/*
 * Opens a fixed web page in the browser through an ACTION_VIEW intent when the about link is
 * tapped, and the dialog stays open.
 */
package id.jalsano.feature_jadwal

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View

class AboutLinkClickListener(
    internal val version : String?,
    internal val build : String?,
    private val activity: JadwalSolatActivity,
    private val dialog: Dialog) : View.OnClickListener {

    override fun onClick(view: View) {
        // Starting the intent from the activity lets the system choose the app that handles the
        // link.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example"))
        activity.startActivity(browserIntent)
    }
}
