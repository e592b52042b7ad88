/*
 * Implements java.lang.reflect.WildcardType from at most one upper and one lower bound. A missing
 * upper bound reports Object, and equality compares both bound arrays against any WildcardType.
 */
package valvovia

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * 工具类，用于根据单个上限和下限类型创建 [WildcardType] 的新实例。如果
 * 未指定上界，将使用 `Object.class`。
 */
class WildcardTypeImpl(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType, Type {
    override fun equals(other: Any?): Boolean {
        return other is WildcardType && upperBounds contentEquals other.upperBounds && lowerBounds contentEquals other.lowerBounds
    }

    override fun getLowerBounds(): Array<Type> {
        // A missing lower bound yields an empty array, as for `?` and `? extends T`.
        lowerBound ?: return emptyArray<Type>()
        return arrayOf<Type>(lowerBound)
    }

    override fun getTypeName(): String {
        lowerBound?.let { return "? super ${typeToString(it)}" }
        // For example, an upper bound of String gives "? extends java.lang.String", while null or
        // Object gives "?".
        return if (upperBound == null || upperBound == Any::class.java) "?" else "? extends ${typeToString(upperBound)}"
    }

    override fun getUpperBounds(): Array<Type> {
        return arrayOf(upperBound ?: Any::class.java)
    }

    override fun hashCode(): Int {
        // XOR of both bound arrays' content hashes, so it stays consistent with equals.
        return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
    }

    override fun toString() = typeName

    private fun typeToString(type: Type): String = if (type is Class<*>) type.name else type.toString()

    companion object {
        /**
         * 相当于通配符 `?`。
         */
        val STAR = WildcardTypeImpl(null, null)
    }
}
