package valvovia

/**
 * The serializers that generated-serializer copies name ValueSerializer are kotlinx.serialization's KSerializer.
 */
typealias ValueSerializer<T> = kotlinx.serialization.KSerializer<T>
