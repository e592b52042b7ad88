/*
 * Holds one public, mutable StateValue on an AggregateNode that also implements StateReader.
 */
package valvovia;

public final class BaseState extends AggregateNode implements StateReader {
    public StateValue state;
}
