/*
 * Abstract base that is both Closeable and Flushable and declares no members of its own.
 */
package valvovia;

import java.io.Closeable;
import java.io.Flushable;

public abstract class FlushableStream implements Closeable, Flushable {
}
