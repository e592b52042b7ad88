/*
 * Immutable pair of an error title and an error text, with a toString that quotes both values; it
 * defines no equals, so instances compare by identity.
 */
package nsk.ads.sdk.library.configurator.data;

public class MonitoringError {

    private final String errorTitle;
    private final String errorAdv;

    public MonitoringError (String errorTitle, String errorAdv) {
        this.errorTitle = errorTitle;
        this.errorAdv = errorAdv;
    }

    public String getErrorAdv() {
        return errorAdv;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    @Override
    public String toString() {
        return "MonitoringError {" +
                "errorTitle = '" + errorTitle + '\'' +
                ", errorAdv = '" + errorAdv + '\'' +
                '}';
    }
}
