/*
 * Pairs a parent section line with the index of one item within it.
 */
package valvovia

internal data class AnalyticsLineContext(
    val parentLine: SectionItem,
    val itemIndex: Int
)
