package valvovia;

/** The source that a parser reads. */
public interface ParserSource {
}
