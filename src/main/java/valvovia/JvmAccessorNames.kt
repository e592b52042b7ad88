/*
 * Builds JVM getter and setter names from Kotlin property names, treating a leading "is"
 * specially, and holds the qualified name for JvmField and a class id for RepeatableContainer.
 */
package valvovia

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt

internal object JvmAccessorNames {
    val JVM_FIELD_CLASS_ID: FqName = FqName("kotlin.jvm.JvmField")

    val REPEATABLE_CONTAINER_CLASS_ID: ClassId

    init {
        ClassId.topLevel(JVM_FIELD_CLASS_ID)
        ClassId.topLevel(FqName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"))
        REPEATABLE_CONTAINER_CLASS_ID = ClassId.topLevel(FqName("kotlin.jvm.internal.RepeatableContainer"))
    }

    /**
     * A name like "isOpen" is kept as its own getter, while "name" gives "getName".
     */
    fun propertyGetterName(propertyName: String): String =
        if (startsWithIsPrefix(propertyName)) propertyName else "get" + CapitalizeDecapitalizeKt.capitalizeAsciiOnly(propertyName)

    /**
     * Only the prefix is checked, so "settle" also counts as a setter name.
     */
    fun isSetterName(name: String): Boolean =
        name.startsWith("set")

    /**
     * The "is" is dropped before adding "set": "isOpen" gives "setOpen", and "name" gives
     * "setName".
     */
    fun propertySetterName(propertyName: String): String =
        "set" + if (startsWithIsPrefix(propertyName)) propertyName.substring(2) else CapitalizeDecapitalizeKt.capitalizeAsciiOnly(propertyName)

    // "is" followed by anything but a lowercase ASCII letter
    fun startsWithIsPrefix(name: String): Boolean =
        name.startsWith("is") && name.length != 2 && name[2] !in 'a'..'z'
}
