/*
 * Lists native features an MRAID creative may ask about; each subclass carries its MRAID name, and
 * StorePicture and Calendar carry null.
 */
package ru.valvoro.ctc_android_adsdk.mraid.mraidProperties

abstract class SupportedNativeFeature(
    val mraidName: String?
) {
    class StorePicture : SupportedNativeFeature(null)

    class Calendar : SupportedNativeFeature(null)

    class Sms : SupportedNativeFeature("sms")

    class Phone : SupportedNativeFeature("tel")

    class InlineVideo : SupportedNativeFeature("inlineVideo")

    class Vpaid : SupportedNativeFeature("vpaid")

    class Location : SupportedNativeFeature("location")
}
