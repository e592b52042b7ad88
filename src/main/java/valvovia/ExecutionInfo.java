/*
 * Value object for an execution record holding threads, exception, app-exit, profiling, signal and
 * binary information, with toString, equals and hashCode built over all six fields. threads,
 * exception, appExitInfo and profilingManagerInfo may be null in these methods, while signal and
 * binaries are dereferenced directly and must not be null.
 */
package valvovia;

import java.util.List;

public final class ExecutionInfo extends Execution {
    public final List threads;
    public final ExceptionInfo exception;
    public final AppExitInfo appExitInfo;
    public final ProfilingManagerInfo profilingManagerInfo;
    public final SignalInfo signal;
    public final List binaries;

    public ExecutionInfo(List threads,
                  ExceptionInfo exception,
                  AppExitInfo appExitInfo,
                  ProfilingManagerInfo profilingManagerInfo,
                  SignalInfo signal,
                  List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.profilingManagerInfo = profilingManagerInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public String toString() {
        // The text is labelled "Execution{" and lists the fields in constructor order.
        return "Execution{" +
                "threads=" + threads +
                ", exception=" + exception +
                ", appExitInfo=" + appExitInfo +
                ", profilingManagerInfo=" + profilingManagerInfo +
                ", signal=" + signal +
                ", binaries=" + binaries +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Execution) {
            ExecutionInfo that = (ExecutionInfo) o;
            // The four nullable fields count as equal when both are null or when equals holds;
            // signal and binaries are compared without a null check.
            return (this.threads == null ? that.threads == null : this.threads.equals(that.threads))
                    && (this.exception == null ? that.exception == null : this.exception.equals(that.exception))
                    && (this.appExitInfo == null ? that.appExitInfo == null : this.appExitInfo.equals(that.appExitInfo))
                    && (this.profilingManagerInfo == null ? that.profilingManagerInfo == null : this.profilingManagerInfo.equals(that.profilingManagerInfo))
                    && this.signal.equals(that.signal)
                    && this.binaries.equals(that.binaries);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in and the running value is then multiplied by 1000003, so
        // the field order affects the result; a null field adds 0.
        int h = 1000003;
        h ^= (threads == null) ? 0 : threads.hashCode();
        h *= 1000003;
        h ^= (exception == null) ? 0 : exception.hashCode();
        h *= 1000003;
        h ^= (appExitInfo == null) ? 0 : appExitInfo.hashCode();
        h *= 1000003;
        h ^= (profilingManagerInfo == null) ? 0 : profilingManagerInfo.hashCode();
        h *= 1000003;
        h ^= signal.hashCode();
        h *= 1000003;
        h ^= binaries.hashCode();
        return h;
    }
}
