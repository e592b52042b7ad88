// Stand-in for com.my.tracker:mytracker-sdk (not served by the registry): the install-campaign
// receiver service; it receives nothing here.
package com.my.tracker.campaign;

import android.app.IntentService;
import android.content.Intent;

public class CampaignService extends IntentService {
    public CampaignService() {
        super("CampaignService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
