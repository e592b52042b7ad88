package valvovia

/**
 * An entity that carries a numeric id of its own, apart from its name.
 */
interface IEntity {
    val id: Int
}
