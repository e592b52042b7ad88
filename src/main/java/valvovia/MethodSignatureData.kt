/*
 * Groups the parts of a method signature into one value: two types, two parameter lists, a flag
 * and an error list. Equality compares field by field, hashing matches it, and a readable text
 * form is provided.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class MethodSignatureData(val returnType: KotlinType, val receiverType: KotlinType?, val valueParameters: List<*>, val typeParameters: List<*>, val hasStableParameterNames: Boolean, val errors: List<*>) {

    /**
     * Compares the six properties in declaration order and stops at the first mismatch. The lists
     * use their own equals, which for List is element-by-element and order-sensitive.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is MethodSignatureData) {
            return false
        } else if (returnType != other.returnType) {
            return false
        } else if (receiverType != other.receiverType) {
            return false
        } else if (valueParameters != other.valueParameters) {
            return false
        } else if (typeParameters != other.typeParameters) {
            return false
        } else {
            return hasStableParameterNames == other.hasStableParameterNames && errors == other.errors
        }
    }

    override fun hashCode(): Int {
        // Folds the six hashes with multiplier 31. A null receiverType adds 0, so objects that are
        // equal always hash equally.
        return ((((returnType.hashCode() * 31 + (receiverType?.hashCode() ?: 0)) * 31 + valueParameters.hashCode()) * 31 + typeParameters.hashCode()) * 31 + hasStableParameterNames.hashCode()) * 31 + errors.hashCode()
    }

    override fun toString(): String {
        // Output has the form MethodSignatureData(returnType=..., receiverType=..., ...,
        // errors=...), with values in declaration order.
        val stringBuilder = StringBuilder("MethodSignatureData(returnType=").append(returnType)
        stringBuilder.append(", receiverType=").append(receiverType)
        stringBuilder.append(", valueParameters=").append(valueParameters)
        stringBuilder.append(", typeParameters=").append(typeParameters)
        stringBuilder.append(", hasStableParameterNames=").append(hasStableParameterNames)
        stringBuilder.append(", errors=").append(errors)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
