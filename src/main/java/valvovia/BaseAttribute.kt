package valvovia

/**
 * An attribute named by a fixed key (PathAttribute's is "path").
 */
abstract class BaseAttribute {
    abstract val key: String
}
