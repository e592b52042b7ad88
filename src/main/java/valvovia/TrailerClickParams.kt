package valvovia

import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.plus

/**
 * The analytics attributes of a click on a trailer's logo: its trailer id, content id and the
 * position it was shown at. kind is not used.
 */
class TrailerClickParams(
    private val item: ShowcaseTrailerEntity,
    private val position: Int,
    private val kind: Int,
) : () -> Map<String, Any?> {

    override fun invoke(): Map<String, Any?> =
        EventMeta.CatalogueMeta.TrailerMeta.WatchBtn("logo", item.id, item.content.id, position)
}
