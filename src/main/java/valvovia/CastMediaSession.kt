/*
 * Bundles several unrelated jobs behind five untyped slots (title, source, callback, session,
 * options), and each constructor fills them with the types one job needs. The jobs are an Open
 * Measurement JavaScript session bridge on a WebView, a bitmap fetch for a Uri, audio output
 * tracking, subtitle cues from a timed node tree, collector delegation, cast analytics sessions,
 * playlist item switching, a bundle spec builder and TLS context creation from a bundled keystore.
 * Every method casts the slots back to the types its own constructor stored. Calling it on an
 * instance built another way therefore fails with a cast or null error. Shared state lives in the
 * same slots: the open AnalyticsSession sits in session until reportSession clears it, and the
 * keystore and both TLS factories are cached in options, session and callback under the instance
 * lock.
 */
package valvovia

import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.AsyncTask
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebView

import com.google.ads.interactivemedia.v3.internal.zzbw
import com.google.ads.interactivemedia.v3.internal.zzch
import com.google.ads.interactivemedia.v3.internal.zzci
import com.google.ads.interactivemedia.v3.internal.zzdv

import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.KeyStore
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

import kotlin.collections.CollectionsKt

import nsk.ads.sdk.library.adsmanagment.loader.LazyProvider

/**
 * Each interface override reaches the slot contents, so only some overrides work for a given
 * construction.
 */
class CastMediaSession : ChainedCollector, ContentComparator, AnimationBlock {

    // Each slot holds a different kind of value depending on the constructor that created the instance.
    @JvmField
    var title: Any? = null

    /**
     * Holds the WebView, ImageSizeHint, audio output name set, sorted cue time array,
     * CollectorNode, ItemCatalog or a bundle string, depending on the constructor or setter used.
     */
    @JvmField
    var source: Any? = null

    /**
     * Holds the ad view holder, the Uri being loaded, the audio observable state, the unmodifiable
     * style map, a collected list, a PlaybackListener, the cached KeyManagerFactory or a session
     * id string.
     */
    @JvmField
    var callback: Any? = null

    /**
     * Holds the map of OM sessions by key, the running BitmapFetchTask, the audio flow, the region
     * map, the open AnalyticsSession, the current PlaylistItem, the cached TrustManagerFactory or
     * a list of callback entries.
     */
    @JvmField
    var session: Any? = null

    /**
     * Holds the zzci instance read by startSession, the output change callback, the base64 image
     * map, a PathKey, the cached KeyStore or the PlayerListener removed in release.
     */
    @JvmField
    var options: Any? = null

    /**
     * Session map and zzci are created before the activation check, so they exist even when
     * construction then throws. The WebView must support WEB_MESSAGE_LISTENER or construction
     * fails.
     */
    constructor(b: OmidPartner?, c: WebView) {
        session = HashMap<String, OmAdSession>()
        options = zzci()
        // Construction is refused with IllegalStateException unless zzbw.a.a is true.
        if (!zzbw.a.a) {
            throw IllegalStateException("Method called before OM SDK activation")
            throw NullPointerException()
        }
        title = b
        source = c
        if (!WebFeatureSupport.isSupported("WEB_MESSAGE_LISTENER")) {
            ErrorReporter.report("The JavaScriptSessionService cannot be supported in this WebView version.")
            throw NullPointerException()
        }
        val initToken = WebMessageCompat.initToken
        if (!WebFeatureSupport.messageListener.isSupportedByWebView()) {
            throw WebFeatureSupport.unsupported()
        }
        // Removing any listener already registered under the same name first keeps a single
        // omidJsSessionService listener on the WebView.
        WebViewGlue.factory.createWebView(c).removeWebMessageListener("omidJsSessionService")
        val listener = JsSessionMessageListener(this)
        // The origin rule "*" accepts messages from any origin; the listener holds this instance
        // so startSession can later be called with it as owner.
        WebMessageCompat.addWebMessageListener(c, "omidJsSessionService", HashSet(Arrays.asList("*")), listener)
    }

    /**
     * Leaves every slot null; the setters then fill what build() reads.
     */
    constructor()

    /**
     * Uses a default hint, so loadUri fetches at size 0x0 unless the hint has both width and
     * height nonzero.
     */
    constructor(context: Context) : this(context, ImageSizeHint(-1, 0, 0))

    /**
     * The five refs are read back by the getters below.
     */
    constructor(config: RefConfig?, supplier: RefSupplier?, first: Ref?, second: Ref?, supplier2: RefSupplier?) {
        title = config
        source = supplier
        callback = first
        session = second
        options = supplier2
    }

    constructor(b: Context?, c: ImageSizeHint?) {
        title = b
        source = c
        // Clearing at construction leaves callback null, so the first non-null Uri passed to
        // loadUri always starts a fetch.
        cancelLoad()
    }

    constructor(b: AudioManager) {
        title = b
        // Starts with the current output name set. The state created below begins at null and only
        // changes in refreshAudioOutputs when the set's emptiness flips.
        source = getAudioOutputNames()
        val state = StateFactory.create(null)
        callback = state
        val readOnly = StateFlows.readOnly(state)
        // Observers see the read-only state mapped with 3, with consecutive equal values dropped.
        session = FlowOps.distinct(MappedFlow(readOnly, 3))
        options = OutputChangeCallback(this)
    }

    /**
     * The cue tree goes in title, regions in session, images in options and styles in callback,
     * read-only.
     */
    constructor(b: CueNode, map: HashMap<Any?, Any?>?, e: HashMap<Any?, Any?>?, f: HashMap<Any?, Any?>?) {
        title = b
        session = e
        options = f
        callback = Collections.unmodifiableMap(map)
        // A TreeSet sorts and removes duplicate times. For example 5, 2, 5, 9 become [2, 5, 9],
        // the ascending array getNextEventTimeIndex searches.
        val treeSet = TreeSet<Long>()
        var index = 0
        b.collectEventTimes(treeSet, false)
        val times = LongArray(treeSet.size)
        val iterator = treeSet.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        source = times
    }

    /**
     * The same node goes in both title and source: forward, record and friends use title, while
     * applyPending flushes source.
     */
    constructor(c: CollectorNode?, e: CollectorNode?, f: PathKey?, d: ArrayList<*>?) {
        source = c
        session = e
        options = f
        callback = d
        title = c
    }

    constructor(registry: ServiceRegistry) {
        // Fails immediately on a null registry; each LazyProvider wraps index 0 to 4 of it, so
        // nothing is fetched until first use.
        Objects.requireNonNull(registry)
        val provider0 = RegistryProvider(registry, 0)
        title = LazyProvider(provider0)
        val provider1 = RegistryProvider(registry, 1)
        source = LazyProvider(provider1)
        val provider2 = RegistryProvider(registry, 2)
        callback = LazyProvider(provider2)
        val provider3 = RegistryProvider(registry, 3)
        session = LazyProvider(provider3)
        val provider4 = RegistryProvider(registry, 4)
        options = LazyProvider(provider4)
    }

    fun getAudioOutputNames(): Set<String?> {
        // Flag 2 is AudioManager.GET_DEVICES_OUTPUTS; only sinks with one of the listed type codes
        // are kept.
        val deviceList = (title as AudioManager).getDevices(2)
        val deviceList2 = ArrayList<AudioDeviceInfo>()
        for (next in deviceList) {
            if (next.isSink()) {
                when (next.getType()) {
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 19, 22, 23, 26, 27, 29, 30 -> deviceList2.add(next)
                }
            }
        }
        val list = ArrayList<String?>(CollectionSizes.sizeOrDefault(deviceList2, 10))
        val it = deviceList2.iterator()
        while (it.hasNext()) {
            val productName = it.next().getProductName()
            list.add(productName.toString())
        }
        // Names go into a Set, so two devices with the same product name count once.
        return list.toSet()
    }

    /**
     * Compares with the last stored set. The state is written only when the list goes from empty
     * to non-empty or back: {A} to {B} just replaces source, while {A} to {} writes false.
     */
    fun refreshAudioOutputs() {
        val audioOutputNames = getAudioOutputNames()
        if (audioOutputNames != source as Set<*>?) {
            val isNotEmpty = !(source as Collection<*>).isEmpty()
            val isNotEmpty2 = !audioOutputNames.isEmpty()
            source = audioOutputNames
            if (isNotEmpty != isNotEmpty2) {
                val state = callback as ObservableState
                // Retries the compare-and-set until it succeeds, so the new emptiness value always
                // lands even with concurrent writers.
                while (true) {
                    val value = state.getValue()
                    if (state.compareAndSet(value, isNotEmpty2)) {
                        break
                    }
                }
            }
        }
    }

    fun loadUri(d: Uri?) {
        val context = title as Context?
        if (d == null) {
            // A null Uri stops any fetch in flight and forgets the current Uri.
            cancelLoad()
            return
        }
        // Passing the Uri that is already loading does nothing; a different one cancels the old
        // task before starting.
        if (d != callback as Uri?) {
            cancelLoad()
            callback = d
            val hint = source as ImageSizeHint
            val width = hint.width
            val task: BitmapFetchTask
            // The hint size is used only when both sides are nonzero: 100x0 falls back to 0x0.
            if (width != 0 && hint.height != 0) {
                task = BitmapFetchTask(context, width, hint.height, this)
                session = task
            } else {
                task = BitmapFetchTask(context, 0, 0, this)
                session = task
            }
            val uris = arrayOfNulls<Uri>(1)
            uris[0] = callback as Uri?
            Checks.notNull(uris[0])
            // Runs on the shared thread pool, so several instances can fetch in parallel.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *uris)
        }
    }

    /**
     * Interrupts the running task and clears callback, so loadUri with the same Uri starts again
     * afterwards.
     */
    fun cancelLoad() {
        val task = session as BitmapFetchTask?
        if (task != null) {
            task.cancel(true)
            session = null
        }
        callback = null
    }

    /**
     * Creates the session lazily from the sink in title and the id in callback. updateState(1)
     * runs only on this creation path, not when addEvent starts a session itself.
     */
    fun getOrCreateSession(): AnalyticsSession? {
        if (session as AnalyticsSession? == null) {
            val b = title as SessionSink?
            val d = callback as String?
            val obj = AnalyticsSession(b, d)
            session = obj
            obj.updateState(1)
        }
        return session as AnalyticsSession?
    }

    /**
     * These setters overwrite slots without checks; build() reads them all, nulls allowed.
     */
    fun setSource(str: String?) {
        source = str
    }

    fun setCallback(str: String?) {
        callback = str
    }

    fun setOptions(f: BundleExtras?) {
        options = f
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setSession(e: BundleOptions?) {
        session = e
    }

    /**
     * Flushes the source node first, then stores in target's entries, under options' PathKey, the
     * element CollectionsKt.j0 picks from the list. Any earlier value for that key is replaced.
     */
    override fun applyPending() {
        (source as CollectorNode).applyPending()
        val target = session as CollectorNode
        val key = options as PathKey
        val collected = CollectedValue(CollectionsKt.j0(callback as ArrayList<*>) as CollectedItem)
        (target.entries as HashMap<Any?, Any?>).put(key, collected)
    }

    override fun forward(key: PathKey?, descriptor: NodeDescriptor?, key2: PathKey?) {
        (title as CollectorNode).forward(key, descriptor, key2)
    }

    /**
     * Returns false when no rule array is stored. Otherwise any non-empty array gives true when
     * fArr[2] is at least 0.95 or at most 0.05, or fArr[0] lies in 10..37 with fArr[1] at most
     * 0.82. For example [20, 0.5, 0.5] is true and [50, 0.5, 0.5] is false. fArr must be non-null
     * when rules exist.
     */
    fun isVisibleEnough(fArr: FloatArray?): Boolean {
        val rules: Array<HueRule?> = session as Array<HueRule?>? ?: return false
        var matched = false
        for (rule in rules) {
            val f10 = fArr!![2]
            if (f10 >= 0.95f || f10 <= 0.05f) {
                matched = true
            }
            val f11 = fArr[0]
            if (f11 >= 10.0f && f11 <= 37.0f && fArr[1] <= 0.82f) {
                matched = true
            }
            if (matched) {
                return true
            }
        }
        return false
    }

    fun addEvent(event: SessionEvent) {
        val type = event.type
        // A type 2 event reports and clears any open session first, then opens a fresh one.
        if (type == 2 && (session as AnalyticsSession?) != null) {
            reportSession()
        }
        val analytics: AnalyticsSession?
        if (type == 2) {
            // The fresh session is built directly, so it skips the updateState(1) that
            // getOrCreateSession does.
            val b = title as SessionSink?
            val d = callback as String?
            val created = AnalyticsSession(b, d)
            session = created
            analytics = created
        } else {
            val orCreateSession = getOrCreateSession()
            session = orCreateSession
            analytics = orCreateSession
        }
        Checks.notNull(analytics)
        // Stamps the event with the session start so reportSession can send its time as an offset
        // from that start.
        event.baseTime = analytics!!.startTime
        analytics.events.add(event)
    }

    /**
     * Turns the open session into a SessionInfoProto tree, hands it to the sink and clears the
     * slot. With no open session it returns at once.
     */
    fun reportSession() {
        val current = session as AnalyticsSession? ?: return
        val pending = current.pendingRequest
        if (pending != null) {
            // Detaches the pending request's listener so it no longer reaches the session being
            // reported.
            pending.listener = null
            current.pendingRequest = null
        }
        val sessionId = current.sessionId
        val infoBuilder = SessionInfoProto.newBuilder()
        // Protobuf-lite builders need copyOnWrite before each setter so the instance being mutated
        // isn't shared with a built message.
        infoBuilder.copyOnWrite()
        (infoBuilder.instance as SessionInfoProto).setSessionId(sessionId)
        val applicationId = current.applicationId
        if (applicationId != null) {
            infoBuilder.copyOnWrite()
            (infoBuilder.instance as SessionInfoProto).setApplicationId(applicationId)
        }
        val receiverBuilder = ReceiverInfoProto.newBuilder()
        // The receiver name goes into both the session info and the receiver info; each other
        // receiver field is set only when non-empty.
        if (!TextUtils.isEmpty(current.receiverName)) {
            val str = current.receiverName
            infoBuilder.copyOnWrite()
            (infoBuilder.instance as SessionInfoProto).setReceiverName(str)
            val str2 = current.receiverName
            receiverBuilder.copyOnWrite()
            (receiverBuilder.instance as ReceiverInfoProto).setName(str2)
        }
        if (!TextUtils.isEmpty(current.receiverModel)) {
            val str3 = current.receiverModel
            receiverBuilder.copyOnWrite()
            (receiverBuilder.instance as ReceiverInfoProto).setModel(str3)
        }
        if (!TextUtils.isEmpty(current.receiverManufacturer)) {
            val str4 = current.receiverManufacturer
            receiverBuilder.copyOnWrite()
            (receiverBuilder.instance as ReceiverInfoProto).setManufacturer(str4)
        }
        if (!TextUtils.isEmpty(current.receiverVersion)) {
            val str5 = current.receiverVersion
            receiverBuilder.copyOnWrite()
            (receiverBuilder.instance as ReceiverInfoProto).setOsVersion(str5)
        }
        if (!TextUtils.isEmpty(current.receiverBuild)) {
            val str6 = current.receiverBuild
            receiverBuilder.copyOnWrite()
            (receiverBuilder.instance as ReceiverInfoProto).setBuildId(str6)
        }
        if (!TextUtils.isEmpty(current.receiverProduct)) {
            val str7 = current.receiverProduct
            receiverBuilder.copyOnWrite()
            (receiverBuilder.instance as ReceiverInfoProto).setProductName(str7)
        }
        val connectionType = current.connectionType
        // Shifts connection types 1..5 up by one and sends anything else as 1: 3 becomes 4, while
        // 0 or 7 become 1.
        val connection = when (connectionType) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> 1
        }
        receiverBuilder.copyOnWrite()
        (receiverBuilder.instance as ReceiverInfoProto).setConnection(connection)
        val receiverInfo = receiverBuilder.build() as ReceiverInfoProto
        infoBuilder.copyOnWrite()
        (infoBuilder.instance as SessionInfoProto).setReceiverInfo(receiverInfo)

        val clientBuilder = ClientInfoProto.newBuilder()
        val str8 = AnalyticsSession.clientVersion
        clientBuilder.copyOnWrite()
        (clientBuilder.instance as ClientInfoProto).setClientVersion(str8)
        val str9 = current.clientPackage
        clientBuilder.copyOnWrite()
        (clientBuilder.instance as ClientInfoProto).setClientPackage(str9)
        val clientInfo = clientBuilder.build() as ClientInfoProto
        infoBuilder.copyOnWrite()
        (infoBuilder.instance as SessionInfoProto).setClientInfo(clientInfo)

        val supplier = current.idSupplier
        val statsBuilder = SessionStatsProto.newBuilder()
        // The identity message is added only when the supplier yields a non-null id.
        val id = supplier.get() as String?
        if (id != null) {
            val idBuilder = IdProto.newBuilder()
            idBuilder.copyOnWrite()
            (idBuilder.instance as IdProto).setValue(id)
            val identity = idBuilder.build() as IdProto
            statsBuilder.copyOnWrite()
            (statsBuilder.instance as SessionStatsProto).setIdentity(identity)
        }
        val str10 = current.receiverSessionId
        if (str10 != null) {
            val longValue = try {
                val replace = str10.replace("-", "")
                // Strips dashes and parses at most the first 16 hex digits, which fill 64 bits.
                // "00ff-0001" gives 0xff0001 = 16711681, and "ffffffffffffffff" wraps to -1. An
                // empty or non-hex string throws and is logged, and the hash becomes 0.
                BigInteger(replace.substring(0, Math.min(16, replace.length)), 16).toLong()
            } catch (e: NumberFormatException) {
                val log = AnalyticsSession.log
                io.sentry.config.a.L(log.tag, log.format("receiverSessionId %s is not valid for hash", str10), e)
                0L
            }
            statsBuilder.copyOnWrite()
            (statsBuilder.instance as SessionStatsProto).setReceiverSessionHash(longValue)
        }
        val events = current.events
        if (!events.isEmpty()) {
            val eventList = ArrayList<Any?>()
            for (event in events as List<SessionEvent>) {
                val eventBuilder = EventProto.newBuilder()
                val type = event.type
                eventBuilder.copyOnWrite()
                (eventBuilder.instance as EventProto).setType(type)
                // Offsets are long differences narrowed to Int. The same value fills both the
                // relative and the elapsed time.
                val offset = (event.time - event.baseTime).toInt()
                eventBuilder.copyOnWrite()
                (eventBuilder.instance as EventProto).setRelativeTime(offset)
                eventBuilder.copyOnWrite()
                (eventBuilder.instance as EventProto).setElapsedTime(offset)
                val code = event.code
                // Code and flag are optional and left unset when null.
                if (code != null) {
                    val intValue: Int = code
                    eventBuilder.copyOnWrite()
                    (eventBuilder.instance as EventProto).setCode(intValue)
                }
                val flag = event.flag
                if (flag != null) {
                    val booleanValue: Boolean = flag
                    eventBuilder.copyOnWrite()
                    (eventBuilder.instance as EventProto).setFlag(booleanValue)
                }
                eventList.add(eventBuilder.build() as EventProto)
            }
            statsBuilder.copyOnWrite()
            (statsBuilder.instance as SessionStatsProto).setEvents(eventList)
        }
        val mediaEvents = current.mediaEvents
        if (!mediaEvents.isEmpty()) {
            val mediaList = ArrayList<Any?>()
            val it = mediaEvents.iterator()
            if (it.hasNext()) {
                throw IteratorErrors.unexpected(it)
            }
            statsBuilder.copyOnWrite()
            (statsBuilder.instance as SessionStatsProto).setMediaEvents(mediaList)
        }
        val commands = current.commands
        if (!commands.isEmpty()) {
            val commandList = ArrayList<Any?>()
            for (command in commands as List<CommandRecord>) {
                val name = command.name
                val commandBuilder = CommandProto.newBuilder()
                // Maps known command names to fixed type numbers; any other name, including an
                // empty one, becomes 1. For example "seek" gives 6.
                val commandType = when (name) {
                    "queueInsert" -> 13
                    "launch" -> 22
                    "queueRemove" -> 15
                    "queueFetchItems" -> 19
                    "setPlaybackDevices" -> 23
                    "volume-mute" -> 9
                    "skipAd" -> 21
                    "status" -> 10
                    "queueUpdate" -> 14
                    "volume" -> 7
                    "setPlaybackRate" -> 20
                    "load" -> 2
                    "mute" -> 8
                    "play" -> 3
                    "seek" -> 6
                    "stop" -> 5
                    "pause" -> 4
                    "queueFetchItemRange" -> 18
                    "queueReorder" -> 16
                    "trackStyle" -> 12
                    "activeTracks" -> 11
                    "queueFetchItemIds" -> 17
                    else -> 1
                }
                commandBuilder.copyOnWrite()
                (commandBuilder.instance as CommandProto).setCommandType(commandType)
                // The request id is narrowed to Int; the sent and reply offsets below are measured
                // from the command's own base time.
                val requestId = command.requestId.toInt()
                commandBuilder.copyOnWrite()
                (commandBuilder.instance as CommandProto).setRequestId(requestId)
                val result = command.result
                commandBuilder.copyOnWrite()
                (commandBuilder.instance as CommandProto).setResult(result)
                val sentOffset = (command.sentTime - command.baseTime).toInt()
                commandBuilder.copyOnWrite()
                (commandBuilder.instance as CommandProto).setSentOffset(sentOffset)
                val replyOffset = (command.replyTime - command.baseTime).toInt()
                commandBuilder.copyOnWrite()
                (commandBuilder.instance as CommandProto).setReplyOffset(replyOffset)
                commandList.add(commandBuilder.build() as CommandProto)
            }
            statsBuilder.copyOnWrite()
            (statsBuilder.instance as SessionStatsProto).setCommands(commandList)
        }
        // At most one failure exists, sent as a one-element list. Reasons 1..4 are shifted to 2..5
        // and anything else becomes 1.
        if (current.failure != null) {
            val failureList = ArrayList<Any?>()
            val failure = current.failure
            val reason = failure.reason
            val failureBuilder = ErrorProto.newBuilder()
            val mappedReason = when (reason) {
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 1
            }
            failureBuilder.copyOnWrite()
            (failureBuilder.instance as ErrorProto).setReason(mappedReason)
            val failureOffset = (failure.time - failure.baseTime).toInt()
            failureBuilder.copyOnWrite()
            (failureBuilder.instance as ErrorProto).setFailureOffset(failureOffset)
            failureList.add(failureBuilder.build() as ErrorProto)
            statsBuilder.copyOnWrite()
            (statsBuilder.instance as SessionStatsProto).setFailures(failureList)
        }
        val deviceStats = current.deviceStats
        if (!deviceStats.isEmpty()) {
            val statList = ArrayList<Any?>()
            // Stats are sent in the map's value order. Each counter is read now, so increments
            // after this point are not included.
            for (stat in deviceStats.values as Collection<DeviceStat>) {
                val statBuilder = DeviceStatsProto.newBuilder()
                val kind = stat.kind
                statBuilder.copyOnWrite()
                (statBuilder.instance as DeviceStatsProto).setKind(kind)
                val count = stat.counter.get()
                statBuilder.copyOnWrite()
                (statBuilder.instance as DeviceStatsProto).setCount(count)
                val firstOffset = (stat.firstTime - stat.baseTime).toInt()
                statBuilder.copyOnWrite()
                (statBuilder.instance as DeviceStatsProto).setFirstOffset(firstOffset)
                val lastOffset = (stat.lastTime - stat.baseTime).toInt()
                statBuilder.copyOnWrite()
                (statBuilder.instance as DeviceStatsProto).setLastOffset(lastOffset)
                statList.add(statBuilder.build() as DeviceStatsProto)
            }
            statsBuilder.copyOnWrite()
            (statsBuilder.instance as SessionStatsProto).setDeviceStats(statList)
        }
        val resumeCount = current.resumeCount
        // The resume count is always written, even when it is zero.
        statsBuilder.copyOnWrite()
        (statsBuilder.instance as SessionStatsProto).setResumeCount(resumeCount)

        val stats = statsBuilder.build() as SessionStatsProto
        infoBuilder.copyOnWrite()
        (infoBuilder.instance as SessionInfoProto).setStats(stats)

        val info = infoBuilder.build() as SessionInfoProto
        current.sink.record(info, 233)
        // With the slot cleared, the next addEvent or getOrCreateSession opens a new session.
        session = null
    }

    override fun getSortedKeys(): List<*> {
        // Sorts a copy of the catalog keys with OrderingFunction(28), leaving the catalog
        // untouched.
        return (((source as ItemCatalog).items.keys as Iterable<*>).toList() as Iterable<Any?>)
            .sortedWith(OrderingFunction(28) as Comparator<Any?>)
    }

    override fun getCurrentItem(): PlaylistItem? {
        return session as PlaylistItem?
    }

    override fun setMediaItem(item: PlaylistItem?) {
        val player = title as PlayerAdapter
        // Uses identity, so an equal but distinct item still triggers a switch.
        if (session as PlaylistItem? !== item) {
            val mediaItem = ItemMapper.toPlayerItem(source as ItemCatalog, item)
            // Items that map to NONE are ignored, and the current item stays as it was.
            if (mediaItem != PlayerMediaItem.NONE) {
                val listener = callback as PlaybackListener?
                if (listener != null) {
                    listener.controller.reset()
                }
                // Resets the listener's controller, then swaps the item at the engine's current
                // position. The current item is recorded only after prepare, and onItemChanged
                // fires last.
                player.setMediaItem(mediaItem, player.engine.getCurrentPosition())
                player.prepare()
                session = item
                val listener2 = callback as PlaybackListener?
                if (listener2 != null) {
                    listener2.onItemChanged()
                }
            }
        }
    }

    override fun setListener(listener: PlaybackListener?) {
        callback = listener
    }

    /**
     * title must already be an ArrayList; the empty constructor leaves it null.
     */
    fun add(key: RouteKey?, handler: RouteHandler?) {
        (title as ArrayList<Any?>).add(Pair(key, handler))
    }

    /**
     * Entries are tagged 17 and appended after existing ones in the list held in session.
     */
    fun addCallbackEntry(pattern: RoutePattern?, handler: RouteHandler?) {
        (session as ArrayList<Any?>).add(IndexedEntry(17, pattern, handler))
    }

    fun build(): BundleSpec {
        return BundleSpec(
            title as String?,
            source as String?,
            callback as String?,
            session as BundleOptions?,
            options as BundleExtras?
        )
    }

    override fun getCues(jj: Long): List<Any?> {
        val node = title as CueNode
        val styles = callback as Map<*, *>
        val regions = session as HashMap<*, *>
        val images = options as HashMap<*, *>
        val imageRefs = ArrayList<android.util.Pair<*, *>>()
        // Image references and text cues for time jj are gathered from the root region down, and
        // styles are then applied to the text cues. Every region id used must exist in regions, or
        // the cast of the lookup fails.
        node.collectImages(jj, node.regionId, imageRefs)
        val textCues = TreeMap<Any?, Any?>()
        node.collectText(jj, false, node.regionId, textCues)
        node.applyStyles(jj, styles, regions, node.regionId, textCues)
        val cues = ArrayList<Any?>()
        for (pair in imageRefs) {
            // Images without base64 data in the image map are skipped; data is decoded with
            // default flags.
            val encoded = images.get(pair.second) as String? ?: continue
            val decode = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            val region = regions.get(pair.first) as CueRegion
            val position = region.position
            val line = region.line
            val lineAnchor = region.lineAnchor
            val width = region.width
            val height = region.height
            val verticalType = region.verticalType
            cues.add(
                SubtitleCue(
                    null,
                    null,
                    null,
                    bitmap,
                    line,
                    0,
                    lineAnchor,
                    position,
                    0,
                    Int.MIN_VALUE,
                    -3.4028235E38f,
                    width,
                    height,
                    false,
                    -16777216,
                    verticalType,
                    0.0f,
                    0
                )
            )
        }
        // Text cues follow the image cues, in the TreeMap's key order.
        for (next in textCues.entries) {
            val region = regions.get(next.key) as CueRegion
            val value = next.value as SubtitleCueBuilder
            val spannableStringBuilder = value.text as SpannableStringBuilder
            // Deletes the text covered by every StrippedSpan before any whitespace cleanup.
            val spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, StrippedSpan::class.java)
            for (span in spans) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var i13 = 0
            while (true) {
                if (i13 >= spannableStringBuilder.length) {
                    break
                }
                if (spannableStringBuilder[i13] == ' ') {
                    var i14 = i13 + 1
                    while (i14 < spannableStringBuilder.length && spannableStringBuilder[i14] == ' ') {
                        i14++
                    }
                    // Counts the spaces after the first one in a run and deletes that many from
                    // the run's start. In "a   b" the run starts at 1 and ends at 4, so 2 spaces
                    // go and "a b" remains.
                    val i15 = i14 - (i13 + 1)
                    if (i15 > 0) {
                        spannableStringBuilder.delete(i13, i15 + i13)
                    }
                }
                i13++
            }
            // Once runs are collapsed there is at most one leading space, so a single deletion is
            // enough.
            if (spannableStringBuilder.length > 0 && spannableStringBuilder[0] == ' ') {
                spannableStringBuilder.delete(0, 1)
            }
            // Drops the space after each newline: "x\n y" becomes "x\ny".
            var i16 = 0
            while (true) {
                if (i16 >= spannableStringBuilder.length - 1) {
                    break
                }
                if (spannableStringBuilder[i16] == '\n') {
                    if (spannableStringBuilder[i16 + 1] == ' ') {
                        spannableStringBuilder.delete(i16 + 1, i16 + 2)
                    }
                }
                i16++
            }
            // At most one trailing space can remain after collapsing.
            if (spannableStringBuilder.length > 0 && spannableStringBuilder[spannableStringBuilder.length - 1] == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length - 1, spannableStringBuilder.length)
            }
            // Drops the space before each newline: "x \ny" becomes "x\ny".
            var i17 = 0
            while (true) {
                if (i17 >= spannableStringBuilder.length - 1) {
                    break
                }
                if (spannableStringBuilder[i17] == ' ') {
                    if (spannableStringBuilder[i17 + 1] == '\n') {
                        spannableStringBuilder.delete(i17, i17 + 1)
                    }
                }
                i17++
            }
            // Removes one trailing newline only.
            if (spannableStringBuilder.length > 0 && spannableStringBuilder[spannableStringBuilder.length - 1] == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length - 1, spannableStringBuilder.length)
            }
            // Region layout overrides the builder's line, position, size, text size and vertical
            // type; size comes from the region width.
            val line = region.line
            val lineType = region.lineType
            value.line = line
            value.lineType = lineType
            value.lineAnchor = region.lineAnchor
            value.position = region.position
            value.size = region.width
            val textSize = region.textSize
            val textSizeType = region.textSizeType
            value.textSize = textSize
            value.textSizeType = textSizeType
            value.verticalType = region.verticalType
            cues.add(value.build())
        }
        return cues
    }

    override fun getEventTimeCount(): Int {
        return (source as LongArray).size
    }

    override fun getEventTime(i10: Int): Long {
        return (source as LongArray)[i10]
    }

    override fun getNextEventTimeIndex(jj: Long): Int {
        val jArr = source as LongArray
        // A result at or beyond the array length is returned as -1, so callers get either a valid
        // index or -1.
        val iB = ArraySearch.ceilIndex(jArr, jj, false)
        return if (iB < jArr.size) iB else -1
    }

    /**
     * These getters read back the slots filled by the five-argument constructor.
     */
    val config: RefConfig?
        get() = title as RefConfig?

    val primaryRef: Ref?
        get() = callback as Ref?

    val secondaryRef: Ref?
        get() = session as Ref?

    val baseRef: Ref?
        get() = source as Ref?

    val tertiaryRef: Ref?
        get() = options as Ref?

    override fun record(key: PathKey?, obj: Any?) {
        (title as CollectorNode).record(key, obj)
    }

    /**
     * Drops the playback listener, then detaches the player listener stored in options from the
     * player.
     */
    override fun release() {
        callback = null
        (title as PlayerAdapter).removeListener(options as PlayerListener?)
    }

    /**
     * Along with forward, record, lookup and visit, this passes the call unchanged to the node in
     * title.
     */
    override fun nested(descriptor: NodeDescriptor?, key: PathKey?): ChainedCollector? {
        return (title as CollectorNode).nested(descriptor, key)
    }

    override fun lookup(key: PathKey?): ValueSink? {
        return (title as CollectorNode).lookup(key)
    }

    override fun visit(key: PathKey?, value: NodeValue?) {
        (title as CollectorNode).visit(key, value)
    }

    fun createKeyManagerFactory(): KeyManagerFactory? {
        return try {
            // The keystore is loaded once under the instance lock and cached in options, where
            // createTrustManagerFactory shares it.
            val keyStore = synchronized(this) {
                var keyStore = options as KeyStore?
                if (keyStore == null) {
                    keyStore = loadKeyStore()
                    options = keyStore
                }
                keyStore
            }
            val keyManagerFactory = KeyManagerFactory.getInstance("X509")
            keyManagerFactory.init(keyStore, "KEYSTORE_PASSWORD".toCharArray())
            keyManagerFactory
        } catch (e: Exception) {
            val element = StackInfo.callerFrame() as StackTraceElement?
            val className = element?.className
            // Keeps the text after the last dot: "a.b.Foo" gives "Foo", a name without dots is
            // kept whole, and no frame gives an empty prefix.
            val callerName = className?.let { it.substringAfterLast(".", it) } ?: ""
            // Any failure is logged with the caller's class name and turns into null.
            io.sentry.config.a.p("TLPRT_ANDRD", "$callerName Error create KeyManagerFactory: ${ErrorFormat.describe(e)}")
            null
        }
    }

    @Throws(IOException::class)
    fun loadKeyStore(): KeyStore? {
        var stream: InputStream? = null
        try {
            // Reads the bundled BKS store from the app assets.
            stream = (title as AppContextHolder).context.assets.open("certificate.bks")
            val instance = KeyStore.getInstance("BKS")
            instance.load(stream, "KEYSTORE_PASSWORD".toCharArray())
            return instance
        } catch (e: Exception) {
            val stackTrace = Throwable().stackTrace
            val element = FrameArrays.elementOrNull(stackTrace) as StackTraceElement?
            val className = element?.className
            val callerName = className?.let { it.substringAfterLast(".", it) } ?: ""
            io.sentry.config.a.p("TLPRT_ANDRD", "$callerName Error create TrustManagerFactory: ${ErrorFormat.describe(e)}")
            // A failed load returns null, so options stays null and the next caller tries the load
            // again.
            return null
        } finally {
            // Closes the asset stream on both success and failure.
            stream?.close()
        }
    }

    fun createSSLContext(): SSLContext? {
        return try {
            // The trust factory is cached in session and the key factory in callback. Both cache
            // blocks lock this, so concurrent callers build each factory once; a null result is
            // not cached and is retried next time.
            val trustManagerFactory = synchronized(this) {
                var trustManagerFactory = session as TrustManagerFactory?
                if (trustManagerFactory == null) {
                    trustManagerFactory = createTrustManagerFactory()
                    session = trustManagerFactory
                }
                trustManagerFactory
            }
            if (trustManagerFactory == null) {
                return null
            }
            val keyManagerFactory = synchronized(this) {
                var keyManagerFactory = callback as KeyManagerFactory?
                if (keyManagerFactory == null) {
                    keyManagerFactory = createKeyManagerFactory()
                    callback = keyManagerFactory
                }
                keyManagerFactory
            } ?: return null
            // Passing null for the random source makes SSLContext use its default.
            val instance = SSLContext.getInstance("TLS")
            instance.init(keyManagerFactory.keyManagers, trustManagerFactory.trustManagers, null)
            instance
        } catch (e: Exception) {
            val element = StackInfo.callerFrame() as StackTraceElement?
            val className = element?.className
            val callerName = className?.let { it.substringAfterLast(".", it) } ?: ""
            io.sentry.config.a.p("TLPRT_ANDRD", "$callerName createSSLContext error: ${ErrorFormat.describe(e)}")
            null
        }
    }

    fun createTrustManagerFactory(): TrustManagerFactory? {
        return try {
            val keyStore = synchronized(this) {
                var keyStore = options as KeyStore?
                if (keyStore == null) {
                    keyStore = loadKeyStore()
                    options = keyStore
                }
                keyStore
            }
            // Initialises the trust managers from the shared cached keystore.
            val instance = TrustManagerFactory.getInstance("X509")
            instance.init(keyStore)
            instance
        } catch (e: Exception) {
            val element = StackInfo.callerFrame() as StackTraceElement?
            val className = element?.className
            val callerName = className?.let { it.substringAfterLast(".", it) } ?: ""
            io.sentry.config.a.p("TLPRT_ANDRD", "$callerName Error create TrustManagerFactory: ${ErrorFormat.describe(e)}")
            null
        }
    }

    companion object {
        /**
         * Exposed for other code; nothing in this class reads it.
         */
        @JvmField
        val DEFAULT_ORDERING = OrderingFunction(15)

        /**
         * owner must come from the WebView constructor: its partner and WebView build the
         * JavaScript-driven session stored under sessionKey. An earlier session with the same key
         * is replaced in the map.
         */
        @JvmStatic
        fun startSession(owner: CastMediaSession, sessionKey: String) {
            val omOwner = OmOwner.JAVASCRIPT
            val adSession = OmAdSession(
                OmSessionConfig.create(
                    OmCreativeType.DEFINED_BY_JAVASCRIPT,
                    OmImpressionType.DEFINED_BY_JAVASCRIPT,
                    omOwner,
                    omOwner,
                    false
                ),
                OmSessionContext.createJavascript(owner.title as OmidPartner?, owner.source as WebView?, null),
                sessionKey
            )
            (owner.session as HashMap<Any?, Any?>).put(sessionKey, adSession)
            // With no ad view holder, null is registered as the ad view.
            val adView = owner.callback as zzdv?
            adSession.registerAdView(if (adView != null) adView.get() as View? else null)
            for (obstruction in (owner.options as zzci).a as ArrayList<zzch>) {
                val view = obstruction.a.get() as View?
                val purpose = obstruction.c
                val reason = obstruction.d
                // Obstructions are added only while the session is not finished; each takes the
                // view, purpose and reason from its zzch entry.
                if (adSession.finished) {
                    continue
                }
                adSession.obstructions.add(view, purpose, reason)
            }
            // The session is started only after the view and obstructions are registered.
            adSession.start()
        }

        // Swaps 5-bit colour channels of packed 15-bit pixels in place.
        @JvmStatic
        fun swapChannels(iArr: IntArray?, i10: Int, i11: Int, i12: Int) {
            // Covers the inclusive range i11..i12, and any other mode leaves the array unchanged.
            // Mode -2 keeps the low field and swaps the middle and high ones; mode -1 swaps the
            // low and high fields. For 0x7C01, -2 gives 0x3E1 and -1 gives 0x41F. Bits above 15
            // are dropped in both.
            when (i10) {
                -2 -> for (i13 in i11..i12) {
                    val pixel = iArr!![i13]
                    iArr[i13] = (pixel and 31) or ((pixel shr 5 and 31) shl 10) or ((pixel shr 10 and 31) shl 5)
                }
                -1 -> for (i14 in i11..i12) {
                    val pixel2 = iArr!![i14]
                    iArr[i14] = (pixel2 shr 10 and 31) or ((pixel2 and 31) shl 10) or ((pixel2 shr 5 and 31) shl 5)
                }
            }
        }

        // Rescales a value from one bit width to another.
        @JvmStatic
        fun scaleBits(i10: Int, i11: Int, i12: Int): Int {
            // Shifts left to widen and right to narrow, then masks to the target width.
            // scaleBits(31, 5, 8) gives 248, and scaleBits(255, 8, 5) gives 31.
            return (if (i12 > i11) i10 shl (i12 - i11) else i10 shr (i11 - i12)) and ((1 shl i12) - 1)
        }
    }
}
