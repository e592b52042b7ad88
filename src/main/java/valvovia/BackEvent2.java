/*
 * Immutable value holding one gesture sample: an edge code, a progress value, touch coordinates
 * and a frame time, with equality, hashing and a text form built over all five fields.
 */
package valvovia;

public final class BackEvent2 {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public BackEvent2(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An exact class match is required; since the class is final, this only rejects other
        // types and null.
        if (obj == null || obj.getClass() != BackEvent2.class) {
            return false;
        }
        BackEvent2 backEvent2 = (BackEvent2) obj;
        // Floats are compared with ==, so two separate events holding NaN are never equal,
        // although an event still equals itself through the identity check above.
        return this.touchX == backEvent2.touchX && this.touchY == backEvent2.touchY && this.progress == backEvent2.progress && this.swipeEdge == backEvent2.swipeEdge && this.frameTimeMillis == backEvent2.frameTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of touchX times 31, chains touchY, progress and swipeEdge through
        // the helper calls with 31 each, then adds the hash of frameTimeMillis.
        return Long.hashCode(this.frameTimeMillis) + StringFormatter.mixInt(this.swipeEdge, StringBuilderUtils.mixFloat(this.progress, StringBuilderUtils.mixFloat(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NavigationEvent(touchX=");
        sb2.append(this.touchX);
        sb2.append(", touchY=");
        sb2.append(this.touchY);
        sb2.append(", progress=");
        sb2.append(this.progress);
        sb2.append(", swipeEdge=");
        sb2.append(this.swipeEdge);
        sb2.append(", frameTimeMillis=");
        return sb2.append(this.frameTimeMillis).append(')').toString();
    }
}
