package id.gits.gitsmvvmkotlin.util

import android.content.Context

/**
 * Hands the screen to GpsStateMonitor, whose broadcasts of GPS provider changes go to it.
 */
class GpsStateMonitoring(context: Context) {
    init {
        GpsStateMonitor.setupContext(context)
    }
}
