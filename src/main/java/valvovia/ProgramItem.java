/*
 * Abstract item holding mutable state and data, with a title that subclasses supply.
 */
package valvovia;

public abstract class ProgramItem {
    public TypedHolder state;
    public ParentNode data;

    public abstract String getTitle();
}
