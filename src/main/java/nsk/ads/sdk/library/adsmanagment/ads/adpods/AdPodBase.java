/*
 * Declares an empty abstract base type for ad pods, with no members.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adpods;

public abstract class AdPodBase {}
