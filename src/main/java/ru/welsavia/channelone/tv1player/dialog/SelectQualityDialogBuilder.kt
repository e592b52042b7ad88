/*
 * Holds state for a quality picker dialog: the offered video properties, the current selection,
 * and select and dismiss callbacks. Its title and button strings are resolved from context
 * resources at construction.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.content.Context
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties

internal class SelectQualityDialogBuilder(
    context: Context,
    val properties: List<VideoProperties>
) {

    /**
     * Starts at Auto until a caller assigns another Quality.
     */
    var selectedQuality: Quality = Quality.Auto
    var selectListener: ((quality: Quality) -> Unit)? = null
    var dismissListener: ((isPositive: Boolean) -> Unit)? = null

    val title: String = context.getString(2131886987)
    val cancelButtonText: String = context.getString(2131886982)
    val confirmButtonText: String = context.getString(2131886986)
}
