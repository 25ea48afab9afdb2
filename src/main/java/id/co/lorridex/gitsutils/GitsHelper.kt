/*
 * Groups helpers under nested objects. These hold two key constants, a SharedPreferences wrapper
 * over one private file, geocoding, connectivity, JSON parsing, and process locale settings. Every
 * preference call reopens the same named file, so values written with savePref are read back by
 * the typed getters under the same key. getLocaleGMT uses rawOffset, which leaves out daylight
 * saving.
 */
package id.co.lorridex.gitsutils

import android.content.Context
import android.location.Geocoder
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import java.util.Locale
import java.util.TimeZone

object GitsHelper {

    object Const {
        const val EXTRA_LAT = "EXTRA_LAT"
        const val EXTRA_LONG = "EXTRA_LONG"
    }

    /**
     * The app's preferences, in the same file as the data layer's.
     */
    object Preference {
        private const val PREF_NAME = "muslimlife-pref"

        private fun prefs(context: Context) = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        fun <T> savePref(context: Context, key: String, value: T) {
            val editor = prefs(context).edit()
            // A value that is not a String, Int, Boolean or Float matches no branch, so nothing is
            // written for it.
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
            }
            // apply updates the in-memory values at once and writes to disk in the background.
            editor.apply()
        }

        /**
         * A missing key reads as "", and the other getters give 0, false or 0f.
         */
        fun getPref(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

        fun getPrefInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

        fun getPrefBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

        fun getPrefFloat(context: Context, key: String): Float? = prefs(context).getFloat(key, 0f)

        fun removePref(context: Context, key: String) {
            prefs(context).edit().remove(key).apply()
        }
    }

    object Func {
        /**
         * The first geocoder match's address lines joined with "\n", or "" when there is none.
         */
        fun getAddressByLatLng(lat: Double, lng: Double, context: Context): String {
            return try {
                // At most one result is asked for; a null or empty list, or any thrown exception,
                // gives "".
                val address = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()
                    ?: return ""
                (0..address.maxAddressLineIndex).joinToString("\n") { address.getAddressLine(it) }
            } catch (ex: Exception) {
                ""
            }
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo, meaning no active network, counts as not connected.
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

        /**
         * The TypeToken keeps the generic element type, so Gson builds AdzanModel items instead of
         * maps.
         */
        fun jsonStringToList(json: String): List<AdzanModel> =
            Gson().fromJson(json, object : TypeToken<List<AdzanModel>>() {}.type)
    }

    object SystemLocale {
        /**
         * Makes defaultLanguage the locale of the process and of the context's resources.
         */
        fun onAttach(context: Context, defaultLanguage: String): Context {
            val locale = Locale(defaultLanguage)
            // This changes the default for the whole process, so anything that formats with
            // Locale.getDefault() follows it from then on.
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            return context
        }

        /**
         * The device's offset from GMT in whole hours, e.g. "7" for WIB.
         */
        fun getLocaleGMT(): String =
            (TimeZone.getDefault().rawOffset / 3600000).toString()
    }
}
