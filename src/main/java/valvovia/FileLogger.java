package valvovia;

/**
 * A log written to a file in batches; flush writes out what is buffered (FlushTask).
 */
public interface FileLogger {
    void flush();
}
