/*
 * Describes one reflected property by its container, name, signature and optional bound receiver,
 * and finds its declaration from the container. It derives the property's JVM field and delegate
 * source from that declaration. Subclasses supply accessor(), through which caller() and
 * defaultCaller() work.
 */
package valvovia

import java.lang.reflect.Field
import java.lang.reflect.Member

abstract class ReflectProperty(
    @JvmField val container: DeclarationContainer,
    override val name: String,
    @JvmField val signature: String,
    initialDescriptor: PropertyDeclaration?,
    @JvmField val rawBoundReceiver: Any?
) : CallableBase(), PropertyLike {

    /**
     * PUBLICATION mode lets racing threads each compute the field, but only the first result is
     * kept.
     */
    @JvmField
    val javaField: Lazy<Field?> = lazy(LazyThreadSafetyMode.PUBLICATION) { computeJavaField(this) }

    @JvmField
    val descriptorProvider = androidx.datastore.preferences.protobuf.n.n(initialDescriptor) {
        container.findPropertyDescriptor(name, signature)
    }

    /**
     * Builds the name and signature from a known declaration; the NO_RECEIVER marker makes the
     * property unbound.
     */
    constructor(container: DeclarationContainer, descriptor: PropertyDeclaration) : this(
        container,
        descriptor.getName().asString(),
        SignatureMapper.mapPropertySignature(descriptor).asString(),
        descriptor,
        CallableReference.NO_RECEIVER
    )

    override fun descriptor(): PropertyDescriptor {
        return descriptorProvider.invoke() as PropertyDescriptor
    }

    override val isSuspend: Boolean
        get() = false

    override fun caller(): Caller = accessor().caller()

    override fun declarationContainer(): DeclarationContainer = container

    override fun defaultCaller(): Caller? {
        // Calls accessor() only for its effect and never offers a default caller.
        accessor()
        return null
    }

    /**
     * An identity check, so only the NO_RECEIVER object itself marks a property as unbound.
     */
    override fun isBound(): Boolean = rawBoundReceiver !== CallableReference.NO_RECEIVER

    fun computeDelegateSource(): Member? {
        if (!descriptor().isDelegated()) return null
        val propertySignature = SignatureMapper.mapPropertySignature(descriptor())
        if (propertySignature is ProtoPropertySignature) {
            val nameResolver = propertySignature.nameResolver
            val proto = propertySignature.proto
            // the delegate method is stored in the property's JVM signature
            if ((proto.bitField and 0x10) == 16) {
                val delegateMethod = proto.delegateMethod
                val flags = delegateMethod.bitField
                // If bit 1 or bit 2 is clear, the result is null, not the Java field.
                if ((flags and 1) == 1 && (flags and 2) == 2) {
                    val methodName = nameResolver.getString(delegateMethod.name)
                    val methodDesc = nameResolver.getString(delegateMethod.desc)
                    return container.findMethod(methodName, methodDesc)
                }
                return null
            }
        }
        // Signatures that are not protobuf, and protobuf ones without the 0x10 bit, fall back to
        // the backing Java field.
        return javaField.value
    }

    fun boundReceiver(): Any? = coerceReceiver(rawBoundReceiver, descriptor())

    abstract fun accessor(): PropertyAccessor

    override fun equals(other: Any?): Boolean {
        val that = ReflectUtils.asReflectProperty(other) ?: return false
        return container == that.container && name == that.name &&
            signature == that.signature && rawBoundReceiver == that.rawBoundReceiver
    }

    /**
     * Leaves out rawBoundReceiver, which equals compares, so objects that are equal still get
     * equal hashes.
     */
    override fun hashCode(): Int =
        (container.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()

    override fun toString(): String = createObjectRenderer(descriptor())

    companion object {
        @JvmField
        val MARKER = Any()
    }
}
