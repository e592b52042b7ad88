/*
 * Supplies one class descriptor, the Cloneable one, to lookups by ClassId or by package. The
 * descriptor is held through a LazyValue delegate built from the storage manager and a
 * ClassDescriptorLambda. Every other class id gets null and every other package an empty set. The
 * companion derives the package, short name and ClassId from CloneableNames.CLONEABLE when the
 * class is initialized.
 */
package valvovia

import kotlin.jvm.functions.Function1

public class CloneableClassDescriptorsProvider(storageManager: ModuleDescriptorType, moduleDescriptor: ItemSource) :
    ClassDescriptorFactory {
    public val moduleDescriptor: ModuleDescriptor = moduleDescriptor
    public val functionsProvider: Function1<Any?, Any?> = IndexedMapper.DEFAULT
    private val cloneable: ClassDescriptorImpl by LazyValue(
        storageManager, ClassDescriptorLambda(
            3, this,
            storageManager
        )
    )

    /**
     * The whole ClassId must match, so the same short name in another package returns null.
     */
    override fun createClass(classId: ClassId): ClassDescriptor? {
        if (classId == CLONEABLE_CLASS_ID) {
            return cloneable
        }
        return null
    }

    override fun getAllContributedClasses(packageFqName: FqName): Collection<ClassDescriptor> {
        if (packageFqName == CLONEABLE_PACKAGE) {
            return setOf(cloneable)
        }
        return emptySet()
    }

    /**
     * Both the short name and the package must equal the Cloneable constants for this to return
     * true.
     */
    override fun shouldCreateClass(packageFqName: FqName, name: Name): Boolean =
        name == CLONEABLE_NAME && packageFqName == CLONEABLE_PACKAGE

    public companion object {
        @JvmField
        public val EMPTY_FUNCTION_PROVIDER: FunctionsProvider = FunctionsProvider(7)

        @JvmField
        public val CLONEABLE_PACKAGE: FqName = CloneableConstants.BUILT_INS_PACKAGE

        @JvmField
        public val CLONEABLE_NAME: Name = CloneableNames.CLONEABLE.shortName()

        @JvmField
        public val CLONEABLE_CLASS_ID: ClassId

        /**
         * The ClassId is split from the safe FqName into its parent package and its last segment,
         * so a.b.Cloneable gives package a.b and name Cloneable.
         */
        init {
            val cloneableFqName = CloneableNames.CLONEABLE.toSafe()
            CLONEABLE_CLASS_ID = ClassId(cloneableFqName.parent(), cloneableFqName.unsafeName.shortName())
        }
    }
}
