package valvovia;

/**
 * The reader a ParserState cursor belongs to.
 */
public interface SourceReader {
}
