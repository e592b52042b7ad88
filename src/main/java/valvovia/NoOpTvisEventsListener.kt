package valvovia

import ru.valvoro.tvis.interfaces.TvisEventsListener

/**
 * Default TvisEventsListener for the player fragment's listeners: every callback does nothing.
 */
object NoOpTvisEventsListener : TvisEventsListener {
    override fun onError(error: Throwable) {}
    override fun onShown() {}
    override fun onClicked() {}
    override fun onSkipped() {}
    override fun onFinished() {}
}
