/*
 * Holds the user's coordinates and a short address for observers. onUsingLastLocation reads them
 * back from saved preferences, and onLocationUpdate takes them from a fresh Location. Both run the
 * work on the Default dispatcher from a coroutine launched in BaseViewModel. Each path ends by
 * posting eventSendLocation, which carries no value and only tells observers to read latitude,
 * longitude and locAddress.
 */
package id.gits.gitsmvvmkotlin

import android.app.Application
import android.location.Location

import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.GitsHelper.Func.getAddressByLatLng
import id.co.lorridex.gitsutils.GitsHelper.Preference
import id.co.lorridex.gitsutils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainGlobalViewModel(val context: Application) : BaseViewModel(context) {

    var latitude: Double = 0.0
    var longitude: Double = 0.0
    val eventSendLocation = SingleLiveEvent<Void>()
    var locAddress: String = ""

    fun onUsingLastLocation() {
        launch {
            withContext(Dispatchers.Default) {
                updateLocationLocal()
            }
        }
    }

    fun onLocationUpdate(location: Location?) {
        launch {
            withContext(Dispatchers.Default) {
                updateLocation(location)
            }
        }
    }


    private suspend fun updateLocationLocal() {

        // An empty saved value falls back to 0.0, or "-" for the address; any other saved text
        // must parse as a Double.
        latitude = if (Preference.getPref(context, "EXTRA_LAT") == "") {
            0.0
        } else {
            Preference.getPref(context, "EXTRA_LAT").toDouble()
        }

        longitude = if (Preference.getPref(context, "EXTRA_LONG") == "") {
            0.0
        } else {
            Preference.getPref(context, "EXTRA_LONG").toDouble()
        }

        locAddress = if (Preference.getPref(context, "EXTRA_ADDRESS") == "") {
            "-"
        } else {
            Preference.getPref(context, "EXTRA_ADDRESS")
        }

        eventSendLocation.postValue(null)

    }

    suspend fun updateLocation(location: Location?) {


        // A null location keeps the previous values, yet the event is still posted.
        if (location != null) {
            latitude = location.latitude
            longitude = location.longitude
            // With more than three comma-separated parts, only the first and fourth are kept, so
            // "A, B, C, D, E" becomes "A D"; shorter addresses are used whole. The lookup is
            // repeated for each use, two or three times.
            locAddress = if (getAddressByLatLng(latitude,longitude,context).split(", ").size > 3) {
                "${getAddressByLatLng(latitude,longitude,context).split(", ")[0]} ${getAddressByLatLng(latitude,longitude,context).split(", ")[3]}"
            } else {
                getAddressByLatLng(latitude,longitude,context)
            }
        }

        eventSendLocation.postValue(null)

    }

    /**
     * True only when the repository holds a non-empty user token.
     */
    fun isLoggedIn(): Boolean {
        return getDataRepository().getUserToken().isNotEmpty()
    }
}
