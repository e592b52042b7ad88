package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import ru.welsavia.channelone.tv1player.api.entries.CafSender

/**
 * Coroutines launched here run on the main dispatcher under job. Cancelling job cancels them all.
 */
class CafSenderClient(sender: CafSender) : CoroutineScope {
    /**
     * eventHandler and adJob must be assigned before first read. Otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var eventHandler: CafSenderEventHandler
    lateinit var adJob: Job
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    val job = Job()
    var extras: HashMap<String, Any> = hashMapOf()

    /** The cast devices found by the last discovery round, keyed by device name. */
    var cache: Map<Any?, Any?> = HashMap()

    companion object
}
