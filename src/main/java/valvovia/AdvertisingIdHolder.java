/*
 * Holds an Android Context and an advertising ID info slot, which stays null until assigned
 * because the constructor sets only the context.
 */
package valvovia;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdHolder implements AdvertisingIdProvider {
    public final Context context;

    public AdvertisingIdClient.Info advertisingInfo;

    public AdvertisingIdHolder(Context context) {
        this.context = context;
    }
}
