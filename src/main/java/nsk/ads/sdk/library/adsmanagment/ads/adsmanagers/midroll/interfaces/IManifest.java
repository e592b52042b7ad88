package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces;

/** The manifest side of an ad manager (BaseAds implements it); no caller uses a member through it. */
public interface IManifest {
}
