/*
 * Wraps AlertDialog.Builder around the stored context. The title, message and cancelability are
 * set, and each button's click is routed to one method of the supplied callback. The created
 * dialog is returned, and the caller must call show() on it.
 */
package id.ac.unpad.profolio.util

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog

/** Builds alert dialogs whose two buttons report to an [AlertCallbackDialog]. */
class DialogUtil(private val context: Context) {

    /**
     * One implementation receives both button clicks; the dialog and button id come straight from
     * the builder's click listener.
     */
    interface AlertCallbackDialog {
        fun onPositiveDialogClicked(dialog: DialogInterface?, which: Int)
        fun onNegativeDialogClicked(dialog: DialogInterface?, which: Int)
    }

    /** The dialog is returned unshown; the callback dismisses it. */
    fun openAlertDialog(
        message: String,
        title: String,
        cancelable: Boolean,
        positiveText: String,
        negativeText: String,
        callback: AlertCallbackDialog
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { dialog, which -> callback.onPositiveDialogClicked(dialog, which) }
            .setNegativeButton(negativeText) { dialog, which -> callback.onNegativeDialogClicked(dialog, which) }
            .create()
}
