/*
 * Implements a kotlinx.serialization SerialDescriptor from a ClassSerialDescriptorBuilder. The
 * per-element lists are copied once into arrays indexed by element position, and a map from name
 * to index is added. The getters index those arrays directly, so an index outside 0 until the
 * element count throws. Equality looks at the serial name, the type arguments, the element count
 * and each element descriptor's serial name and kind. The hash is computed once, lazily.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package valvovia

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.hashCodeImpl
import kotlinx.serialization.internal.toStringImpl

internal class StructuredDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeArgs: List<SerialDescriptor>,
    info: ClassSerialDescriptorBuilder
) : SerialDescriptor, CachedNames {

    override val annotations: List<Annotation> = info.annotations

    /**
     * A hash set of element names, exposed through CachedNames.
     */
    override val serialNames: Set<String> = info.elementNames.toHashSet()

    private val elementNameArray: Array<String> = info.elementNames.toTypedArray()

    private val elementDescriptors: Array<SerialDescriptor> = info.elementDescriptors.compactArray()

    private val elementAnnotations: Array<List<Annotation>> = info.elementAnnotations.toTypedArray()

    private val elementOptional: BooleanArray = info.elementOptionality.toBooleanArray()

    /**
     * If two elements share a name, toMap keeps the last index.
     */
    private val elementIndices: Map<String, Int> = elementNameArray.withIndex().map { Pair(it.value, it.index) }.toMap()

    private val typeArguments: Array<SerialDescriptor> = typeArgs.compactArray()

    /**
     * hashCodeImpl runs on the first hashCode call, and later calls reuse its value.
     */
    private val hashValue: Lazy<Int> = lazy { hashCodeImpl(typeArguments) }

    override fun getElementIndex(name: String): Int {
        // An unknown name gives -3, CompositeDecoder.UNKNOWN_NAME in kotlinx.serialization.
        return elementIndices[name] ?: -3
    }

    override fun getElementName(index: Int): String {
        return this.elementNameArray[index]
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return this.elementAnnotations[index]
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return this.elementDescriptors[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return this.elementOptional[index]
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only another StructuredDescriptor can be equal, even when another SerialDescriptor
        // describes the same shape.
        if (other !is StructuredDescriptor) {
            return false
        }
        if (serialName != other.serialName) {
            return false
        }
        if (!this.typeArguments.contentEquals(other.typeArguments)) {
            return false
        }
        val count = this.elementsCount
        if (count != other.elementsCount) {
            return false
        }
        for (i in 0 until count) {
            // Element names, annotations and optionality are not compared, only each element's
            // serial name and kind.
            if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName ||
                elementDescriptors[i].kind != other.getElementDescriptor(i).kind
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        return hashValue.value
    }

    override fun toString(): String {
        return toStringImpl()
    }
}
