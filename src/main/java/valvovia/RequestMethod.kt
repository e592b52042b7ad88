package valvovia

/**
 * HTTP method of a DivKit submit action's request (ActionSet's first). value holds the serialized
 * string, and TO_STRING and FROM_STRING convert to and from it.
 */
enum class RequestMethod(@JvmField val value: String) {
    GET("get"),
    POST("post"),
    PUT("put"),
    PATCH("patch"),
    DELETE("delete"),
    HEAD("head"),
    OPTIONS("options");

    companion object {
        @JvmField
        val TO_STRING: (RequestMethod) -> String = { it.value }

        /** Null for a string that names no method. */
        @JvmField
        val FROM_STRING: (String) -> RequestMethod? = { text -> entries.firstOrNull { it.value == text } }
    }
}
