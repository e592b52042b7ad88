/*
 * Serves as a base for JavaType wrappers around a reflected Type, with identity resting wholly on
 * getType(). Two instances with equal types are equal whatever their subclass, and hashCode and
 * toString come from the same value. Subclasses supply getType() and the annotations that
 * findAnnotation searches.
 */
package valvovia

import java.lang.reflect.Type
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation as czb
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType as xr7
import kotlin.reflect.jvm.internal.impl.name.FqName as rj6

abstract class AnnotatedType : xr7 {
    abstract fun getType(): Type

    // finds the annotation whose class resolves to the given name
    override fun findAnnotation(annotationName: rj6): czb? {
        for (annotation in annotations) {
            // Expects every entry to be a ReflectJavaAnnotation and compares the fully qualified
            // name of the annotation's Java class.
            if (ReflectClassUtilKt.getClassId((annotation as ReflectJavaAnnotation).annotation.annotationClass.java).asSingleFqName() == annotationName) {
                return annotation
            }
        }
        // An empty annotation list also gives null.
        return null
    }

    final override fun equals(other: Any?): Boolean {
        return other is AnnotatedType && getType() == other.getType()
    }

    final override fun hashCode(): Int {
        return getType().hashCode()
    }

    final override fun toString(): String {
        return javaClass.name + ": " + getType()
    }
}
