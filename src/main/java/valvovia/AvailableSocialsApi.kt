package valvovia

/**
 * Serializable wrapper whose equality and hash depend only on available. A missing field defaults
 * to EmptyItems.instance.
 */
@SerializableModel
class AvailableSocialsApi(
    val available: List<SocialNetworkApi> = EmptyItems.instance
) {
    companion object {
        /**
         * A single lazily created serializer slot, for the available list.
         */
        val childSerializers: Array<KSerializer2<*>?> = arrayOf(
            LazyFactory2.lazy(ContentSource2.PUBLICATION, ContentSerializer(19))
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AvailableSocialsApi) {
            return false
        }
        val that = other as AvailableSocialsApi
        if (this.available != that.available) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return available.hashCode()
    }

    override fun toString(): String {
        return "AvailableSocialsApi(available=" + available + ")"
    }
}
