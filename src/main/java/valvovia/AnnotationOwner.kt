package valvovia

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Something that carries annotations, looked up by the annotation's class id. */
interface AnnotationOwner {
    val annotations: Collection<ReflectJavaAnnotation>

    /** The annotation of class [classId], or null when there is none. */
    fun getAnnotation(classId: ClassId): ReflectJavaAnnotation?
}
