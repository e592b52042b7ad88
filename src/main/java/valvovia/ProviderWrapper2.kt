/*
 * Descriptor identified only by its ClassId. It resolves nothing and carries no annotations, and
 * equality and hashing use resolveDescriptor alone.
 */
package valvovia

class BaseDescriptor(
  val resolveDescriptor: ClassId,
) : DescriptorElement(), AnnotatedDescriptor {
  override fun resolve(classId: ClassId): ResolvedAnnotation? = null

  override val annotations: Collection<Any?>
    get() = emptyList()

  override fun equals(other: Any?): Boolean =
    other is BaseDescriptor && resolveDescriptor == other.resolveDescriptor

  override fun hashCode(): Int = resolveDescriptor.hashCode()

  override fun toString(): String = BaseDescriptor::class.java.name + ": " + resolveDescriptor
}
