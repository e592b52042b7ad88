package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Контракт для имплемента в классах, которые будут вызывать
 * очередь проигрывания вендорной рекламы
 */
public interface IVastPlaying {

  //region Methods

  /**
   * Вызывается каждый раз после проигрывания одной рекламы
   */
  default void onVastAdPlayed(AdType adType) {
  }

  /**
   * Unlike most callbacks here, this has no default body, so every implementer must provide it, as
   * with the last three.
   */
  void onVastAdStarted(AdType adType);

  /**
   * Вызывается когда сменился статус воспроизведения
   */
  default void onVastPlayingChanged(boolean adsIsPlaying) {
  }

  /**
   * Вызывается когда очередь доведена до паузы
   */
  default void onVastPaused() {
  }

  /**
   * Вызывается когда вся очередь вендорной рекламы была проиграна
   */
  default void onVastFinished() {
  }

  void onVastMuteChanged(boolean isAdsPlaying);

  void adListEnded(AdType adType);

  void adBlockFailure(AdType adType);

  //endregion
}
