/*
 * Fetches the device advertising ID from Google Play services on an AsyncTask and caches it in one
 * shared instance. fetchAdvertisingId starts a GetGAIDTask unless an ID is already stored; the
 * task queries the ID off the main thread, and onPostExecute writes it back into the outer
 * instance's field.
 */
package ru.welsavia.channelone.tv1player.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdHelper {

    public static volatile AdvertisingIdHelper instance = null;

    public String advertisingId = null;

    public final void fetchAdvertisingId(Context context) {
        // Any non-null value stops further lookups, including the empty string stored after a
        // failed or ad-tracking-limited lookup.
        if (advertisingId != null) return;

        new GetGAIDTask(context).execute();
    }

    public static AdvertisingIdHelper getInstance() {
        // Copying the volatile field into a local means the common path does only one volatile
        // read.
        AdvertisingIdHelper instance = AdvertisingIdHelper.instance;
        if (instance == null) {
            synchronized (AdvertisingIdHelper.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                instance = AdvertisingIdHelper.instance;
                if (instance == null)
                    AdvertisingIdHelper.instance = instance = new AdvertisingIdHelper();
            }
        }
        return instance;
    }

    public class GetGAIDTask extends AsyncTask<String, String, String> {
        public final Context context;

        public GetGAIDTask(Context context) {
            this.context = context;
        }

        @Override
        public final String doInBackground(String[] params) {
            String advertisingId = "";

            AdvertisingIdClient.Info info = null;
            try {
                info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
                // When the user has limited ad tracking, the empty string is returned instead of
                // the ID.
                if (info.isLimitAdTrackingEnabled()) return advertisingId;
            } catch (IOException e) {
                Loggi.e("IO_EXCEPTION: ", e);
            } catch (GooglePlayServicesNotAvailableException e) {
                Loggi.e("GOOGLE_PLAY_SERVICES_NOT_AVAILABLE: ", e);
            } catch (GooglePlayServicesRepairableException e) {
                Loggi.e("GOOGLE_PLAY_SERVICES_REPAIRABLE: ", e);
            } catch (Exception e) {
                Loggi.e("EXCEPTION: ", e);
            }

            if (info != null) {
                advertisingId = info.getId();
            }

            return advertisingId;
        }

        @Override
        public final void onPostExecute(String adid) {
            // Runs on the main thread and assigns the outer helper's field, not the local used in
            // doInBackground.
            advertisingId = adid;
        }
    }
}
