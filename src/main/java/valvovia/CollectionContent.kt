/*
 * Holds a count, an optional next string, a result list and a VideoCollection, compared and hashed
 * by all four values; EMPTY is the zero, null and empty instance.
 */
package valvovia
import com.belroro.repositories.models.VideoCollection

internal class CollectionContent(
    val count: Int,
    val next: String?,
    val results: List<*>,
    val collection: VideoCollection,
) {
    companion object {
        val EMPTY =
            CollectionContent(0, null, emptyList<Any>(), VideoCollection.EMPTY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionContent) return false

        if (count != other.count) return false
        if (next != other.next) return false
        // List equality is element by element in order, so equal contents in different list
        // classes still match.
        if (results != other.results) return false
        if (collection != other.collection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count
        // A null next adds 0; for example count 2 with next null gives 31 * 2 + 0 = 62 before
        // results and collection are mixed in.
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + results.hashCode()
        result = 31 * result + collection.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollectionContent(count=$count, next=$next, results=$results, collection=$collection)"
    }
}
