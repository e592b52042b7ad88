package nsk.ads.sdk.library.adsmanagment.ads.adpods;

/**
 * Preloads the videos of an ad pod for a VastView; the view accepts one but does not use it.
 */
public interface VideoPreloader {}
