package valvovia;

/** The base of the parser wrappers: the source they read. */
public abstract class ParserWrapperBase {
    public final ParserSource source;

    protected ParserWrapperBase(ParserSource source) {
        this.source = source;
    }
}
