/*
 * Immutable header state made of menu item lists, download data, an optional selected count and a
 * drop-down flag, which default to empty, EMPTY, null and false.
 */
package valvovia
import com.belroro.compose.watching.ContextMenuItem
import com.belroro.compose.watching.DownloadItemData
import com.belroro.compose.watching.ImageMenuItem

data class HeaderSettingsState(
	val dropDownMenu: List<ContextMenuItem> = emptyList(),
	val selectionMenu: List<ImageMenuItem> = emptyList(),
	val downloadItemData: DownloadItemData = DownloadItemData.EMPTY,
	val selectedCount: Int? = null,
	val dropDownMenuState: Boolean = false
)
