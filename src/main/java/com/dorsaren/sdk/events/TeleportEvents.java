/*
 * Callback interface for SDK events: errors, peering-mode changes, upload and download statistics,
 * and log messages at debug, info and warning levels.
 */
package com.dorsaren.sdk.events;

import com.dorsaren.sdk.model.PeeringMode;
import com.dorsaren.sdk.model.stat.DownloadStatSegment;
import com.dorsaren.sdk.model.stat.UploadStatSegment;

public interface TeleportEvents {

    void onError(Throwable exception);

    void onPeeringModeChanged(PeeringMode peeringMode);

    void onUploadStat(UploadStatSegment uploadStatSegment);

    void onDownloadStat(DownloadStatSegment downloadStatSegment);

    void onDebug(String msg);

    void onInfo(String msg);

    void onWarning(String msg);
}
