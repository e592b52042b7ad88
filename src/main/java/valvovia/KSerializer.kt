package valvovia

/** The callers' name for kotlinx.serialization's serializer type. */
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
