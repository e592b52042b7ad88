/*
 * Turns pointer events into drags and flings. onEvent keeps only event types 10, 11 and 12 that
 * have no consumed changes. needsRedraw offers samples to the channel when scrollLogic yields a
 * nonzero value for them. launchCollector starts a collector job at most once. updateBounds feeds
 * samples into the x and y velocity trackers, merges in the queued samples, runs a drag, and then
 * reports the velocity through onFling. Each position is a packed long, with the bits of the x
 * float in the upper 32 bits and the y float in the lower 32.
 */
package valvovia

import androidx.compose.ui.unit.Density


class TouchHandler(
    scrollState: ScrollFlingController,
    dispatchers: LambdaDispatcher2,
    density: Density,
) : GestureHandler(scrollState, dispatchers, density) {
    var job: CoroutineJob? = null
    val channel: EventFlow2 = DelayUtil.createChannel(Int.MAX_VALUE, 6, null)

    suspend fun updateBounds(scrollState: ScrollFlingController, content: MotionSample) {
        val scroller = velocityTracker
        // DragBlock receives this holder, which by then holds the merged sample whenever queued
        // samples exist.
        val merged = ValueHolder(0)
        merged.value = content
        val time = content.timeMillis
        val position = content.position
        (scroller.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((position shr 32).toInt()), time)
        (scroller.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((position and 0xffffffffL).toInt()), time)
        // Queued samples are drained and merged into one, and that merged point is also added to
        // both trackers so that the fling velocity takes it into account.
        val pending = union(channel)
        if (pending != null) {
            val pendingTime = pending.timeMillis
            val pendingPosition = pending.position
            (scroller.xTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pendingPosition shr 32).toInt()), pendingTime)
            (scroller.yTracker as AxisVelocityTracker).addDataPoint(Float.fromBits((pendingPosition and 0xffffffffL).toInt()), pendingTime)
            merged.value = (merged.value as MotionSample).merge(pending)
        }
        drag(DragBlock(this, scrollState, merged, null, 11))
        val wrapped = Velocities.of(
            (scroller.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (scroller.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        )
        onFling(FlingVelocity(wrapped))
    }

    fun needsRedraw(event: TouchEvent): Boolean {
        val registry = event.changes.firstOrNull()
        var registered = false
        if (registry != null) {
            for (change in registry.historical()) {
                // Flipping both sign bits negates the packed x and y offsets.
                val position = change.position xor -9223372034707292160L
                if (scrollLogic.toFloat(scrollLogic.reverseIfNeeded(position)) != 0.0f) {
                    // Once any offer succeeds, registered stays true. A FailedResult leaves the
                    // earlier value unchanged.
                    registered = channel.offer(MotionSample(position, change.uptimeMillis, false)) !is FailedResult || registered
                }
            }
            val position = registry.position xor -9223372034707292160L
            // A type 12 sample is offered even when its value is zero, and it carries true as its
            // flag.
            val isInbound = event.type == 12
            if (scrollLogic.toFloat(scrollLogic.reverseIfNeeded(position)) != 0.0f || isInbound) {
                registered = channel.offer(MotionSample(position, registry.uptimeMillis, isInbound)) !is FailedResult || registered
            }
        }
        // While a drag is in progress, the event counts as handled even if no sample was queued.
        return registered || isDragging
    }

    override fun onEvent(event: TouchEvent, pass: TouchPass, size: Long) {
        if (event.type.let { it != 10 && it != 11 && it != 12 }) {
            return
        }
        for (change in event.changes) {
            if (change.isConsumed()) {
                return
            }
        }
        // In the Initial pass during a drag, samples are queued and the event is always consumed.
        // In the Main pass before a drag, the event is consumed only if a sample was queued.
        if (pass == TouchPass.Initial && isDragging) {
            needsRedraw(event)
            GestureHandler.consumeAll(event)
        }
        if (pass == TouchPass.Main && !isDragging) {
            if (needsRedraw(event)) {
                GestureHandler.consumeAll(event)
            }
        }
    }

    override fun launchCollector(scope: CoroutineScope2) {
        // Checking job keeps repeated calls from launching a second collector.
        if (this@TouchHandler.job == null) {
            job = Coroutines.launch(scope, null, null, CollectorBlock(this, null, 25), 3)
        }
    }

    companion object {
        // Drains the samples queued in the channel and merges them into one.
        @JvmStatic
        fun union(channel: EventFlow2): MotionSample? {
            val reader = ChannelReader(channel, 1)
            var merged: MotionSample? = null
            val iterator = ScopesWrapper.iterator(SequenceProducer(reader, null, 2))
            while (iterator.hasNext()) {
                var sample = iterator.next() as MotionSample
                if (merged != null) {
                    sample = merged.merge(sample)
                }
                merged = sample
            }
            return merged
        }
    }
}
