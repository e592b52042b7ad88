/*
 * Adds no members beyond the common AdSettings contract.
 */
package ru.valvoro.ctc_android_adsdk.adSettings

public interface NskAdSettings: AdSettings {}
