/*
 * Duration-based animation that maps a play time to a value vector and a velocity vector, using a
 * sorted table of keyframe times. A value comes from a keyframe at that exact millisecond, or from
 * the start or target value at the two ends. Any other time uses either a spline of arcs or an
 * eased linear blend between the neighbouring keyframes. findEntryIndex and easedTime locate the
 * segment and its eased time, and ensureSpline prepares buffers on first use. Results are written
 * into reused vectors, so each call overwrites the previous result.
 */
package valvovia

internal class TimelineAnimator(
    val table: KeyframeTable,
    val keyframes: ValueMap<KeyframeInfo>,
    val duration: Int,
    val defaultInterpolator: EasingCurve
) : DurationBasedAnimation {

    /**
     * Buffers filled by ensureSpline: keyframe times in seconds, one value index per entry, and
     * per-dimension positions and slopes. Each starts as a shared empty array.
     */
    private var valueIndices = KeyframeDefaults.emptyIntArray
    private var times = KeyframeDefaults.emptyFloatArray
    private var velocities = KeyframeDefaults.emptyFloatArray
    private var positions = KeyframeDefaults.emptyFloatArray
    private var spline: MutationGuard = KeyframeDefaults.emptySpline

    /**
     * Created once from the initial value; valueFromNanos writes its result into it and returns
     * it, and initialOut plays the same role for velocities.
     */
    private var initialIn: ValueVector? = null

    private var initialOut: ValueVector? = null
    /**
     * Start and target values from the last spline build; they are compared with equals so an
     * unchanged pair skips the rebuild.
     */
    private var lastIn: ValueVector? = null

    private var lastOut: ValueVector? = null

    // Binary search for the keyframe at or before timeMillis.
    fun findEntryIndex(timeMillis: Int): Int {
        val table = table
        var high = table.size
        if (high <= 0) {
            Preconditions.fail("")
        }
        high--
        var low = 0
        var index = 0
        while (true) {
            if (low > high) {
                index = -(low + 1)
                break
            }
            index = (low + high) ushr 1
            val midValue = table.content[index]
            if (midValue < timeMillis) {
                low = index + 1
                continue
            }
            if (midValue <= timeMillis) {
                break
            }
            high = index - 1
        }
        // A miss leaves index as -(insertion point + 1), and this maps it to the entry just
        // before. Example: with table 0, 500, 1000 and time 700, the insertion point is 2 and
        // index is -3, giving 1; a time before the first entry gives -1.
        return if (index < -1) -(index + 2) else index
    }

    /**
     * Returns seconds, or with asFraction the eased progress within the segment that starts at
     * table[index]. Example: segment 500 to 1000 ms, time 750, linear easing: fraction 0.5, and
     * seconds (500 × 0.5 + 500) / 1000 = 0.75.
     */
    fun easedTime(index: Int, timeMillis: Int, asFraction: Boolean): Float {
        val time: Float
        // The last entry has no next keyframe, so the raw time is converted to seconds without
        // easing.
        if (index >= table.size - 1) {
            time = timeMillis.toFloat()
        } else {
            val timeBase = table.get(index)
            val nextTime = table.get(index + 1)
            if (timeMillis != timeBase) {
                val span = nextTime - timeBase
                val interpolator = keyframes.get(timeBase)?.easing ?: defaultInterpolator
                val spanFloat = span.toFloat()
                val eased = interpolator.transform((timeMillis - timeBase) / spanFloat)
                if (asFraction) {
                    return eased
                }
                return (spanFloat * eased + timeBase) / 1000f
            }
            time = timeBase.toFloat()
        }
        return time / 1000f
    }

    private fun ensureSpline(init: ValueVector, end: ValueVector, velocity: ValueVector) {
        val emptySpline = KeyframeDefaults.emptySpline
        val isInUse = spline !== emptySpline
        // Runs on the first call only, allocating the output vectors and the times table. Later
        // calls keep them, so the vector dimensions are fixed by the first arguments.
        if (initialIn == null) {
            initialIn = init.newVector()
            initialOut = velocity.newVector()
            times = FloatArray(table.size) { index ->
                (table).get(index).toFloat() / 1000f
            }
            valueIndices = IntArray(table.size) { index ->
                val time = (table).get(index)
                (keyframes.get(time))?.let { 0 } ?: 0
            }
        }

        // While spline is still the empty one, nothing more is built and callers take the
        // linear-blend path.
        if (!isInUse) return

        if (spline !== emptySpline && lastIn == init && lastOut == end) return

        lastIn = init
        lastOut = end

        // The size is rounded up to even because arcs produce coordinates in pairs. Example: a
        // 3-dimensional value gives size 4.
        val extra = init.size() % 2
        val size = init.size() + extra
        positions = FloatArray(size)
        velocities = FloatArray(size)

        fun toFloatArray(vector: ValueVector): FloatArray {
            return FloatArray(size) { index ->
                vector.get(index)
            }
        }

        // One row per table time. Time 0 with no keyframe uses the start value, and time equal to
        // duration with no keyframe uses the target. Any other time must have a keyframe, or the
        // !! throws.
        val splineValues = Array(table.size) { index ->
            val time = table.get(index)
            val value = keyframes.get(time)

            if (time == 0 && value == null) {
                toFloatArray(init)
            } else if (time == duration && value == null) {
                toFloatArray(end)
            } else {
                toFloatArray(value!!.vector)
            }
        }

        spline = MutationGuard(valueIndices, times, splineValues)
    }

    override fun velocityFromNanos(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        // Converts nanoseconds to whole milliseconds, clamped to 0..duration. Example: 2_500_000
        // ns gives 2 ms.
        val playTimeMillis = (playTimeNanos / 1000000L).coerceAtLeast(0L).coerceAtMost(duration.toLong())
        if (playTimeMillis < 0L) {
            return initialVelocity
        }
        ensureSpline(initialValue, targetValue, initialVelocity)
        val velocityVector = initialOut!!

        if (spline !== KeyframeDefaults.emptySpline) {
            val timeMillis = playTimeMillis.toInt()
            // Spline arcs are timed in seconds, so easedTime is asked for seconds. The result is
            // then clamped to the span from the first arc's start to the last arc's end.
            var time = easedTime(findEntryIndex(timeMillis), timeMillis, false)
            val slopes = velocities
            @Suppress("UNCHECKED_CAST")
            val arcs = spline.arcs as Array<Array<SplineArc>>
            val start = arcs[0][0].startTime
            val end = arcs[arcs.size - 1][0].endTime
            if (time < start) {
                time = start
            }
            val clampedTime = if (time > end) end else time

            var found = false
            for (row in arcs.indices) {
                var k = 0
                var column = 0
                // Each column covers one pair of dimensions (k, k + 1). The scan stops after the
                // first row that holds an arc whose end time reaches the clamped time.
                while (k < slopes.size - 1) {
                    val arc = arcs[row][column]
                    if (clampedTime <= arc.endTime) {
                        if (arc.isLinear) {
                            slopes[k] = arc.centerX
                            slopes[k + 1] = arc.centerY
                        } else {
                            arc.setPoint(clampedTime)
                            slopes[k] = arc.slopeX()
                            slopes[k + 1] = arc.slopeY()
                        }
                        found = true
                    }
                    k += 2
                    column++
                }
                if (found) break
            }
            for (i in slopes.indices) {
                velocityVector.set(slopes[i], i)
            }
            return velocityVector
        }

        // Finite difference between the values one millisecond apart.
        val previous = valueFromNanos((playTimeMillis - 1L) * 1000000L, initialValue, targetValue, initialVelocity)
        // Copied before the next call because valueFromNanos may return the shared initialIn
        // vector, which the second call would overwrite.
        val previousValues = FloatArray(previous.size()) { index -> previous.get(index) }
        val current = valueFromNanos(playTimeMillis * 1000000L, initialValue, targetValue, initialVelocity)
        val count = previous.size()
        for (i in 0 until count) {
            // The difference over one millisecond, times 1000, gives units per second. Example:
            // 10.0 then 10.5 gives 500. At time 0 both samples clamp to 0, so the velocity is 0.
            velocityVector.set((current.get(i) - previousValues[i]) * 1000f, i)
        }
        return velocityVector
    }

    override fun delayMillis(): Int = 0

    override fun durationMillis(): Int = duration

    override fun valueFromNanos(
        playTimeNanos: Long,
        initialValue: ValueVector,
        targetValue: ValueVector,
        initialVelocity: ValueVector
    ): ValueVector {
        val timeMillis = (playTimeNanos / 1000000L).coerceAtLeast(0L).coerceAtMost(duration.toLong()).toInt()

        // An exact keyframe hit returns that keyframe's own vector object rather than a filled
        // buffer, so callers must not modify it.
        val value = keyframes.get(timeMillis)
        if (value != null) {
            return value.vector
        }
        // The ends are checked after keyframes, so a keyframe at 0 or at duration takes precedence
        // over the start or target value.
        if (timeMillis >= duration) {
            return targetValue
        }
        if (timeMillis <= 0) {
            return initialValue
        }

        ensureSpline(initialValue, targetValue, initialVelocity)
        val target = initialIn!!

        if (spline !== KeyframeDefaults.emptySpline) {
            val interp = easedTime(findEntryIndex(timeMillis), timeMillis, false)
            val x = positions
            @Suppress("UNCHECKED_CAST")
            val y = spline.arcs as Array<Array<SplineArc>>
            var row = y.size - 1
            var clamped = y[0][0].startTime
            val endClamped = y[row][0].endTime
            val count = x.size

            // Inside the arc span, each matching arc gives a position. Linear arcs interpolate
            // between their start and end points, and curved ones use the centre plus radius times
            // the sine or cosine of the current angle.
            if (!(interp < clamped) && !(interp > endClamped)) {
                var found = false
                for (arcRow in y.indices) {
                    var k = 0
                    var column = 0
                    while (k < count - 1) {
                        val keyframe = y[arcRow][column]
                        if (interp <= keyframe.endTime) {
                            if (keyframe.isLinear) {
                                val startTime = keyframe.startTime
                                val inverseDuration = keyframe.inverseDuration
                                val startX = keyframe.startX
                                x[k] = Helpers.lerp(keyframe.endX, startX, (interp - startTime) * inverseDuration, startX)
                                val startY = keyframe.startY
                                x[k + 1] = Helpers.lerp(keyframe.endY, startY, (interp - startTime) * inverseDuration, startY)
                            } else {
                                keyframe.setPoint(interp)
                                val centerX = keyframe.centerX
                                x[k] = keyframe.sinAngle * keyframe.radiusX + centerX
                                val centerY = keyframe.centerY
                                x[k + 1] = keyframe.cosAngle * keyframe.radiusY + centerY
                            }
                            found = true
                        }
                        k += 2
                        column++
                    }
                    if (found) break
                }
            } else {
                // Outside the spline range the value is extrapolated from the nearest end.
                if (interp > endClamped) {
                    // Past the end, the last row is evaluated at its end time; before the start,
                    // row 0 is evaluated at its start time. The value there is then extended by
                    // slope times the time beyond that point.
                    clamped = endClamped
                } else {
                    row = 0
                }
                val clampedDelta = interp - clamped
                var k = 0
                var column = 0
                while (k < count - 1) {
                    val j9 = y[row][column]
                    val isLinear = j9.isLinear
                    val centerY = j9.centerY
                    val centerX = j9.centerX
                    if (isLinear) {
                        val startTime = j9.startTime
                        val inverseDuration = j9.inverseDuration
                        val startX = j9.startX
                        x[k] = centerX * clampedDelta +
                            Helpers.lerp(j9.endX, startX, (clamped - startTime) * inverseDuration, startX)
                        val startY = j9.startY
                        x[k + 1] = centerY * clampedDelta +
                            Helpers.lerp(j9.endY, startY, (clamped - startTime) * inverseDuration, startY)
                    } else {
                        j9.setPoint(clamped)
                        val pointX = j9.sinAngle * j9.radiusX + centerX
                        x[k] = j9.slopeX() * clampedDelta + pointX
                        val pointY = j9.cosAngle * j9.radiusY + centerY
                        x[k + 1] = j9.slopeY() * clampedDelta + pointY
                    }
                    k += 2
                    column++
                }
            }
            for (i in x.indices) {
                target.set(x[i], i)
            }
        } else {
            // With no spline, the keyframes around the time are blended by the eased fraction, and
            // a missing keyframe at either end falls back to initialValue or targetValue. Example:
            // start 0, end 100, fraction 0.25 gives 25.
            val index = findEntryIndex(timeMillis)
            val fraction = easedTime(index, timeMillis, true)
            val startVector = keyframes.get(table.get(index))?.vector ?: initialValue
            val endVector = keyframes.get(table.get(index + 1))?.vector ?: targetValue
            val dim = target.size()
            for (i in 0 until dim) {
                val startValue = startVector.get(i)
                target.set(endVector.get(i) * fraction + (1f - fraction) * startValue, i)
            }
        }
        return target
    }
}
