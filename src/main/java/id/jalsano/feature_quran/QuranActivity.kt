/*
 * Displays a screen whose whole content is inflated from the quran_activity layout, with no
 * further setup.
 */
package id.jalsano.feature_quran

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class QuranActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs before the layout is set, so AppCompat is initialised first.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quran_activity)
    }
}
