package valvovia

/**
 * A continue-watching channel item of a showcase line: its channel, type, thumbnail and progress.
 */
interface ItemModel {
    val channelId: Long

    val channelTitle: String

    val progress: Double

    fun getType(): ShowcaseItemType

    fun getThumbnailUrl(): String

    fun isEmpty(): Boolean
}
