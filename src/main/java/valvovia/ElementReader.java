package valvovia;

/** Reads EBML elements from an extractor input (EbmlReader); callers use no member of it. */
public interface ElementReader {
}
