/*
 * Declares playback monitoring callbacks, each receiving MonitoringParams: start, the three
 * quartile points, complete and skip, plus pause, resume, mute and unmute state changes. Errors
 * also carry a MonitoringError, and progress reports carry a duration string and an int progress
 * value.
 */
package nsk.ads.sdk.library.configurator.interfaces;

import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;

public interface IMonitoringInterface {
	void onStart(MonitoringParams params);
	void onFirstQuartile(MonitoringParams params);
	void onMidpoint(MonitoringParams params);
	void onThirdQuartile(MonitoringParams params);
	void onComplete(MonitoringParams params);
	void onSkip(MonitoringParams params);
	void onPause(MonitoringParams params);
	void onResume(MonitoringParams params);
	void onMute(MonitoringParams params);
	void onUnmute(MonitoringParams params);
	void onError(MonitoringParams params, MonitoringError error);
	void onProgress(MonitoringParams params, String duration, int progress);
}
