package valvovia

internal object JvmAccessorNames {
    val JVM_FIELD_CLASS_ID: rj6 = rj6("kotlin.jvm.JvmField")

    val REPEATABLE_CONTAINER_CLASS_ID: du1

    init {
        e13.R(JVM_FIELD_CLASS_ID)
        e13.R(rj6("kotlin.reflect.jvm.internal.ReflectionFactoryImpl"))
        REPEATABLE_CONTAINER_CLASS_ID = e13.u("kotlin/jvm/internal/RepeatableContainer", false)
    }

    fun propertyGetterName(propertyName: String): String =
        if (startsWithIsPrefix(propertyName)) propertyName else "get" + qga.n(propertyName)

    fun isSetterName(name: String): Boolean =
        name.startsWith("set")

    fun propertySetterName(propertyName: String): String =
        "set" + if (startsWithIsPrefix(propertyName)) propertyName.substring(2) else qga.n(propertyName)

    // "is" followed by anything but a lowercase ASCII letter
    fun startsWithIsPrefix(name: String): Boolean =
        name.startsWith("is") && name.length != 2 && name[2] !in 'a'..'z'
}
