/*
 * Provides a data-binding adapter that fills a Spinner from a string list bound through the
 * spinnerItemsList attribute. It builds an ArrayAdapter over that list and forces black text on
 * the dropdown rows.
 */
package id.jalsano.feature_lokasi

import android.databinding.BindingAdapter
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

object LokasiBindings {

    @JvmStatic
    @BindingAdapter("app:spinnerItemsList")
    fun setSpinnerItemsList(spinner: Spinner, itemsList: ArrayList<String>?) {
        try {
            // A null list leaves whatever adapter the spinner already had in place.
            itemsList?.let {
                val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
                    spinner.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    itemsList
                ) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View? {
                        // The cast relies on the platform's simple_spinner_dropdown_item layout
                        // having a TextView as its root.
                        val view = super.getDropDownView(
                            position,
                            convertView,
                            parent
                        ) as TextView
                        view.setTextColor(Color.BLACK)
                        return view
                    }
                }

                // The dropdown rows use the same platform layout that the adapter's constructor
                // sets for the closed spinner.
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = adapter
            }

        } catch (e:Exception) {
            // Any exception is only printed, and the spinner keeps its previous adapter.
            e.printStackTrace()
        }
    }
}
