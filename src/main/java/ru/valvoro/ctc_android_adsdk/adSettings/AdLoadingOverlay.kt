/*
 * Declares an empty interface, so implementing it requires no members.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

public interface AdLoadingOverlay
