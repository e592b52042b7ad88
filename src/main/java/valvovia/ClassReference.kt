package valvovia

class ClassReference(val classId: ClassId, val name: Name) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ClassReference && this.classId == other.classId && this.name == other.name
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares. 527 is 17*31 and 961 is 31*31, so equal
        // references hash equally.
        return this.name.hashCode() + (this.classId.hashCode() + 527) * 961
    }

    override fun toString(): String {
        return kotlin.text.c.o('.', this.classId.packageFqName.fqName, '/') + "/" + this.name
    }

    companion object {
        init {
            val defaultName = NameConstants.DEFAULT
            ClassId.ROOT
            PaddingModifiers.register(defaultName)
        }
    }
}
