package valvovia;

import android.os.Bundle;

/**
 * Receives the measurement events that EventHandlerProxyStub unpacks: origin, name, parameters
 * and timestamp.
 */
public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
