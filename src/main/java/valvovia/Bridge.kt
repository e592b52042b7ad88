/*
 * Wraps one delegate object chosen by the constructor and adapts it to many unrelated interfaces.
 * Each method casts the delegate to the one type it needs, so the constructor used decides which
 * methods work, and a mismatched cast throws ClassCastException. Some constructors store their
 * argument as is, others build a helper from it, and the kind-based one builds a preset object. A
 * lazily created shared instance holds a CopyOnWriteArrayList for listener registration.
 */
package valvovia

import android.content.res.AssetManager
import android.widget.TextView
import com.belroro.core.network.impl.internal.datasource.devices.DevicesDataSource
import com.belroro.core.network.impl.internal.datasource.showcases.ShowcasesDataSource
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.common.ConnectionResult
import java.io.InputStream
import java.nio.charset.Charset
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.foundation.layout.OffsetElement

class Bridge : RouteFilter, ValueObserver, LoaderFactory, FetcherFactory, ConnectionCallback, TransitionFactory,
    PopupPositioner, BiMapper, DependencySource {

    @JvmField
    val delegate: Any?

    constructor(kind: Int) {
        // Unlisted kinds, including 0 from getInstance, get the list that addFirst expects.
        when (kind) {
            1 -> {
                var factory: InfoFactory
                // Any exception from the reflective lookup, such as a missing class or a result
                // that is not an InfoFactory, selects the shared fallback instead.
                try {
                    factory = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                    factory = fallbackFactory
                }
                val factories = arrayOf<InfoFactory>(DefaultInfoFactory.DEFAULT, factory)
                val composite = CompositeInfoFactory(factories)
                val charset: Charset = ProtoInternal.CHARSET
                delegate = composite
            }
            10 -> delegate = SizedPool(15)
            18 -> delegate = ScaleConfig(5, 1.0f, false, 1)
            19 -> delegate = Regex("\\+[1-9]\\d{7,13}")
            28 -> delegate = Debouncer(500L)
            else -> delegate = CopyOnWriteArrayList<Any?>()
        }
    }

    /**
     * False for the presenter's own menu or when no callback is set; for any other menu the
     * callback decides.
     */
    override fun accepts(menu: MenuModel): Boolean {
        val presenter = delegate as ActionPresenter
        if (menu !== presenter.menu) {
            val item: MenuEntry = (menu as SubMenuModel).item
            val callback = presenter.callback
            if (callback != null) {
                return callback.accepts(menu)
            }
        }
        return false
    }

    /**
     * A null query does nothing. Otherwise the message is shown only if the controller allows it,
     * and the message data is created once, stored in the state and reused before each update.
     */
    override fun setSearchQuery(obj: Any?) {
        val charSequence = obj as CharSequence?
        val controller = delegate as PromptController
        if (charSequence != null) {
            if (controller.canShowMessage()) {
                controller.showMessage(charSequence)
            }
            val promptState = controller.state
            var data = promptState.messageData
            if (data == null) {
                data = androidx.lifecycle.b()
                promptState.messageData = data
            }
            PromptState.updateValue(data, null)
        }
    }

    /**
     * A submenu first closes the whole tree through its parent's root menu; then the callback, if
     * any, gets the selection.
     */
    override fun setSelected(menu: MenuModel, closeAll: Boolean) {
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (delegate as ActionPresenter).callback
        if (callback != null) {
            callback.setSelected(menu, closeAll)
        }
    }

    /**
     * When c is 0 the client requests its service with its own scopes; any other value goes to the
     * failure listener, if one is set.
     */
    override fun onConnectionResult(result: ConnectionResult) {
        val isSuccess = result.c == 0
        val client = delegate as ServiceClient
        if (isSuccess) {
            client.requestService(null, client.scopes())
            return
        }
        val listener = client.failureListener
        if (listener != null) {
            listener.onFailure(result)
        }
    }

    override fun apply2(ignored: Any?, value: Any?): Any? {
        return (delegate as ValueMapper).apply(value)
    }

    /**
     * Both packed longs hold x or width in the high 32 bits and y or height in the low 32. The
     * delegate supplies an extra offset added to the anchor: offset x=10, y=20 with bounds
     * left=100, top=50 gives anchors 110 and 70. Only the horizontal axis depends on layout
     * direction.
     */
    override fun resolveOffset(bounds: IntBounds, windowSize: Long, direction: LayoutDir, popupSize: Long): Long {
        val packedValue = ((delegate as () -> Any?).invoke() as IntOffsetValue).packedValue
        val x = PopupMath.position(
            bounds.left + (packedValue shr 32).toInt(),
            (popupSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            direction == LayoutDir.Ltr
        )
        // y is masked to 32 bits before the or, so a negative y cannot sign-extend over the x half
        // in the high bits.
        return (PopupMath.position(
            bounds.top + (packedValue and 0xffffffffL).toInt(),
            (popupSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    /**
     * Identity elements come back unchanged; any other element is wrapped with the negated
     * delegate offset.
     */
    fun wrapModifier(element: Element): Element {
        if (element is IdentityElement) {
            return element
        }
        return OffsetElement(-(delegate as OffsetSource).offset(), element)
    }

    override fun createTypeface(manager: AssetManager, path: String): AssetFetcher {
        return PathFetcher(manager, path, 1)
    }

    /**
     * Checks run in order: media, start time, playback duration, preload time. The first failure
     * reports its message and, if Checks.fail returns, yields null. A NaN start time passes, while
     * a NaN playback duration or a NaN or negative preload time fails.
     */
    fun build(): LoadRequest? {
        val request = delegate as LoadRequest
        if (request.media != null) {
            if (!request.startTime.isNaN() && request.startTime < 0.0) {
                Checks.fail("startTime cannot be negative or NaN.")
                return null
            }
            if (!request.playbackDuration.isNaN()) {
                if (!request.preloadTime.isNaN() && !(request.preloadTime < 0.0)) {
                    return request
                }
                Checks.fail("preloadTime cannot be negative or Nan.")
                return null
            }
            Checks.fail("playbackDuration cannot be NaN.")
            return null
        }
        Checks.fail("media cannot be null.")
        return null
    }

    suspend fun fetchGeneralBanner(): Any? {
        val holder = delegate as ShowcasesHolder
        val banner = (holder.dataSource as ShowcasesDataSource).getGeneralBanner()
        return Extensions.foldResult(banner, SuccessTransform(2), ErrorTransform(25))
    }

    fun createTransition(key: TransitionKey, spec: TransitionSpec, time: Long): TransitionHandle {
        return (delegate as TransitionSource).createTransition(key, spec, time)
    }

    /**
     * Index 0 puts the newest listener ahead of earlier ones; each add copies the array, so an
     * iteration already running keeps its snapshot.
     */
    fun addFirst(listener: Listener) {
        (delegate as CopyOnWriteArrayList<Any?>).add(0, listener)
    }

    override fun createLoader(registry: LoaderRegistry): ResourceLoader {
        return AssetLoader(0, delegate as AssetManager, this)
    }

    /**
     * For each direct supertype whose descriptor's original is a ClassModel, adds the mapper's
     * result, or the class model itself when the mapper returns null. Other supertypes are
     * skipped, and supertype order is kept.
     */
    override fun collectDependencies(obj: Any?): Iterable<*> {
        val mapper = delegate as TypeMapper
        val supertypes = (obj as ClassModel).getTypeConstructor().getSupertypes()
        val list = ArrayList<Any?>()
        for (type in supertypes as Iterable<TypeModel>) {
            val descriptor = type.getConstructor().getDescriptor()
            var result: ClassModel? = null
            val original = if (descriptor != null) descriptor.getOriginal() else null
            val classModel = if (original is ClassModel) original else null
            if (classModel != null) {
                result = mapper.map(classModel)
                if (result == null) {
                    result = classModel
                }
            }
            if (result != null) {
                list.add(result)
            }
        }
        return list
    }

    /**
     * Stores the argument as is, null included; with null, the methods that cast the delegate to a
     * non-null type throw.
     */
    constructor(obj: Any?) {
        delegate = obj
    }

    /**
     * A null info reports through Checks.fail, then throws NullPointerException if that call
     * returns.
     */
    constructor(info: MediaInfo?) {
        val request = LoadRequest(info, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null)
        if (info == null) {
            Checks.fail("media cannot be null.")
            throw NullPointerException()
        }
        delegate = request
    }

    constructor(client: ServiceClient) {
        delegate = client
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject) {
        delegate = LoadRequest(json)
    }

    constructor(dataSource: DevicesDataSource) {
        delegate = dataSource
    }

    constructor(view: TextView) {
        delegate = TextViewHelper(view)
    }

    constructor(stream: InputStream) {
        delegate = StreamDecoder(stream, Charsets.UTF_8)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: Bridge? = null

        @JvmField
        val fallbackFactory: DefaultInfoFactory = DefaultInfoFactory(1)

        @JvmStatic
        fun resultCallbackOf(bridge: Bridge): ResultCallback {
            return bridge.delegate as ResultCallback
        }

        /**
         * Double-checked locking: the unlocked read skips the lock once set, and the second check
         * stops two racing threads from both creating an instance.
         */
        @JvmStatic
        fun getInstance(): Bridge {
            if (instance == null) {
                synchronized(Bridge::class.java) {
                    if (instance == null) {
                        instance = Bridge(0)
                    }
                }
            }
            return instance!!
        }
    }
}
