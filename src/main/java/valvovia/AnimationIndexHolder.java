/*
 * Wraps one immutable int index as a UiComposables subclass, set once at construction.
 */
package valvovia;

public final class AnimationIndexHolder extends UiComposables {
    public final int index;

    public AnimationIndexHolder(int i) {
        this.index = i;
    }
}
