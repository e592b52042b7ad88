/*
 * Identifies a class by an outer FqName, a dotted inner path and a local flag. It renders the
 * class either as a dotted qualified name or as a slash-separated path. withNested moves one level
 * down the inner path and outerOrNull moves one level up; both keep the outer part and the flag.
 * Equality and hashing cover all three fields.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class NestedClassPath(val outerClass: FqName, val innerClass: FqName, val local: Boolean) {

    /**
     * Builds a non-local entry whose inner path is only the single given name.
     */
    constructor(outerClass: FqName, innerName: Name) : this(outerClass, FqName.ROOT.child(innerName), false)

    init {
        innerClass.isRoot()
    }

    companion object {
        fun escapeName(classId: FqName): String {
            val str = classId.asString()
            // For example, a name containing '/' is wrapped in backticks; a name without one is
            // returned unchanged.
            return if (str.contains('/')) "`" + str + '`' else str
        }
    }

    fun getQualifiedId(): FqName {
        val outerClass = this.outerClass
        if (outerClass.isRoot()) {
            return this.innerClass
        }
        // Example: outer a.b with inner C.D gives a.b.C.D.
        return FqName(outerClass.asString() + "." + this.innerClass.asString())
    }

    fun getRelativePath(): String {
        val outerClass = this.outerClass
        if (outerClass.isRoot()) {
            return escapeName(this.innerClass)
        }
        // Only the outer part has its dots turned into slashes, so outer a.b with inner C.D gives
        // a/b/C.D.
        return outerClass.asString().replace('.', '/') + "/" + escapeName(this.innerClass)
    }

    fun withNested(nestedName: Name): NestedClassPath {
        return NestedClassPath(this.outerClass, this.innerClass.child(nestedName), this.local)
    }

    fun outerOrNull(): NestedClassPath? {
        val outerId = this.innerClass.parent()
        // A single-segment inner path has a root parent, so it yields null.
        if (!outerId.isRoot()) {
            return NestedClassPath(this.outerClass, outerId, this.local)
        }
        return null
    }

    fun getPackage(): Name {
        // Returns the last segment of the inner path.
        return this.innerClass.shortName()
    }

    fun isNested(): Boolean {
        return !this.innerClass.parent().isRoot()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NestedClassPath) return false
        return this.outerClass == other.outerClass &&
            this.innerClass == other.innerClass &&
            this.local == other.local
    }

    override fun hashCode(): Int {
        return this.local.hashCode() + (this.innerClass.hashCode() + this.outerClass.hashCode() * 31) * 31
    }

    override fun toString(): String {
        val relativePath = getRelativePath()
        if (this.outerClass.isRoot()) {
            // A root outer part gets a leading slash, so inner C prints as /C.
            return "/$relativePath"
        }
        return relativePath
    }
}
