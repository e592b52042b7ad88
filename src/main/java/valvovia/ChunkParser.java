/*
 * Parses text from a start index with a PairAccessors and returns an untyped result.
 */
package valvovia;

public interface ChunkParser {
  Object parse(PairAccessors staticWriter, CharSequence text, int beginIndex);
}
