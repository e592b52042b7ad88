package valvovia
import com.belroro.compose.watching.DownloadItemData

/**
 * The defaults give a header with empty menus, a null selection count, the menu closed and nothing
 * downloading.
 */
data class HeaderSettingsState(
	val dropDownMenu: List<DropdownMenuItemData> = emptyList(),
	val selectionMenu: List<SelectionMenuItemData> = emptyList(),
	val downloadItemData: DownloadItemData = DownloadItemData.NotInDownload,
	val selectedCount: Int? = null,
	val dropDownMenuState: Boolean = false
)
