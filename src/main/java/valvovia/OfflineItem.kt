/*
 * Describes one offline item with its id, type, position, resources, buttons and analytics. Every
 * property has a default, so OfflineItem() builds a placeholder with index -1 and empty-string
 * resources.
 */
package valvovia

import com.belroro.R

data class OfflineItem (
    val id: Long = 0L,
    val type: AssetType = AssetType.UNKNOWN,
    val index: Int = -1,
    val titleRes: Int = R.string.empty_string,
    val descRes: Int = R.string.empty_string,
    val assets: SlideIconPair = SlideIconPair.DEFAULT,
    val primaryButton: OnBoardingButton = OnBoardingButton.Unknown,
    val secondaryButton: OnBoardingButton = OnBoardingButton.Unknown,
    val analytics: OfflineAnalytics = OfflineAnalytics.DEFAULT
    ) {

    /**
     * Prints with an "Offline" prefix instead of the class name.
     */
    override fun toString(): String =
        "Offline(id=$id, type=$type, index=$index, titleRes=$titleRes, descRes=$descRes, assets=$assets, " +
            "primaryButton=$primaryButton, secondaryButton=$secondaryButton, analytics=$analytics)"

    companion object {
         private val DEFAULT = OfflineItem()
    }

}
