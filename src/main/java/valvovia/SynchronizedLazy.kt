/*
 * Computes a value on first access and caches it, using double-checked locking on the given lock
 * or on the object itself. The initializer is dropped after it succeeds. If it throws, the marker
 * stays in place and the next access runs it again.
 */
package valvovia

import java.io.Serializable

internal class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var cachedValue: Any? = UninitializedValue

    private val lock: Any = lock ?: this

    override val value: T
        get() {
            val value = cachedValue
            if (value !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }
            // Reading the value again inside the lock stops a thread that waited here from running
            // the initializer a second time after another thread stored its value.
            return synchronized(lock) {
                var tempValue = cachedValue
                if (tempValue !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST")
                    (tempValue as T)
                } else {
                    val typedValue = initializer!!()
                    tempValue = typedValue
                    cachedValue = tempValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** Marks a [SynchronizedLazy] whose initializer has not run yet. */
private object UninitializedValue
