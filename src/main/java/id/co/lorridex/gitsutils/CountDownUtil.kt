package id.co.lorridex.gitsutils

import android.os.CountDownTimer
import android.widget.TextView

import java.util.Locale

/**
 * Builds an unstarted countdown that writes the time left as "HH:mm:ss" into a TextView every
 * second, and "Sudah masuk waktu <title>" once it ends.
 */
class CountDownUtil {

    fun reverseTimer(durationMillis: Long, textView: TextView, title: String): CountDownTimer {
        return object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                textView.text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }

            override fun onFinish() {
                textView.text = "Sudah masuk waktu $title"
            }
        }
    }
}
