/*
 * Builds a compass on the accelerometer and the magnetometer. Call setListener, then start to
 * register both sensors at game rate, and stop to unregister them. Each event smooths its sensor's
 * vector in place. Once both vectors have had a reading, the rotation matrix and orientation are
 * computed and the azimuth is handed to the listener.
 */
package id.co.lorridex.gitsutils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Compass from the accelerometer and the magnetometer: each pair of smoothed readings gives the
 * azimuth in degrees from north (0..360), reported to the listener.
 */
class GenjiCompass(context: Context) : SensorEventListener {

    interface CompassListener {
        fun onNewAzimuth(azimuth: Float)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * If the device has no such sensor, this is null and start skips it; then its flag never turns
     * true, so no azimuth is ever reported.
     */
    private val gsensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val msensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    /**
     * These are set by the first reading of each sensor and tell smooth whether to blend or copy.
     */
    private var hasGravity = false
    private var hasGeomagnetic = false
    private val rotation = FloatArray(9)
    private val inclination = FloatArray(9)
    private val orientation = FloatArray(3)

    private var listener: CompassListener? = null

    fun setListener(listener: CompassListener) {
        this.listener = listener
    }

    fun start() {
        gsensor?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
        msensor?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> hasGravity = smooth(gravity, event.values, hasGravity)
            Sensor.TYPE_MAGNETIC_FIELD -> hasGeomagnetic = smooth(geomagnetic, event.values, hasGeomagnetic)
            else -> return
        }
        // getRotationMatrix returns false for unusable readings, and then nothing is reported for
        // that event.
        if (hasGravity && hasGeomagnetic &&
            SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic)
        ) {
            SensorManager.getOrientation(rotation, orientation)
            // orientation[0] is in radians, from -π to π. For example, -90° gives 270 and 45°
            // gives 405 % 360 = 45.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
            listener?.onNewAzimuth(azimuth)
        }
    }

    /** Low-pass filter; the first reading is taken as it is. */
    private fun smooth(filtered: FloatArray, values: FloatArray, started: Boolean): Boolean {
        for (i in 0..2) {
            // With ALPHA 0.97, each step keeps 97% of the old value; an old value of 0 and a
            // reading of 10 give 0.3.
            filtered[i] = if (started) ALPHA * filtered[i] + (1 - ALPHA) * values[i] else values[i]
        }
        // It always returns true, so the caller's flag stays set after the first reading.
        return true
    }

    companion object {
        private const val ALPHA = 0.97f
    }
}
