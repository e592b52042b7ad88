package valvovia

/**
 * Only backButtonVisible has a default, false; selectedCount may be null.
 */
public data class WatchingScreenState(
  val tabs: List<TextData>,
  val selectedTab: Int,
  val defaultSelectedTab: Int,
  val isMenuAvailable: Boolean,
  val selectionMenu: List<TextData>,
  val dropdownMenu: List<DropDownMenuItemData>,
  val selectedCount: Int?,
  val headerTitle: String,
  val headerSubTitle: String,
  val backButtonVisible: Boolean = false,
)
