/*
 * Stands for a stack frame with nothing known about it. It reports fixed placeholder class and
 * method names and a line number of 0. getFileName returns null, so callers must handle a missing
 * file name.
 */
package valvovia;

public final class UnknownStackFrame extends StackFrameBase {
    @Override
    public final String getClassName() {
        return "<unknown class>";
    }

    @Override
    public final String getMethodName() {
        return "<unknown method>";
    }

    @Override
    public final int getLineNumber() {
        return 0;
    }

    @Override
    public final String getFileName() {
        return null;
    }
}
