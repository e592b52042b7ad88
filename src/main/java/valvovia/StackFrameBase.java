package valvovia;

/**
 * One frame of a caller's location: class, method, line and file (see ComposeUtilsKt2.appendLocation,
 * which prints "Class.method:line"). EMPTY is the frame used when the location is unknown
 * (UnknownStackFrame); appendLocation skips it.
 */
public abstract class StackFrameBase {
    public static final StackFrameBase EMPTY = new UnknownStackFrame();

    public abstract String getClassName();

    public abstract String getMethodName();

    public abstract int getLineNumber();

    public abstract String getFileName();
}
