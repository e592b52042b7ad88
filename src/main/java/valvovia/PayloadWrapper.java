/*
 * Wraps one ScaleFadeTransition as a DivFilter, with the transition fixed in the constructor.
 */
package valvovia;

public final class PayloadWrapper extends DivFilter {
    public final ScaleFadeTransition transition;

    public PayloadWrapper(ScaleFadeTransition scaleFadeTransition) {
        this.transition = scaleFadeTransition;
    }
}
