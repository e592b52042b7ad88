/*
 * Holds one value, obj, whose type depends on kind, and serves many unrelated interfaces by
 * casting obj to whatever each method needs. A method called on a holder built for another purpose
 * therefore throws ClassCastException. Most methods only read obj, but reverseList and popHead
 * replace it, so it is shared state between those calls. Only findByClass and the buffer write in
 * updateDigest take a lock.
 */
package valvovia

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.net.Uri
import android.os.Parcel
import android.util.SparseArray
import android.view.View
import android.view.ViewStructure

import androidx.media3.common.VideoFrameProcessingException

import com.google.android.material.behavior.SwipeDismissBehavior

import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers

class PlayerHolder : BoundsCallback, ViewCommand, DigestUpdater, BinderCall, CallbackFactory,
    LoaderFactory, FailureListener, ComponentMetadata, EventLogger, RequestHeaders {

    @JvmField
    val kind: Int

    @JvmField
    var obj: Any? = null

    constructor(kind: Int, obj: Any?) {
        this.kind = kind
        this.obj = obj
    }

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(kind: Int) {
        this.kind = kind
        // Example: kind 21 gets a 4-byte buffer for updateDigest, and kind 14 gets the empty list
        // that findByClass expects; any other kind gets HolderDefault.INSTANCE.
        when (kind) {
            14 -> this.obj = arrayListOf<Any>()
            18 -> this.obj = SparseArray<Any>()
            21 -> this.obj = ByteBuffer.allocate(Int.SIZE_BYTES)
            else -> this.obj = HolderDefault.INSTANCE
        }
    }

    constructor(c: RequestInternal) : this(9, c)

    constructor(kw: HeadersMap) : this(
        7,
        kw.payload.mapValues { entry -> (entry.value as Collection<*>).v0() },
    )

    override fun toString(): String {
        if (kind != 5) return super.toString()

        return "ProviderMetadata{ componentName=" +
                (this.obj as ComponentName).flattenToShortString() +
                " }"
    }

    fun reportFrameError(videoFrameProcessingException: VideoFrameProcessingException?) {
        val firebaseListener: FirebaseListener = this.obj as FirebaseListener
        firebaseListener.executor.execute(TaskDispatcher2(28, this, videoFrameProcessingException))
    }

    override fun openLoader(uri: Uri): Loader {
        return UriLoader(1, uri, this.obj as ContentResolver)
    }

    override fun createCallback(w: ObjectPool): PoolCallback {
        return PoolCallbackImpl(this);
    }

    override fun accept(client: Any?, completion: Any?) {
        val callback = completion as TaskCallback
        val proxy: BaseBinderProxy = (client as ServiceClient).getService() as ServiceProxy
        val request = this.obj as ServiceRequest
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        // Read only to initialize the codec class
        val codecVersion = ParcelCodec.version
        parcel.writeInt(1)
        request.writeToParcel(parcel, 0)
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side to finish.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            // The parcel is recycled even if transact throws; in that case the exception
            // propagates and the callback never receives a result.
            parcel.recycle()
        }
        // The task completes with null as soon as the one-way send returns, not after the remote
        // side has handled the request.
        callback.setResult(null)
    }

    /**
     * Start and end offsets bound the area inside the vertical padding; with height 800 and bottom
     * padding 16, getEndOffset returns 784.
     */
    override fun getStartOffset(): Int {
        return (this.obj as androidx.recyclerview.widget.i).getPaddingTop()
    }

    override fun getEndOffset(): Int {
        val c = this.obj as androidx.recyclerview.widget.i
        return c.getHeight() - c.getPaddingBottom();
    }

    override fun getViewStart(view: View): Int {
        // Margins widen the view's extent: a decorated top of 100 with a top margin of 8 gives 92,
        // and getViewEnd adds the bottom margin the same way.
        return (this.obj as androidx.recyclerview.widget.i).getDecoratedTop(view) -
                ((view.getLayoutParams() as ItemLayoutParams).topMargin)
    }

    override fun getViewEnd(view: View): Int {
        return (this.obj as androidx.recyclerview.widget.i).getDecoratedBottom(view) +
                ((view.getLayoutParams() as ItemLayoutParams).bottomMargin)
    }

    override fun getChildAt2(i2: Int): View? {
        return (this.obj as androidx.recyclerview.widget.i).getChildAt(i2)
    }

    fun findByClass(type: Class<*>): ServiceBinding? {
        // Scans in list order under the holder's lock and returns the first entry whose type is
        // the given class or one of its supertypes, or null if none matches.
        synchronized(this) {
            val arrayList: ArrayList<ServiceEntry> = this.obj as ArrayList<ServiceEntry>
            val size = arrayList.size
            for (i2 in 0 until size) {
                val entry = arrayList[i2]
                if (entry.type.isAssignableFrom(type)) {
                    return entry.binding
                }
            }
            return null
        }
    }

    fun setCacheControl(s: String) {
        val hashMap = this.obj as LinkedHashMap<String, Any?>
        // The key is stored lower-cased, so lookups must use cache-control; any earlier value is
        // replaced by a one-element list.
        val lowerCase = "Cache-Control".lowercase(Locale.ROOT)
        hashMap[lowerCase] = Lists.of(s)
    }

    fun getMaxCount(): Long? {
        val atomicLong: AtomicLong? = this.obj as AtomicLong?;
        return if (atomicLong == null) null else Math.max(
            atomicLong.get(),
            0L
        )
    }

    // Links each node back to the one before it along the next chain; the last node becomes the head.
    fun reverseList(head: QueueNode?) {
        var node = head
        var pop: QueueNode? = null
        while (node != null) {
            node.prev = pop
            val next = node.next
            pop = node
            node = next
        }
        // For nodes A, B, C, B.prev becomes A, C.prev becomes B and obj ends as C; a null head
        // sets obj to null.
        this.obj = pop
    }

    fun popHead(): QueueNode? {
        val pop = this.obj as QueueNode? ?: return null
        var previous = pop.prev
        pop.prev = null
        // The popped node's branch chain is spliced in front of its prev. With head C, C.prev B
        // and branch X then Y, X.prev becomes B, Y.prev becomes X and obj becomes Y; with no
        // branch, obj becomes B.
        var node = pop.branch
        while (node != null) {
            node.prev = previous
            previous = node
            node = node.next
        }
        this.obj = previous
        return pop
    }

    override fun updateDigest(bArr: ByteArray, obj: Any?, messageDigest: MessageDigest) {
        var n = obj as Int?
        if (n != null) {
            messageDigest.update(bArr)
            // All callers share one buffer, so the reset and the write stay under its lock;
            // without position(0), the second putInt into this 4-byte buffer would overflow.
            synchronized(this.obj as ByteBuffer) {
                ((this.obj as ByteBuffer) as Buffer).position(0)
                // The int is added after bArr as 4 big-endian bytes, so 1 adds 00 00 00 01.
                messageDigest.update(
                    (this.obj as ByteBuffer).putInt(n!!).array()
                )
            }
        }
    }

    fun updateRect(d: Double, d2: Double, d3: Double, d4: Double) {
        val loader: TvisStreamLoader = this.obj as TvisStreamLoader
        val defaultDispatcher = Dispatchers.Default
        CoroutineLauncher2.launch(
            loader,
            Dispatchers.Main,
            null,
            UpdateRectAction(loader, d, d2, d3, d4, null),
            2
        )
    }

    override fun matches(view: View): Boolean {
        val swipeDismissBehavior: SwipeDismissBehavior<*> =
            this.obj as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            val z2: Boolean = view.getLayoutDirection() == 1
            val i2: Int = swipeDismissBehavior.d
            // Layout direction 1 is right-to-left. With width 300, d 0 in a left-to-right layout
            // shifts the view by +300, while d 0 in right-to-left or d 1 in left-to-right shifts
            // it by -300.
            val width =
                if (i2 == 0 && z2 || i2 == 1 && !z2) -view.getWidth() else view.getWidth()
            val animators: WeakHashMap<*, *> = ViewAnimatorRegistry.animators
            view.offsetLeftAndRight(width)
            view.setAlpha(0.0f)
            return true
        }
        return false
    }

    override fun logEvent(holder: ArrayHolder) {
        val name = holder.name
        (this.obj as SegmentStorage).record(name, "4")
    }

    fun setViewText(charSequence: CharSequence) {
        (this.obj as ViewStructure).setText(charSequence)
    }

    fun setViewClassName(str: String) {
        (this.obj as ViewStructure).setClassName(str)
    }

    override fun onFailure(exc: Exception) {
        val callback = this.obj as TaskCallback
        ConsentLog.logger.logError(exc, "get checkbox consent failed")
        callback.trySetResult(false)
    }

    suspend fun requestPermission(k: Activity): PushPermissionResult {
        // When the supplier in obj returns below 33, the result is DENIED with both flags false
        // and no main-thread work is done.
        if (((this.obj as Function0<*>).invoke() as Number).toInt() < 33) {
            return PushPermissionResult(PermissionStatus.DENIED, false, false)
        }

        PushPermissionLog.instance.javaClass
        val requestId = UUID.randomUUID().toString()
        val cache = ResultCache.pending
        val pending = PendingResults.create()
        // The pending result is registered under a fresh random id before the main-thread action
        // receives that id.
        cache[requestId] = pending
        val a = Dispatchers.Default
        CoroutineLauncher2.withContext(
            Dispatchers.Main.immediateDispatcher(),
            ActionSuspendLambda(k, requestId, null, 10)
        )
        val decision = pending.await() as PermissionDecision
        val permissionStatus: PermissionStatus =
            if (decision.granted) PermissionStatus.GRANTED else PermissionStatus.DENIED
        val shouldShowRational = decision.shouldShowRational
        val a2 = Dispatchers.Default
        val invoke = CoroutineLauncher2.withContext(
            Dispatchers.Main.immediateDispatcher(),
            ActionSuspendLambda(k, this, null, 11)
        ) as Boolean
        return PushPermissionResult(permissionStatus, invoke, shouldShowRational)
    }
}
