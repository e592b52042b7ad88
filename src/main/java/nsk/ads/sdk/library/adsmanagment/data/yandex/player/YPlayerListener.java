/*
 * Callbacks through which the Yandex player reports ad lifecycle, buffering and click events to
 * its owner. The three default methods only log, so implementers may leave them out.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import nsk.ads.sdk.library.configurator.utils.Logger2;

public interface YPlayerListener {

	void onVideoNotReady();

	void onAdStarted2();

	void onAdSkipped2();

	void onAdCompleted2();

	void onBufferingEnded();

	void onBufferingStarted();

	void onPaused();

	void onResumed();

	void onAdStopped();

	void onAdReleased();

	void onAdClicked();

	void onAdClosed();

	default void onPlayerAdPrepared() {
		Logger2.x("YPlayerEasy onYPlayerAdPrepared(): 2");
	}

	default void onAdSourceError2() {
		Logger2.x("YPlayerEasy onAdSourceError(): ");
	}


	default void onDurationChanged(long duration) {
		Logger2.x("YPlayerEasy getDurationOnYandexPlayer(): " + duration);
	}

	
}
