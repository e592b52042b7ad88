/*
 * Groups a protobuf class message with a name resolver, a binary metadata version and a source
 * element as one value. Equality compares all four fields, and the hash folds them in declaration
 * order with the multiplier 31.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

internal class ProtoClassData(
    val nameResolver: ResourceLookup,
    val classProto: ProtoBuf.Class,
    val metadataVersion: BinaryVersion,
    val sourceElement: SourceElement
) {
    override fun equals(other: Any?): Boolean =
        this === other || other is ProtoClassData &&
                nameResolver == other.nameResolver &&
                classProto == other.classProto &&
                metadataVersion == other.metadataVersion &&
                sourceElement == other.sourceElement

    override fun hashCode(): Int {
        var result = nameResolver.hashCode()
        result = 31 * result + classProto.hashCode()
        result = 31 * result + metadataVersion.hashCode()
        result = 31 * result + sourceElement.hashCode()
        return result
    }

    /**
     * The text form is labelled ClassData rather than with this class's own name.
     */
    override fun toString(): String =
        "ClassData(nameResolver=$nameResolver, classProto=$classProto, metadataVersion=$metadataVersion, sourceElement=$sourceElement)"
}
