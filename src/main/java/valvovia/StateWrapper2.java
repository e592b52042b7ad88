/*
 * Template that holds one StateSource, fixed at construction.
 */
package valvovia;

public final class StateWrapper2 extends BuiltInJsonTemplate {
    public final StateSource source;

    public StateWrapper2(StateSource stateSource) {
        this.source = stateSource;
    }
}
