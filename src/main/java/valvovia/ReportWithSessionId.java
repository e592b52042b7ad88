/*
 * Immutable bundle of a crash report, the session id it belongs to, and the file it is stored in.
 * It provides value-based equals, hashCode and toString, and create is a plain factory for the
 * constructor.
 */
package valvovia;

import java.io.File;

public final class ReportWithSessionId {
    public final CrashReportImpl report;
    public final String sessionId;
    public final File reportFile;

    /**
     * sessionId and reportFile must be non-null, while report is not checked. If reportNull
     * returns normally, the throw null statement still ends construction with a
     * NullPointerException.
     */
    public ReportWithSessionId(CrashReportImpl report, String str, File file) {
        this.report = report;
        if (str == null) {
            ErrorReporter2.reportNull("Null sessionId");
            throw null;
        }
        this.sessionId = str;
        if (file == null) {
            ErrorReporter2.reportNull("Null reportFile");
            throw null;
        }
        this.reportFile = file;
    }

    public static ReportWithSessionId create(CrashReportImpl report, String str, File file) {
        return new ReportWithSessionId(report, str, file);
    }

    public final CrashReport getReport() {
        return this.report;
    }

    public final File getReportFile() {
        return this.reportFile;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ReportWithSessionId) {
                ReportWithSessionId reportWithSessionId = (ReportWithSessionId) obj;
                // All three parts must match by equals, so two wrappers of one report under
                // different session ids are unequal.
                if (this.report.equals(reportWithSessionId.report) && this.sessionId.equals(reportWithSessionId.sessionId) && this.reportFile.equals(reportWithSessionId.reportFile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the three hashes in field order, doing an XOR and then a multiply by 1000003 at
        // each step. Reordering the fields changes the result, and int overflow simply wraps.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        // sessionId is printed as is, while report and file go through String.valueOf.
        return "CrashlyticsReportWithSessionId{report=" + String.valueOf(this.report) + ", sessionId=" + this.sessionId + ", reportFile=" + String.valueOf(this.reportFile) + "}";
    }
}
