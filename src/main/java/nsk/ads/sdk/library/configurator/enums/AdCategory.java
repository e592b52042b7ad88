package nsk.ads.sdk.library.configurator.enums;

/** How an ad block is played: plain VAST, ad pods, or Yandex instream. */
public enum AdCategory {
    DEFAULT, ADPODS, YANDEX
}
