/*
 * Item view contract adding a load callback with policy state and phase, plus a stop callback.
 */
package valvovia;

public interface PlaybackListener extends ItemView {
    void onLoad(AdPolicyState adPolicyState, LoadPhase loadPhase);

    void onStop();
}
