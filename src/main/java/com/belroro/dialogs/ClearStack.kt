/*
 * Defines a dialog event whose identity comes from its host key alone.
 */
package com.belroro.dialogs

import androidx.compose.runtime.Stable
import java.util.UUID

@Stable
public class ClearStack(
    override val hostKey: String,
) : DialogEvent {
    /**
     * This id is fixed and shared by every instance, so two ClearStack events with the same
     * hostKey are equal and hash alike.
     */
    override val id: UUID = UUID(0L, 0L)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClearStack) return false
        if (id != other.id) return false
        if (hostKey != other.hostKey) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode() * 31 + hostKey.hashCode()

    override fun toString(): String = "ClearStack(id=$id, hostKey=$hostKey)"
}
