/*
 * Outcome of one start attempt: start now, retry, or skip.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

public enum ShowAction { START, RETRY, SKIP }
