/*
 * Serializable pair of a process id and a uuid string. Neither has a default, so both are required
 * in the JSON, and equality, hashing and the text form cover both fields.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProcessData(
    @SerialName("pid") val pid: Int,
    @SerialName("uuid") val uuid: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessData) return false

        if (pid != other.pid) return false
        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pid.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProcessData(pid=$pid, uuid=$uuid)"
    }

    /**
     * An empty companion still lets extension functions be declared on ProcessData.Companion.
     */
    companion object
}
