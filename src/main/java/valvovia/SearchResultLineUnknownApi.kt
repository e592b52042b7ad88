package valvovia

/**
 * content defaults to a default CollectionDto, so this builds without arguments.
 */
@qzc
data class SearchResultLineUnknownApi(
    override val content: CollectionDto = CollectionDto()
) : SearchResultLineApi
