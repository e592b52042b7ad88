/*
 * Concrete ParserWrapperBase that only forwards its ParserSource to the superclass.
 */
package valvovia;

public final class ParserWrapper extends ParserWrapperBase {
    public ParserWrapper(ParserSource source) {
        super(source);
    }
}
