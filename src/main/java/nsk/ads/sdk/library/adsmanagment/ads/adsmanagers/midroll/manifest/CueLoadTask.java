package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

import android.os.AsyncTask;

import java.util.LinkedList;

import nsk.ads.sdk.library.adsmanagment.data.cue.CueParser;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueStorage;
import nsk.ads.sdk.library.adsmanagment.data.cue.DateRangeCue;
import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Parses one manifest cue off the main thread and adds it to the manager's cue storage on the main
 * thread. The result is true when a cue was parsed.
 */
public final class CueLoadTask extends AsyncTask<ManifestCue, Void, Boolean> {
    public final MidrollManifestManager manager;
    public long cueTime;

    public CueLoadTask(MidrollManifestManager manager) {
        this.manager = manager;
    }

    @Override
    public Boolean doInBackground(ManifestCue... params) {
        final MidrollManifestManager manager = this.manager;
        // Only the first cue is used. An empty array throws before the try block.
        final ManifestCue manifestCue = params[0];
        // cueTime is set before parsing, so onPostExecute records it even when parsing fails.
        this.cueTime = manifestCue.cueTime;
        try {
            final DateRangeCue cue = CueParser.parseDashCue(manifestCue);
            if (cue == null) {
                return false;
            }
            final LinkedList<DateRangeCue> cueList = new LinkedList<>();
            cueList.add(cue);
            // The storage is changed on the main thread, where the manager reads and removes cues.
            manager.mainHandler.post(() -> {
                if (manager.cueStorage == null) {
                    manager.cueStorage = new CueStorage(new LinkedList<>());
                }
                Logger2.logCue("Cues = " + cue);
                manager.cueStorage.addCues(cueList);
            });
            return true;
        } catch (Exception e) {
            Logger2.logCue(">>> Exception in doInBackground" + e.getMessage());
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean isSuccess) {
        // Runs even on failure, so a failed cue still counts as the last one seen.
        manager.lastCueTime = cueTime;
    }
}
