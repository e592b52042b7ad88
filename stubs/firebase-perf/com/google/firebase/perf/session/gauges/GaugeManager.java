// Stand-in for com.google.firebase:firebase-perf (not served by the registry): collects gauges for
// the current session. Nothing is collected or sent here; the session id is only remembered.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    private String sessionId;

    public static GaugeManager getInstance() {
        return INSTANCE;
    }

    public void startCollectingGauges(String sessionId) {
        this.sessionId = sessionId;
    }

    public void stopCollectingGauges() {
        this.sessionId = null;
    }
}
