/*
 * Mutable retry count shared by the manager and its attempt task.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

public final class AttemptCounter {
    public int attempts;

    public AttemptCounter() {
    }
}
