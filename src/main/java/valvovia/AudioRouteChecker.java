/*
 * Reports whether any current audio output device has one of a fixed set of Bluetooth and BLE
 * types. It builds the accepted type set for the running SDK level, then scans the output device
 * list against it. checkNotNull throws if the system returns no AudioManager.
 */
package valvovia;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableSet;

public abstract class AudioRouteChecker {

  /**
   * The set is rebuilt on every call. The two BLE headset and speaker types join from SDK 31 and
   * BLE broadcast from SDK 33, so older devices only match the two classic Bluetooth types.
   */
  private static ImmutableSet<Integer> getHeadphoneDeviceTypes() {
    ImmutableSet.Builder<Integer> deviceTypes = ImmutableSet.builderWithExpectedSize(4);
    deviceTypes.add(
        new Integer[] {
          AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        });
    if (Util.SDK_INT >= 31) {
      deviceTypes.add(
          new Integer[] {
            AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER
          });
    }
    if (Util.SDK_INT >= 33) {
      deviceTypes.add(AudioDeviceInfo.TYPE_BLE_BROADCAST);
    }
    return deviceTypes.build();
  }

  public static final boolean hasHeadsetOutput(Context context) {
    AudioManager audioManager =
        Assertions.checkNotNull((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);

    ImmutableSet<Integer> headphoneDeviceTypes = getHeadphoneDeviceTypes();
    for (int i = 0; i < devices.length; i++) {
      if (headphoneDeviceTypes.contains(devices[i].getType())) {
        return true;
      }
    }
    return false;
  }
}
