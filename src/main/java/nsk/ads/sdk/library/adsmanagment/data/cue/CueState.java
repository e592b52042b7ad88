/*
 * Mutable holder for one cue active flag, initially false.
 */
package nsk.ads.sdk.library.adsmanagment.data.cue;

public final class CueState {
    public boolean active = false;
}
