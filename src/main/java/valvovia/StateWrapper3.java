/*
 * Holds one StateData instance, fixed at construction, as a BuiltInJsonTemplate subtype.
 */
package valvovia;

public final class StateWrapper3 extends BuiltInJsonTemplate {
    public final StateData state;

    public StateWrapper3(StateData data) {
        this.state = data;
    }
}
