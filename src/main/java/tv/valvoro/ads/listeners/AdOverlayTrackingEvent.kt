/*
 * Defines the closed set of events an ad overlay can report: playback time in seconds, buffering
 * state, a size change, expansion and play. Time, buffering and size events compare by value, so
 * equal payloads count as the same event. Play is a single shared object, while Expanded keeps
 * reference equality from Any.
 */
package tv.valvoro.ads.listeners

sealed class AdOverlayTrackingEvent {

    class TimeUpdate(val durationSec: Int) : AdOverlayTrackingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeUpdate) return false

            if (durationSec != other.durationSec) return false

            return true
        }

        /**
         * The seconds value is its own hash, so TimeUpdate(5) hashes to 5.
         */
        override fun hashCode(): Int = durationSec

        override fun toString(): String {
            return "TimeUpdate(durationSec=$durationSec)"
        }
    }

    class Buffering(val isBuffered: Boolean) : AdOverlayTrackingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Buffering) return false

            if (isBuffered != other.isBuffered) return false

            return true
        }

        override fun hashCode(): Int = if (isBuffered) 1 else 0

        override fun toString(): String {
            return "Buffering(isBuffered=$isBuffered)"
        }
    }

    class SizeChanged : AdOverlayTrackingEvent() {
        /**
         * Bounds are fixed in the class body at 0, 0, 100, 100, so every SizeChanged carries the
         * same values and equals any other.
         */
        val left: Double = 0.0
        val top: Double = 0.0
        val width: Double = 100.0
        val height: Double = 100.0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SizeChanged) return false

            // Double.compareTo is used rather than ==, so NaN matches NaN and 0.0 differs from
            // -0.0, in line with Double.hashCode.
            if (left.compareTo(other.left) != 0) return false
            if (top.compareTo(other.top) != 0) return false
            if (width.compareTo(other.width) != 0) return false
            if (height.compareTo(other.height) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = left.hashCode()
            result = 31 * result + top.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + height.hashCode()
            return result
        }

        override fun toString(): String {
            return "SizeChanged(left=$left, top=$top, width=$width, height=$height)"
        }
    }

    class Expanded : AdOverlayTrackingEvent()

    object Play : AdOverlayTrackingEvent()
}
