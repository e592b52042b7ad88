/*
 * A serializable target made of a collection id, a slug and a filter, all with defaults.
 */
package valvovia

import kotlinx.serialization.Serializable


@Serializable
data class TargetApi(
    val collectionId: Long = 0L,
    val slug: String = "",
    val filter: ShowcaseFilterApi = ShowcaseFilterApi.DEFAULT
) {
    companion object {
        /**
         * Equal to any TargetApi built with all defaults.
         */
        val EMPTY = TargetApi()
    }
}
