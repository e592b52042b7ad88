/*
 * Mutable parser state around a SourceReader; numeric fields start at 0, buffer null, eof false,
 * and entries starts as an empty list.
 */
package valvovia;

import java.util.ArrayList;

public final class ParserState {
    public SourceReader reader;
    public boolean eof = false;
    public int[] buffer = null;
    public int position = 0;
    public int limit = 0;
    public int bitOffset = 0;
    public int bitLength = 0;
    public int markLimit = 0;
    public int markEnd = 0;
    public int markStart = 0;
    public final ArrayList entries = new ArrayList();
}
