package valvovia

import kotlin.text.StringsKt

/**
 * Pairs an outer class id with an inner path under it, plus a local flag. A root outer path means
 * the inner id alone is the full name.
 */
class NestedClassPath(val outerClass: ClassId, val innerClass: ClassId, val local: Boolean) {

    constructor(outerClass: ClassId, innerName: NameSegment) : this(outerClass, PaddingModifiers.fromSegment(innerName), false)

    init {
        innerClass.path.isRoot()
    }

    companion object {
        fun escapeName(classId: ClassId): String {
            val str = classId.path.value
            return if (str.contains('/')) "`" + str + '`' else str
        }
    }

    fun getQualifiedId(): ClassId {
        val outerClass = this.outerClass
        // With a root outer, the inner id is already fully qualified and is returned as is.
        if (outerClass.path.isRoot()) {
            return this.innerClass
        }
        // Joins with '.', e.g. outer "a/b" and inner "C.D" give "a/b.C.D".
        return ClassId(outerClass.path.value + "." + this.innerClass.path.value)
    }

    fun getRelativePath(): String {
        val outerClass = this.outerClass
        if (outerClass.path.isRoot()) {
            return escapeName(this.innerClass)
        }
        return kotlin.text.c.o('.', outerClass.path.value, '/') + "/" + escapeName(this.innerClass)
    }

    fun withNested(nestedName: NameSegment): NestedClassPath {
        return NestedClassPath(this.outerClass, this.innerClass.child(nestedName), this.local)
    }

    fun outerOrNull(): NestedClassPath? {
        val outerId = this.innerClass.parent()
        // Returns null once the parent is root, so a top-level inner class has no outer.
        if (!outerId.path.isRoot()) {
            return NestedClassPath(this.outerClass, outerId, this.local)
        }
        return null
    }

    fun getPackage(): NameSegment {
        // Takes the last segment of the inner path, not of the outer class.
        return this.innerClass.path.lastSegment()
    }

    fun isNested(): Boolean {
        return !this.innerClass.parent().path.isRoot()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NestedClassPath) return false
        return this.outerClass == other.outerClass &&
            this.innerClass == other.innerClass &&
            this.local == other.local
    }

    override fun hashCode(): Int {
        // Computed as (outer * 31 + inner) * 31 + local, over the same three fields equals
        // compares.
        return this.local.hashCode() + (this.innerClass.hashCode() + this.outerClass.hashCode() * 31) * 31
    }

    override fun toString(): String {
        val relativePath = getRelativePath()
        // Only a root outer gets the leading "/".
        if (this.outerClass.path.isRoot()) {
            return "/$relativePath"
        }
        return relativePath
    }
}
