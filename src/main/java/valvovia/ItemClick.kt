/*
 * An event that carries a clicked favorite entity and its position in the list.
 */
package valvovia

import com.belroro.entity.FavoriteEntity

public data class ItemClick(val item: FavoriteEntity, val position: Int) : ItemEvent
