package valvovia

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate

/**
 * A DivKit pager's "fixed" neighbour page size: the width of the neighbouring pages' visible part
 * ("neighbour_page_width", a fixed size).
 */
class NeighbourPageSize(@JvmField val neighbourPageWidth: LengthValue)

/** Template of a NeighbourPageSize, read and written by PageWidthFixedSerializer. */
class PageWidthFixedTemplate(
    @JvmField val neighbourPageWidth: Field<FixedUnitValueTemplate>,
) : JsonTemplate<NeighbourPageSize>
