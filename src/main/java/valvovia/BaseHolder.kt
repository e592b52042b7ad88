/*
 * Wraps one object in delegate, chosen by the constructor that ran, and exposes it through typed
 * methods. Each method casts delegate to the one type it needs, so only the methods matching that
 * constructor work and the rest throw at the cast. The kind constructor supplies one of four
 * backing objects: a list filled by traceSource, onSlotValue and addSourceEntry; a
 * case-insensitive string map for getEntry and putEntry; a concurrent cache for getOrCreate; or a
 * bounded pool for recycle. Subclasses provide create, which getOrCreate calls on a cache miss.
 */
package valvovia

import android.os.Bundle
import android.view.View
import android.view.animation.PathInterpolator
import com.belroro.R
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

public abstract class BaseHolder : TypedReceiver, LoaderFactory, ValueHolder {
    @JvmField
    public val delegate: Any?

    // kind selects the backing collection
    public constructor(kind: Int) {
        // Kind 6 gives a map where "Id" and "id" are the same key, and kind 9 gives the map
        // getOrCreate needs. Any unlisted value, such as 0, gives the pool; its 20 is only an
        // initial capacity, and the cap is enforced in recycle.
        delegate = when (kind) {
            2 -> ArrayList<Any?>()
            6 -> TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            9 -> ConcurrentHashMap<CacheKey, Any>()
            else -> ArrayDeque<PooledItem>(20)
        }
    }

    /**
     * Stores the value as is; build later expects it to be a DataOpener or null.
     */
    public constructor(value: Any?) {
        delegate = value
    }

    /**
     * A null type fails at once with code 0, which throws an IllegalArgumentException.
     */
    public constructor(type: TypeRef?) {
        if (type == null) {
            throwNullViolation(0)
        }
        delegate = type
    }

    public constructor(bundle: Bundle, key: String) {
        delegate = bundle
    }

    public constructor(view: View) {
        PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f)
        delegate = view
        val context = view.context
        ThemeUtils.resolveInteger(context, R.attr.motionDurationMedium2, 300)
        ThemeUtils.resolveInteger(context, R.attr.motionDurationShort3, 150)
        ThemeUtils.resolveInteger(context, R.attr.motionDurationShort2, 100)
    }

    public constructor(operation: FragmentOperation) {
        delegate = operation
    }

    /**
     * Depth-first search for target below group. A group with no children list counts as a hit for
     * any target and is recorded with the caller's index. Every group on the way back up is
     * recorded with index 0 and the child it was reached through, so the path arrives innermost
     * first: root → A → leaf gives (0, A, leaf) and then (0, root, A). A child that is neither
     * leaf nor group ends the scan of its own group only, and the parent moves on to the next
     * sibling.
     */
    public open fun traceSource(index: Int, group: SourceGroup, target: Any?): Boolean {
        val children = group.children
        if (children == null) {
            addSourceEntry(index, group, null)
            return true
        }
        val size = children.size
        for (i in 0 until size) {
            val child = children[i]
            if (child is SourceLeaf) {
                if (child === target) {
                    addSourceEntry(0, group, child)
                    return true
                }
            } else {
                if (child !is SourceGroup) {
                    Checks.reportUnexpected(child, "Unexpected child source info ")
                    return false
                }
                if (traceSource(index, child, target)) {
                    addSourceEntry(0, group, child)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only valid on the kind 2 list. Entries are appended, never replaced, so repeated traces
     * accumulate.
     */
    public open fun addSourceEntry(index: Int, group: SourceGroup, child: Any?) {
        val entry = SourceEntry(index, group, child)
        (delegate as ArrayList<Any?>).add(entry)
    }

    public open fun getBundle(): Bundle? {
        return delegate as Bundle?
    }

    /**
     * Lookup ignores case, and an absent key yields an empty string rather than null.
     */
    public open fun getEntry(key: String): String {
        val value = (delegate as TreeMap<String, String>)[key]
        return value ?: ""
    }

    /**
     * Returns false only when the two states differ and one of them is VISIBLE. A fragment without
     * a view has a null current state, so null against VISIBLE gives false, while null against any
     * other final state gives true.
     */
    public open fun isVisibilityUnchanged(): Boolean {
        val operation = delegate as FragmentOperation
        val view = operation.fragment.view
        val current: VisibilityState? = if (view != null) {
            VisibilityState.from(view)
        } else {
            null
        }
        val finalState = operation.finalState
        if (current != finalState) {
            val visible = VisibilityState.VISIBLE
            if (current == visible || finalState == visible) {
                return false
            }
        }
        return true
    }

    /**
     * Keeps at most 20 items; an item offered to a full pool is dropped.
     */
    public open fun recycle(item: PooledItem) {
        val pool = delegate as ArrayDeque<PooledItem>
        if (pool.size < 20) {
            pool.offer(item)
        }
    }

    override fun getType(): TypeRef {
        val type = delegate as TypeRef?
        if (type == null) {
            throwNullViolation(1)
        }
        return type
    }

    /**
     * Records the group with no child, and only when value is the EMPTY marker.
     */
    public open fun onSlotValue(index: Int, value: Any?, group: SourceGroup, child: Any?) {
        if (value != SlotMarkers.EMPTY) {
            return
        }
        addSourceEntry(index, group, null)
    }

    /**
     * Because the map ignores case, writing "ID" after "id" replaces the value of the existing
     * entry.
     */
    public open fun putEntry(key: String, value: String) {
        (delegate as TreeMap<String, String>)[key] = value
    }

    /**
     * The first read takes no lock. On a miss, create() runs and putIfAbsent picks one winner when
     * several threads miss at once. A losing thread returns the stored value and its own object is
     * discarded, so create can run more than once per key.
     */
    public open fun getOrCreate(key: CacheKey, elements: ElementList): Any {
        val cache = delegate as ConcurrentHashMap<CacheKey, Any>
        val existing = cache[key]
        if (existing != null) {
            return existing
        }
        val created = create()
        val previous = cache.putIfAbsent(key, created)
        if (previous == null) {
            // only the caller that stored the new value updates the elements
            val count = elements.elementCount()
            for (i in 0 until count) {
                if (KnownElements.marker == elements.elementAt(i)) {
                    elements.markElement(i)
                }
            }
            return created
        }
        return previous
    }

    override fun build(factory: MultiLoaderFactory): Loader {
        return TypedLoader(2, delegate as DataOpener?)
    }

    public abstract fun create(): Any

    public companion object {
        @JvmStatic
        public fun throwNullViolation(code: Int): Nothing {
            val template = if (code != 1 && code != 2) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            val args = arrayOfNulls<Any>(if (code != 1 && code != 2) 3 else 2)
            if (code != 1 && code != 2) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (code != 1) {
                if (code != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (code != 1 && code != 2) {
                args[2] = "<init>"
            }
            val message = String.format(template, *args)
            throw if (code != 1 && code != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}
