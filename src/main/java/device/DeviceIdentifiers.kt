package device

import android.hardware.SensorManager
import safety.CrashShield
import sdk.ExecutorHolder
import tasks.EventTask
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdentifiers {

    val listener: DeviceEventListener = DeviceEventListener()
    @JvmField
    var deviceId: String? = null
    val sendingEnabled: AtomicBoolean = AtomicBoolean(true)
    val sendingDisabled: AtomicBoolean = AtomicBoolean(false)
    var sensorManager: SensorManager? = null

    @Volatile
    var isSensorRegistered: Boolean = false

    var sensorListener: DeviceSensorListener? = null


    /**
     * Returns a random identifier that is generated on the first call and reused afterwards.
     */
    @JvmStatic
    fun getDeviceId(): String? {

        // When the shield has disabled this class, no identifier is produced.
        if (CrashShield.isDisabled(DeviceIdentifiers::class.java)) {
            return null
        }

        return try {

            // Synchronized, so concurrent first calls share a single generated UUID.
            synchronized(this) {
                if (deviceId == null) {

                    deviceId = UUID.randomUUID().toString()
                }

                deviceId as String
            }
        } catch (e: java.lang.Throwable) {
            CrashShield.handleThrowable(e, DeviceIdentifiers::class.java)
            null
        }
    }


    /**
     * Schedules the event task only on the first call; later calls are ignored.
     *
     * @param id
     */
    fun sendEvent(id: String) {

        if (CrashShield.isDisabled(this)) {
            return
        }

        try {
            // Guards so the task is scheduled only once per process.
            synchronized(this) {
                if (isSensorRegistered) {
                    return
                }


                // Set before scheduling, so a failure in execute still blocks later attempts.
                isSensorRegistered = true
            }
            /*Move to background*/
            ExecutorHolder.getExecutor().execute(EventTask(id, 3))
        } catch (e: java.lang.Throwable) {
            CrashShield.handleThrowable(e, this)
        }


    }
}
