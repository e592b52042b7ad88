/*
 * Models each kind of ad extension as a subclass of one sealed class, so a when over Extension can
 * be exhaustive; most subclasses hold one typed value (flag, seconds, Uri or text), while marker
 * classes hold none.
 */
package ru.valvoro.models

import android.net.Uri

/**
 * Extension.
 */
sealed class Extension {

    /**
     * Empty companion, so extension functions can be called on Extension itself.
     */
    companion object {}

    class Exclusive : Extension()
    class IsClickable(val clickable: Boolean) : Extension()
    class ValvoroTVIsInteractive(val interactive: Boolean) : Extension()

    class SkipTime(val skipTime: Double) : Extension()
    class SkipTime2(val secondarySkipTime: Double) : Extension()

    class AddClick(val clickUri: Uri) : Extension()
    class CustomTracking(val trackingUri: Uri) : Extension()
    class FiveSecondPoint(val fiveSecondUri: Uri) : Extension()
    class AdTune(
        val token: String,
        val advertiserInfo: String,
        val enabled: Boolean,
    ) : Extension()

    /**
     * Unlike the others, its fields are mutable and start as an empty text with both indexes 0, to
     * be filled after construction.
     */
    class AdTitle : Extension() {
        var text: String = ""
        var startIndex: Int = 0
        var endIndex: Int = 0
    }

    /**
     * These carry no value, so only which of them is present can be told apart.
     */
    class TVISNextRequestAt : Extension()
    class TVISDisplayAt : Extension()
    class TVISIFrameExpandedWidthInPlayerPercents : Extension()
    class TVISIFrameExpandedHeightInPlayerPercents : Extension()
    class TVISIFrameExpandedTopInPlayerPercents : Extension()
    class TVISIFrameExpandedLeftInPlayerPercents : Extension()
    class TVISIFrameWidthInPlayerPercents : Extension()
    class TVISIFrameHeightInPlayerPercents : Extension()
    class TVISIFrameTopInPlayerPercents : Extension()
    class TVISIFrameLeftInPlayerPercents : Extension()

    class CloseAct(val closeEnabled: Boolean) : Extension()
    class BannerId(val bannerId: String) : Extension()
    /**
     * skipUri defaults to null, so a SkipAd can exist without a link.
     */
    class SkipAd(val skipUri: Uri? = null) : Extension()

    class LinkTxt(val linkText: String) : Extension()
    class StartTime(val startTime: Double) : Extension()
}
