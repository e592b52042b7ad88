package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

/**
 * Package-private implementation of the ad player callback declared by YandexExoPlayer.
 */
class YPlayerAdPlayerCallback implements YandexExoPlayer.AdPlayerCallback {
}
