/*
 * A property reference that can mark a synthetic Java property, flagged by bit 2 of the
 * constructor flags, and keep it out of Kotlin reflection. For such a property compute returns the
 * reference itself, getReflected reports unsupported and returns null, and toString falls back to
 * a plain description. Two references are equal when owner, name, signature and bound receiver
 * match, or when another KProperty equals the computed callable.
 */
package valvovia

import kotlin.jvm.internal.PropertyReference
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty

/**
 * Property reference that may stand for a synthetic Java property, for which Kotlin reflection is not supported.
 */
// The Java superclass declares a raw callBy(Map), the same JVM method as KProperty.callBy.
@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
public abstract class SyntheticPropertyReference : PropertyReference, KProperty<Any?> {

    private val isSyntheticJava: Boolean

    public constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : super(
        receiver, owner, name, signature, flags and 1
    ) {
        // For example, flags 3 passes 3 and 1 = 1 to the superclass and marks the reference
        // synthetic, while flags 1 passes 1 and leaves it non-synthetic.
        isSyntheticJava = (flags and 2) == 2
    }

    public constructor() : super() {
        isSyntheticJava = false
    }

    final override fun compute(): KCallable<*> {
        if (isSyntheticJava) {
            return this
        } else {
            return super.compute()
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        return when (other) {
            is SyntheticPropertyReference -> {
                owner == other.owner &&
                        name == other.name &&
                        signature == other.signature &&
                        boundReceiver == other.boundReceiver
            }

            is KProperty<*> -> {
                other == compute()
            }

            else -> {
                false
            }
        }
    }

    final override fun hashCode(): Int {
        // The bound receiver is left out of the hash; references that match on owner, name and
        // signature still hash alike.
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()
    }

    final override fun getReflected(): KProperty<*>? {
        if (isSyntheticJava) {
            DefaultValue.unsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980")
            return null
        }
        return super.getReflected() as KProperty<*>
    }

    final override fun toString(): String {
        val reflected = this.compute()
        return if (reflected !== this) {
            reflected.toString()
        } else {
            "property $name (Kotlin reflection is not available)"
        }
    }
}
