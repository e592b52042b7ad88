/*
 * Abstract base whose untyped fields localManager and impl hold different objects depending on the
 * constructor used, with each method casting them to what it needs. register and unregister manage
 * a BinderReceiver kept in impl against the context of a ReceiverHost in localManager.
 * wrapMenuItem caches wrappers in a SimpleMap, and getRange fills a reused two-slot array. Calling
 * a method whose expected field types the chosen constructor did not set up throws a cast
 * exception.
 */
package valvovia

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import java.io.File

public abstract class ReceiverBinder : LoaderFactory {
    @JvmField
    public var localManager: Any? = null

    @JvmField
    public var impl: Any? = null

    public constructor() {
        this.localManager = IntArray(2)
    }

    public constructor(impl: Context) {
        this.impl = impl
    }

    public constructor(impl: Context, localManager: Class<*>) {
        this.impl = impl
        this.localManager = localManager
    }

    public constructor(localManager: ReceiverHost) {
        this.localManager = localManager
    }

    /**
     * Failure to unregister is swallowed, and impl is cleared either way, so the next register
     * creates a fresh receiver.
     */
    public open fun unregister() {
        val receiver = this.impl as BinderReceiver?
        if (receiver != null) {
            try {
                (this.localManager as ReceiverHost).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // the receiver was not registered
            }
            this.impl = null
        }
    }

    /**
     * Only CompatMenuItem instances are wrapped, each once; the SimpleMap is created on first use,
     * so repeated calls return the same wrapper.
     */
    public open fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is CompatMenuItem) {
            var items = this.localManager as SimpleMap?
            if (items == null) {
                items = SimpleMap(0)
                this.localManager = items
            }
            var wrapped = items.get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = WrappedMenuItem(this.impl as Context, item)
                (this.localManager as SimpleMap).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    public open fun getRange(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            // The same array comes back every call, so a later call overwrites what an earlier
            // caller holds; getRange(2, 2) or a negative bound returns null.
            val range = this.localManager as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    public open var stringImpl: String
        get() {
            val text = this.impl as String?
            if (text == null) {
                throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
            }
            return text
        }
        set(impl) {
            this.impl = impl
        }

    /**
     * Unregisters first so one receiver is never registered twice; a filter with no actions leaves
     * nothing registered.
     */
    public open fun register() {
        this.unregister()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        var receiver = this.impl as BinderReceiver?
        if (receiver == null) {
            receiver = BinderReceiver(0, this)
            this.impl = receiver
        }
        (this.localManager as ReceiverHost).context.registerReceiver(receiver, filter)
    }

    override fun build(registry: LoaderRegistry): Loader {
        val dataClass = this.localManager as Class<*>
        return MediaStoreUriLoader(
            this.impl as Context,
            registry.build(File::class.java, dataClass),
            registry.build(Uri::class.java, dataClass),
            dataClass,
        )
    }

    public abstract fun createIntentFilter(): IntentFilter

    public abstract fun following(offset: Int): IntArray?

    public abstract fun currentValue(): Int

    public abstract fun update()

    public abstract fun preceding(offset: Int): IntArray?
}
