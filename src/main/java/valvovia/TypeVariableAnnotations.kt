/*
 * Exposes a Java type variable's declared annotations through Kotlin reflection's internal
 * annotation-owner structures, and reads them only when the type variable is also an
 * AnnotatedElement. Two instances are equal, and hash alike, exactly when they wrap equal type
 * variables.
 */
package valvovia

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation as ReflectAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement as ReflectElement
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationOwnerKt
import kotlin.reflect.jvm.internal.impl.name.ClassId

class TypeVariableAnnotations(
	val typeVariable: TypeVariable<*>
) : ReflectElement(), AnnotationOwner, CombinedListener
{
	
	override val annotations: Collection<ReflectAnnotation>
		get() = (typeVariable as? AnnotatedElement)?.declaredAnnotations?.let(ReflectJavaAnnotationOwnerKt::getAnnotations) ?: emptyList()
	
	// Looks up by the class id's fully qualified name. A type variable that is not an
	// AnnotatedElement yields null, which matches the empty list returned by annotations.
	override fun getAnnotation(
		classId: ClassId
	): ReflectAnnotation? =
		(typeVariable as? AnnotatedElement)?.declaredAnnotations?.let { ReflectJavaAnnotationOwnerKt.findAnnotation(it, classId.asSingleFqName()) }
	
	
	override fun toString(): String =
		"${javaClass.name}: $typeVariable"
	
	override fun equals(
		other: Any?
	):Boolean = when {
		other !is TypeVariableAnnotations -> false
		typeVariable == other.typeVariable -> true
		else -> false
	}
	
	override fun hashCode(
	): Int = typeVariable.hashCode()
}
