/*
 * Identifies one media3 track by its renderer, group and track indices, along with its Format and
 * a display name. It builds a readable label and compares instances by format id.
 */
package valvovia

import androidx.media3.common.Format

class FormatArgs(
	@JvmField val renderIndex: Int,
	@JvmField val groupIndex: Int,
	@JvmField val trackIndex: Int,
	@JvmField val format: Format,
	@JvmField val name: String,
) {

	/**
	 * For example, name "audio", null language and label "Stereo" give "audio/undefined/Stereo".
	 */
	fun describe() = "${name}/${format.language ?: "undefined"}/${format.label ?: "no_label"}"

	// equality and hash depend only on the format id
	override fun equals(other: Any?) = other != null && other.javaClass == FormatArgs::class.java && other is FormatArgs && other.format.id == format.id

	/**
	 * A null id hashes as the empty string. Two null ids compare equal in `equals` and share this
	 * hash.
	 */
	override fun hashCode() = (format.id ?: "").hashCode()

	override fun toString(): String {
		return "FormatArgs(renderIndex=${renderIndex}, groupIndex=${groupIndex}, trackIndex=${trackIndex}, format=${format}, name=${name})"
	}
}
