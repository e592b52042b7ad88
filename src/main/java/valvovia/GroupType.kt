/*
 * Serializable enum of group kinds, each with a fixed numeric id from IEntity.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
enum class GroupType(override val id: Int) : IEntity {
    EVENT(1),
    GROUP(2),
    NORMAL(3),
    ;
}
