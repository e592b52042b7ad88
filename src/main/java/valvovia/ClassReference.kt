/*
 * Pairs a dotted qualified name with a simple name as one value: two references are equal only
 * when both parts are equal, and toString turns the dots into slashes, so a.b with C prints a/b/C.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames

class ClassReference(val classId: FqName, val name: Name) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ClassReference && this.classId == other.classId && this.name == other.name
    }

    override fun hashCode(): Int {
        return this.name.hashCode() + (this.classId.hashCode() + 527) * 961
    }

    override fun toString(): String {
        return this.classId.asString().replace('.', '/') + "/" + this.name
    }

    companion object {
        init {
            val defaultName = SpecialNames.LOCAL
            FqName.ROOT.child(defaultName)
        }
    }
}
