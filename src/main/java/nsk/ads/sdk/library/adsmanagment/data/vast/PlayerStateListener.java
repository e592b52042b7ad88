package nsk.ads.sdk.library.adsmanagment.data.vast;

/**
 * Слушатель состояния плеера
 */
public interface PlayerStateListener {
}
