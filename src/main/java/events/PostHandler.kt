package events

import org.greenrobot.eventbus.EventBus

/** The app's event bus: EventBus's default instance. */
object PostHandler {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
