/*
 * Holds one process-wide UUID in a volatile static field, so a write is visible to other threads.
 */
package nsk.ads.sdk.library.configurator.utils;

import java.util.UUID;

public class DeviceUuidFactory {

    public static volatile UUID uuid;

}
