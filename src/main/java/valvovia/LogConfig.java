/*
 * Immutable holder for a logging Level, a set of handlers and a DispatchTable formatter. Each is
 * stored exactly as passed, with no copy or null check.
 */
package valvovia;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set handlers;
    public final DispatchTable formatter;

    public LogConfig(Level level, Set handlers, DispatchTable formatter) {
        this.level = level;
        this.handlers = handlers;
        this.formatter = formatter;
    }
}
