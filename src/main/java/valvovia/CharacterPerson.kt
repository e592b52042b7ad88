/*
 * Data record of id, fullName and slug, with EMPTY as one shared instance that holds every
 * default.
 */
package valvovia

public data class CharacterPerson(
	public val id: Int = 0,
	public val fullName: String = "",
	public val slug: String = "",
) {

	public companion object {

		@JvmField
		public val EMPTY: CharacterPerson = CharacterPerson()
	}
}
