package valvovia

/**
 * Pairs the clicked item with its position. Neither value is checked here.
 */
public data class ItemClick(val item: GuideItem, val position: Int) : AutoUpdatableItemEvent
