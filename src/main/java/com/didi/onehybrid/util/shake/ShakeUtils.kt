/*
 * Detects shakes from accelerometer readings and reports them to a listener. The constructor gets
 * the SensorManager from the application context. onStart registers this object for accelerometer
 * events and onStop unregisters it, so the two calls should be paired. Each reading with any axis
 * magnitude above the threshold raises a shared counter. Once a listener is set and the count
 * reaches four, the counter resets and onShake fires.
 */
package com.didi.onehybrid.util.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.peltelin.driver.util.ServiceUtils
import kotlin.math.abs

class ShakeUtils(context: Context?) : SensorEventListener {
    private var times: Int = 0
    private var onShakeListener: OnShakeListener? = null
    private var sensorManager: SensorManager? = null

    init {
        // A null context leaves sensorManager null, so onStart and onStop then do nothing.
        if (context != null) {
            sensorManager =
                ServiceUtils.getSystemService(context.applicationContext, Context.SENSOR_SERVICE) as SensorManager
        }
    }

    fun setOnShakeListener(
        onShakeListener: OnShakeListener?,
    ) {
        this.onShakeListener = onShakeListener
    }

    fun onStart() {
        val sensorManager = this.sensorManager
        sensorManager?.registerListener(
            this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun onStop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor
        val sensorType = sensor.type
        val values = event.values
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            if (
                abs(values[0]) > sensorThreshold
                || abs(values[1]) > sensorThreshold
                || abs(values[2]) > sensorThreshold
            ) {
                times++
                println("sensor value  ==  " + values[0] + " " + values[1] + " " + values[2])
                // A shake is reported after four readings above the threshold
                onShakeListener?.let {
                    // Low readings never reset the count, so four qualifying readings fire onShake
                    // however far apart they arrive.
                    if (times >= 4) {
                        times = 0
                        it.onShake()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    // Acceleration on any axis above this value counts as a shake reading
    private val sensorThreshold = 20

    interface OnShakeListener {
        fun onShake()
    }
}
