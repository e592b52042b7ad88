/*
 * Value record of one pointer sample: id, uptime, screen and local positions, down state,
 * pressure, type, hover flag, history, scroll delta, scale factor, pan offset and original
 * position. Several fields are longs that encode offsets and are compared and printed through
 * LongOffset helpers, the id through AnimationBuilder2 and the type through PointerType. equals
 * and hashCode cover all thirteen fields, so two samples match only when every field matches.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputEventData {
    /**
     * Compared through AnimationBuilder2.isEqual rather than with ==.
     */
    public final long pointerId;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean isDown;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * Stored as given without a copy, so changes to this list change equals, hashCode and toString
     * of the record.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    /**
     * Arguments must follow the field order exactly; several are longs, so swapping two offset
     * arguments still compiles.
     */
    public PointerInputEventData(long pointerId, long uptime, long positionOnScreen, long position, boolean isDown, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.pointerId = pointerId;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.isDown = isDown;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    public final long getOriginalEventPosition() {
        return this.originalEventPosition;
    }

    public final long getPanGestureOffset() {
        return this.panGestureOffset;
    }

    public final long getPosition() {
        return this.position;
    }

    public final long getPositionOnScreen() {
        return this.positionOnScreen;
    }

    public final float getPressure() {
        return this.pressure;
    }

    public final float getScaleGestureFactor() {
        return this.scaleGestureFactor;
    }

    public final long getScrollDelta() {
        return this.scrollDelta;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUptime() {
        return this.uptime;
    }

    /**
     * Floats use Float.compare, so NaN matches NaN and 0.0 differs from -0.0; historical is
     * compared element by element through ArrayList.equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) other;
        return AnimationBuilder2.isEqual(this.pointerId, pointerInputEventData.pointerId) && this.uptime == pointerInputEventData.uptime && LongOffset.isEqual(this.positionOnScreen, pointerInputEventData.positionOnScreen) && LongOffset.isEqual(this.position, pointerInputEventData.position) && this.isDown == pointerInputEventData.isDown && Float.compare(this.pressure, pointerInputEventData.pressure) == 0 && this.type == pointerInputEventData.type && this.activeHover == pointerInputEventData.activeHover && this.historical.equals(pointerInputEventData.historical) && LongOffset.isEqual(this.scrollDelta, pointerInputEventData.scrollDelta) && Float.compare(this.scaleGestureFactor, pointerInputEventData.scaleGestureFactor) == 0 && LongOffset.isEqual(this.panGestureOffset, pointerInputEventData.panGestureOffset) && LongOffset.isEqual(this.originalEventPosition, pointerInputEventData.originalEventPosition);
    }

    /**
     * Folds each field in the order equals checks them, starting from Long.hashCode(pointerId)
     * times 31 and passing through hashing helpers with multiplier 31, then adds
     * originalEventPosition's hash last; any field added to equals must be added here too.
     */
    @Override
    public final int hashCode() {
        int hashWithDown = HashUtils.hashBoolean(StringFormatter.hashLong(StringFormatter.hashLong(StringFormatter.hashLong(Long.hashCode(this.pointerId) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.isDown);
        int hashWithPressure = StringBuilderUtils.hashFloat(this.pressure, hashWithDown, 31);
        int hashWithHover = HashUtils.hashBoolean(StringFormatter.hashInt(this.type, hashWithPressure, 31), 31, this.activeHover);
        int hashWithScroll = StringFormatter.hashLong((this.historical.hashCode() + hashWithHover) * 31, 31, this.scrollDelta);
        int hashWithPan = StringFormatter.hashLong(StringBuilderUtils.hashFloat(this.scaleGestureFactor, hashWithScroll, 31), 31, this.panGestureOffset);
        return Long.hashCode(this.originalEventPosition) + hashWithPan;
    }

    /**
     * Shows the id, the type and each encoded offset through their toStringimpl helpers instead of
     * as raw long values.
     */
    @Override
    public final String toString() {
        return "PointerInputEventData(id=" + AnimationBuilder2.toStringimpl(this.pointerId) + ", uptime=" + this.uptime + ", positionOnScreen=" + LongOffset.toStringimpl(this.positionOnScreen) + ", position=" + LongOffset.toStringimpl(this.position) + ", down=" + this.isDown + ", pressure=" + this.pressure + ", type=" + PointerType.toStringimpl(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + LongOffset.toStringimpl(this.scrollDelta) + ", scaleGestureFactor=" + this.scaleGestureFactor + ", panGestureOffset=" + LongOffset.toStringimpl(this.panGestureOffset) + ", originalEventPosition=" + LongOffset.toStringimpl(this.originalEventPosition) + ")";
    }

    public final long getPointerId() {
        return this.pointerId;
    }

    public final boolean isDown() {
        return this.isDown;
    }

    /**
     * Returns the stored list itself, typed as List, so callers can still change it.
     */
    public final List getHistorical() {
        return this.historical;
    }
}
