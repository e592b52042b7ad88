/*
 * Implements GenericArrayType around one given component type. equals accepts any GenericArrayType
 * with an equal component and hashCode uses the component's hash. The type name appends "[]" to
 * the component's typeName, so a String component gives "java.lang.String[]".
 */
package valvovia

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

public class GenericArrayTypeImpl(private val componentType: Type) : GenericArrayType, Type {

	public override fun equals(other: Any?): Boolean =
		other is GenericArrayType && componentType == other.genericComponentType

	public override fun getGenericComponentType(): Type = componentType

	public override fun getTypeName(): String = componentType.typeName + "[]"

	public override fun hashCode(): Int = componentType.hashCode()

	public override fun toString(): String = typeName
}
