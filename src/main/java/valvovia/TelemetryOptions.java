package valvovia;

/** Options of the client-telemetry service client; api is sent in the service request extras. */
public final class TelemetryOptions {
    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }
}
