package valvovia

public data class SupportContact(
    val id: Int,
    val slug: String,
    val title: String,
    val text: String
) {
    public companion object {
        /**
         * One shared placeholder with id 0 and blank strings.
         */
        @JvmField
        public val EMPTY: SupportContact = SupportContact(0, "", "", "")
    }
}
