/*
 * Represents a function, found through a descriptor inside a DeclarationContainer, that can be
 * called by reflection, optionally with a bound receiver. The descriptor is read through
 * descriptorHolder, and two callers are built lazily from CallerInit, so arity and invocation
 * first build the caller. Every invoke overload forwards this and its arguments to a matching
 * EmptyStateView helper. createConstructorCaller and createMethodCaller choose a caller class from
 * the descriptor, the Java member and whether a receiver is bound.
 */
package valvovia

import androidx.compose.runtime.Composer
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal class ReflectiveFunction(
    private val container: DeclarationContainer,
    name: String,
    val signature: String,
    descriptor: TypeE,
    private val boundReceiver: Any? = ReceiverConstants.NO_RECEIVER
) : FunctionImpl(), FunctionBase<Nothing?>, ActionLambda, Function0<Any?>, Function1<Any?, Any?>,
    Function2<Any?, Any?, Any?>, Invoker1, ItemSource2, Invoker3, Invoker4, Invoker5, ResultMarker, Invoker6, Invoker7, Invoker8, Invoker9, Invoker10, Invoker11, Invoker12, SuspendFunction3, ComposableFunction4, Invoker13, Invoker14, Invoker15, Invoker16, Invoker17{
    /**
     * Pairs the given descriptor with a DescriptorLookup that carries the function name; the
     * descriptor property at 153 delegates to this holder.
     */
    private val descriptorHolder = androidx.datastore.preferences.protobuf.n.n<TypeE>(descriptor, DescriptorLookup(this, false, name, 6))

    /**
     * Both callers are created on first use; CallerInit tag 0 yields the plain caller and tag 1
     * the bound caller, and getCaller and getBoundCaller cast the stored value.
     */
    private val caller = LazyFactory2.lazy(ContentSource2.PUBLICATION, CallerInit(this, 0))
    private val boundCaller = LazyFactory2.lazy(ContentSource2.PUBLICATION, CallerInit(this, 1))

    /**
     * Derives the name and signature from the descriptor, which must be a NamedDescriptor or the
     * cast throws; the receiver stays NO_RECEIVER, so functions built this way are unbound.
     */
    constructor(container: DeclarationContainer, descriptor: TypeE) : this(
        container = container,
        name = (descriptor as NamedDescriptor).getName().asString(),
        signature = SignatureMapper.mapSignature(descriptor).asString(),
        descriptor = descriptor,
    )

    override val descriptor: TypeE by descriptorHolder

    /**
     * Two instances are equal when the other value converts through asReflectiveFunction and the
     * container, name, signature and bound receiver all match.
     */
    override fun equals(other: Any?): Boolean {
        val otherFunction = other.asReflectiveFunction() ?: return false
        return container == otherFunction.container &&
                getName() == otherFunction.getName() &&
                signature == otherFunction.signature &&
                boundReceiver == otherFunction.boundReceiver
    }

    /**
     * Arity is the number of parameter types of the plain caller, so calling this builds that
     * caller if it does not exist yet.
     */
    override fun getArity(): Int {
        val functionCaller = getCaller()
        return functionCaller.parameterTypes.size
    }
    override fun invoke(): Any? {
        return EmptyStateView.invokeNoArgs(this)
    }

    override fun invoke(p1: Any?): Any? {
        return EmptyStateView.invoke1(this, p1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return EmptyStateView.invoke2(this, p1, p2)
    }

    override fun getName(): String = (descriptor as NamedDescriptor).getName().asString()

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?
    ): Any? {
        return EmptyStateView.invokeArgs6(this, p1, p2, p3, p4, p5, p6)
    }

    /**
     * For container hash c, name hash n and signature hash s this gives (c*31 + n)*31 + s. The
     * bound receiver is left out, so instances that differ only by receiver share a hash, which
     * still agrees with equals.
     */
    override fun hashCode(): Int = ((container.hashCode() * 31 + getName().hashCode()) * 31) + signature.hashCode()

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        return EmptyStateView.invoke3(this, p1, p2, p3)
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        return EmptyStateView.invoke4(this, p1, p2, p3, p4)
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?
    ): Any? {
        return EmptyStateView.invoke5(this, p1, p2, p3, p4, p5)
    }

    override fun isExternal(): Boolean = descriptor.isExternal()
    override fun isInfix(): Boolean = descriptor.isInfix()

    override fun isInline(): Boolean = descriptor.isInline()

    override fun isOperator(): Boolean = descriptor.isOperator()

    override fun isSuspend(): Boolean = descriptor.isSuspend()


    /**
     * This overload takes a Boolean?, a Composer? and an Int? in fixed positions and hands them to
     * invokeWithOptional.
     */
    override fun invoke(
        p1: Any?,
        p2: Boolean?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Composer?,
        p7: Int?
    ): Any? {
        return EmptyStateView.invokeWithOptional(this, p1, p2, p3, p4, p5, p6, p7)
    }


    override fun getCaller(): Caller<*> = caller.getValue() as Caller<*>


    public override fun getContainer(): DeclarationContainer {
        return container
    }

    override fun getBoundCaller(): Caller<*> {
        return boundCaller.getValue() as Caller<*>
    }

    override fun toString(): String = DescriptorRenderers.renderFunction(descriptor)

    /**
     * The receiver is compared by identity with the NO_RECEIVER sentinel, so any other value,
     * including one equal to the sentinel, counts as bound.
     */
    override fun hasBoundReceiver(): Boolean {
        val receiver = boundReceiver;
        return receiver !== ReceiverConstants.NO_RECEIVER;
    }

    // Visible constructors of ordinary classes whose value parameter types need mangling
    // get the tag-0 bound caller or ConstructorCaller2.
    fun createConstructorCaller(constructor: Constructor<*>, descriptor: TypeE, isDefault: Boolean): ConstructorCallerBase {
        // The mangled path applies only to non-default constructor descriptors that are visible
        // and whose containing declaration is neither local nor special; the loop returns at the
        // first parameter whose type requires mangling.
        if (!isDefault && descriptor is ConstructorDescriptor &&
            !VisibilityUtils.isInvisible(descriptor.getVisibility()) &&
            !DescriptorUtils.isLocal(descriptor.containingDeclaration()) &&
            !DeclarationUtils.isSpecialClass(descriptor.containingDeclaration())) {
            for (parameter in descriptor.valueParameters()) {
                if (SymbolResolver.requiresMangling(parameter.getType())) {
                    return if (hasBoundReceiver()) {
                        ConstructorCaller(constructor, ComposeSerialUtils.unboxInlineValue(boundReceiver, this.descriptor), 0)
                    } else {
                        ConstructorCaller2(constructor)
                    }
                }
            }
        }
        // When no parameter needs mangling, a bound receiver gets ConstructorCaller with tag 1 and
        // the unboxed receiver.
        return if (hasBoundReceiver()) {
            ConstructorCaller(constructor, ComposeSerialUtils.unboxInlineValue(boundReceiver, this.descriptor), 1)
        } else {
            val declaringClass = constructor.declaringClass
            val outer = declaringClass.declaringClass
            // A non-static inner class Outer.Inner yields Outer as its enclosing instance type; a
            // top-level class (no declaring class) or a static nested class yields null.
            val enclosureOrNull = if (outer == null || Modifier.isStatic(declaringClass.modifiers)) null else outer
            ConstructorCaller3(
                constructor,
                declaringClass,
                enclosureOrNull,
                constructor.genericParameterTypes
            )
        }
    }

    // The bound receiver is passed as is only when the extension receiver type is unboxable
    // and the method's first parameter is an interface; otherwise it is unboxed.
    fun createMethodCaller(method: Method, isDefault: Boolean): MethodCallerBase {
        var ward: Any?
        var mcb: MethodCallerBase
        // Without a bound receiver the method gets StaticMethodCaller with tag 1, and isDefault is
        // not passed on.
        if (!hasBoundReceiver()) {
            mcb = StaticMethodCaller(method, 1)
            return mcb
        }
        // A function with no extension receiver always takes the unboxed receiver. The raw
        // receiver is kept only when both the unboxable check and the interface check on the first
        // parameter pass.
        val receiverParameter = descriptor.extensionReceiverParameter()
        if (receiverParameter == null || !(receiverParameter.getType().constructorInfo().declarationDescriptor()
                .run { this != null && DescriptorUtils.isUnboxable(this) })
            || (!method.parameterTypes.run { ListUtils3.firstOrNull(this)?.isInterface == true }) ) ward = ComposeSerialUtils.unboxInlineValue(
            boundReceiver,
            descriptor
        ) else ward = boundReceiver
        // ward is the receiver value that BoundMethodCaller holds for every call.
        mcb = BoundMethodCaller(method, isDefault, ward)
        return mcb
    }

}
