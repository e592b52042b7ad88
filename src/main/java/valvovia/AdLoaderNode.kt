/*
 * Extends the gesture node so that user input goes to dataSource under the UserInput source. Its
 * start and stop callbacks each launch a coroutine on the node's scope, but only while the node is
 * attached and only when the matching trigger is not the default one. targetEnabled reports
 * hasTarget.
 */
package valvovia

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import nsk.ads.sdk.library.networking.CoroutineTask

internal class AdLoaderNode(chain: (Any?) -> Boolean, enabled: Boolean, decorator: FeedSource, parser: XmlVideoAdParser) : GestureNode(chain, enabled, decorator, parser) {
    public lateinit var dataSource: CoroutineMode1
    public lateinit var tracker: XmlVideoAdParser
    @JvmField
    var hasTarget = false
    @JvmField
    var startTrigger: SuspendFunction3? = null
    @JvmField
    var endTrigger: SuspendFunction3? = null

    @JvmField
    var pending = false

    override suspend fun runWithInput(block: GestureBlock) {
        dataSource.invoke(SourceStore.UserInput, CoroutineTask(block, this, null, 21))
    }

    override fun onStarted(value: Long) {
        if (attached && startTrigger != DefaultTriggers.start) {
            // UNDISPATCHED runs the block at once in the calling thread until its first
            // suspension.
            nodeScope().launch(start = CoroutineStart.UNDISPATCHED, block = PlaybackStateCoroutine(this, value, null, 3))
        }
    }

    override fun onStopped(event: StopEvent) {
        if (attached && endTrigger != DefaultTriggers.end) {
            nodeScope().launch(start = CoroutineStart.UNDISPATCHED, block = CoroutineTask(this, event, null, 22))
        }
    }

    override fun targetEnabled(): Boolean {
        return hasTarget
    }
}
