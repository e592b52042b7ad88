/*
 * Substitutes type parameters by position: a type whose classifier is the type parameter stored at
 * index i of conditions is replaced by results[i]. isPaused is passed through as the contravariant
 * captured-type approximation flag.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

public class IndexedBranch(
    private val conditions: Array<out TypeParameterDescriptor>,
    private val results: Array<out TypeProjection>,
    private val isPaused: Boolean,
) : TypeSubstitution() {
    override fun approximateContravariantCapturedTypes(): Boolean = isPaused

    /**
     * Only results decides emptiness.
     */
    override fun isEmpty(): Boolean = results.isEmpty()

    override fun get(request: KotlinType): TypeProjection? {
        // A classifier that is not a TypeParameterDescriptor yields null.
        val index = request.constructor.declarationDescriptor as? TypeParameterDescriptor
        // A match needs the index in range and the same type constructor in that slot; for
        // example, a parameter at index 2 with two conditions gives null.
        return if (index == null) {
            null
        } else if (index.index >= conditions.size ||
            conditions[index.index].typeConstructor != index.typeConstructor
        ) {
            null
        } else {
            results[index.index]
        }
    }
}
