package valvovia

import java.lang.reflect.Type

abstract class AnnotatedType : xr7 {
    abstract fun getType(): Type

    // finds the annotation whose class resolves to the given name
    override fun a(annotationName: rj6): czb? {
        for (annotation in annotations) {
            if (bzb.a(fq0.t(fq0.q(annotation.a))).a() == annotationName) {
                return annotation
            }
        }
        // The first matching annotation wins, and null means none matched.
        return null
    }

    /**
     * Final, so equality rests on getType() alone, even across different subclasses.
     */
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
