/*
 * A BaseSource that holds a FieldPairTemplate set once at construction.
 */
package valvovia;

public final class WrappedSource extends BaseSource {
    public final FieldPairTemplate delegate;

    public WrappedSource(FieldPairTemplate fieldPairTemplate) {
        this.delegate = fieldPairTemplate;
    }

}
