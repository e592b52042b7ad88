/*
 * A StateHolderBase tied to a MeasurementCore, with a mutable StateData field that starts as null.
 */
package valvovia;

public final class StateHolder6 extends StateHolderBase {
    public StateData state;

    public StateHolder6(MeasurementCore core) {
        super(core);
    }
}
