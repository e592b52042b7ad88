/*
 * A multi-role holder whose three untyped slots (primary, secondary, tertiary) mean different
 * things depending on the int kind fixed at construction. Each constructor fills the slots for one
 * role, and the methods cast them back to the types that role stored. Calling a method on a holder
 * built for another role fails with ClassCastException or reads the wrong data. Some roles are
 * picked by switch statements on kind (accept, onComplete, clone, toString); the rest are picked
 * only by the constructor used. The roles include an SVG document with an id lookup cache, a
 * styled-attribute reader, a cue timeline, a name/value list printed by toString, a timestamped
 * sample writer, and binder and task callbacks.
 */
package valvovia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.foreground.SystemForegroundService;

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType;
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppClick;
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss;
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppShown;

import com.caverock.androidsvg.SVGParseException;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzcj;
import com.google.ads.interactivemedia.v3.internal.zzfy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedSet;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import kotlin.ranges.IntRange;

import ru.valvoro.tvis.models.ErrorTracking;

/**
 * Which of the implemented interfaces has meaningful behaviour depends on kind. For example, the
 * CueTimeline methods need the kind 17 constructor, and the InAppCallbacks getters need kind 0.
 */
public class TypedHolder2 implements InAppCallbacks, ImageLoadListener, CueTimeline, OnCompleteListener, PairConsumer, ResponseListener {
    public static final int TYPE_DEFAULT = 0;
    public static TypedHolder2 instance;
    /**
     * Fixed for the object's lifetime. It is the only thing the switch-based methods use to decide
     * how to read the three slots.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;


    /**
     * Stores the three values exactly as given, with no checks. Roles read by accept and
     * onComplete are built this way; for example, kind 24 expects a client, a request string and a
     * payload, in that order.
     */
    public TypedHolder2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Kind 27 gets three empty maps, which putMapping fills as forward, reverse and index tables.
     * Every other kind gets two empty StateRecords plus an empty list.
     */
    public TypedHolder2(int i) {
        this.kind = i;
        switch (i) {
            case 27:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                return;
            default:
                this.primary = new StateRecord("", 0L, null);
                this.secondary = new StateRecord("", 0L, null);
                this.tertiary = new ArrayList();
                return;
        }
    }

    /**
     * Kind 7 builds a format with an MPEG-TS container and the given sample MIME type; onSuccess
     * and onError later send it to the track. Other kinds treat c as a name for the list printed
     * by toString.
     */
    public TypedHolder2(String c, int i) {
        this.kind = i;
        switch (i) {
            case 7: {
                MediaFormatBuilder builder = new MediaFormatBuilder();
                builder.containerMimeType = MimeTypeUtils.normalize("video/mp2t");
                builder.sampleMimeType = MimeTypeUtils.normalize(c);
                this.primary = new Ac4Format(builder);
                return;
            }
            case 26:
                // The head and the tail start as the same empty sentinel node. The append methods
                // move tertiary (the tail), while toString walks from secondary (the head). The
                // sentinel itself is never printed.
                this.tertiary = this.secondary = new TypedHolder2(25, false);
                this.primary = c;
                return;
            default:
                this.tertiary = this.secondary = new TypedHolder2(4, false);
                this.primary = c;
                return;
        }
    }

    /**
     * The given record becomes the live root, and secondary holds a clone of it as a snapshot.
     * resetFrom and clone both rely on this split and on the entry list in tertiary.
     */
    public TypedHolder2(StateRecord c) {
        this.kind = 19;
        this.primary = c;
        this.secondary = c.clone();
        this.tertiary = new ArrayList();
    }

    /**
     * Leaves every slot null. This is how list nodes are created before the append methods set
     * their name, value and link.
     */
    public TypedHolder2(int i, boolean z) {
        this.kind = i;
    }

    public TypedHolder2(TvisStreamLoader loader, StreamConfig config) {
        this.kind = 13;
        this.tertiary = loader;
        this.primary = config;
    }

    public TypedHolder2(Context context, LocationManager locationManager) {
        this.kind = 14;
        this.tertiary = new LocationState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Only the executor, the result holder and the session are stored in slots; the remaining
     * arguments are not kept on this object.
     */
    public TypedHolder2(Context context, ExecutorService executorService, String str, AdSession2 session, ResultHolder2 resultHolder, zzfy zzfy, AdsLoaderSession loaderSession) {
        this.kind = 21;
        this.tertiary = executorService;
        this.secondary = resultHolder;
        this.primary = session;
        context.getResources().getDisplayMetrics();
    }

    public TypedHolder2(ViewGroup viewGroup, ViewBinder binder) {
        this.kind = 1;
        this.tertiary = binder;
        this.primary = viewGroup;
        this.secondary = new MemoryCacheHolder(1, new LazyViewAction(binder, 1));
    }

    /**
     * dispatchTimeUpdates reads this role: main-thread handler in primary, tracker list in
     * secondary, progress source in tertiary.
     */
    public TypedHolder2(ContentProgressProvider provider) {
        this.kind = 22;
        this.secondary = new ArrayList(1);
        this.primary = new Handler(Looper.getMainLooper());
        this.tertiary = provider;
    }

    /**
     * The counter is seeded with the low 16 bits of a random long times 10000, so it starts at a
     * multiple of 10000 between 0 and 655,350,000; for example, low bits 3 give 30000.
     */
    public TypedHolder2(RequestTracker tracker) {
        this.kind = 23;
        this.tertiary = tracker;
        this.secondary = new AtomicLong((RandomSource.random.nextLong() & 0xffffL) * 10000L);
    }

    /**
     * The getClass calls throw NullPointerException when c or d is null. e is stored unchecked and
     * may be null.
     */
    public TypedHolder2(String c, PackageManager d, AppInfoProvider e) {
        this.kind = 6;
        c.getClass();
        d.getClass();
        this.primary = c;
        this.secondary = d;
        this.tertiary = e;
    }

    /**
     * A styled-attribute reader: the context goes in primary and the attribute array in secondary.
     * tertiary stays null until loadTypeface creates a reusable TypedValue there.
     */
    public TypedHolder2(Context context, TypedArray typedArray) {
        this.kind = 12;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * postFrameCallback uses this role. tertiary later keeps the most recently posted runnable.
     */
    public TypedHolder2(SystemForegroundService systemForegroundService) {
        this.kind = 11;
        this.primary = new androidx.lifecycle.a(systemForegroundService, true);
        this.secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds the three in-app handlers once; getOnClick, getOnShown and getOnDismiss return these
     * same instances on every call.
     */
    public TypedHolder2(long l, InAppType type, Map map, InAppEventSink sink, InAppTracker tracker) {
        this.kind = 0;
        this.primary = new InAppClickHandler(4, sink, type, map);
        this.secondary = new InAppShownHandler(l, type, map, sink, tracker);
        this.tertiary = new MultiplexingCallback(19, sink);
    }

    /**
     * The caller's list is copied, so later changes to it do not affect this timeline. secondary
     * stores the times interleaved in cue order (cue i has its start at 2i and its end at 2i+1),
     * and tertiary holds a sorted copy. For example, cues [0,5) and [2,3) give {0,5,2,3} and
     * {0,2,3,5}.
     */
    public TypedHolder2(ArrayList list) {
        this.kind = 17;
        this.primary = Collections.unmodifiableList(new ArrayList(list));
        this.secondary = new long[list.size() * 2];
        for (int i2 = 0; i2 < list.size(); i2++) {
            TimedCue timedCue = (TimedCue) list.get(i2);
            int i3 = i2 * 2;
            long[] jArr = (long[]) this.secondary;
            jArr[i3] = timedCue.startTimeUs;
            jArr[i3 + 1] = timedCue.endTimeUs;
        }
        long[] times = (long[]) this.secondary;
        long[] sortedTimes = Arrays.copyOf(times, times.length);
        this.tertiary = sortedTimes;
        Arrays.sort(sortedTimes);
    }

    /**
     * throw null raises NullPointerException, so wrapper and list must not be null. next may be
     * null, which ends the chain.
     */
    public TypedHolder2(TypeWrapper wrapper, List list, TypedHolder2 next) {
        this.kind = 9;
        if (wrapper == null) {
            throw null;
        }
        if (list == null) {
            throw null;
        }
        this.primary = wrapper;
        this.secondary = list;
        this.tertiary = next;
    }

    /**
     * The third argument is ignored; this builds the same kind 12 reader as the two-argument form.
     */
    public TypedHolder2(Context c, TypedArray d, int unusedKind) {
        this(c, d);
    }

    public TypedHolder2(IntRange range, List[] lists, Method method) {
        this.kind = 16;
        range.getClass();
        this.primary = range;
        this.secondary = lists;
        this.tertiary = method;
    }

    /**
     * tertiary records the state's value at construction. isChainMatching later compares the
     * current value against it by reference.
     */
    public TypedHolder2(FloatState state, TypedHolder2 next) {
        this.kind = 15;
        this.primary = state;
        this.secondary = next;
        this.tertiary = state.getValue();
    }

    public TypedHolder2(ViewSession session, View view, ViewGroup parent) {
        this.kind = 8;
        this.tertiary = session;
        this.primary = view;
        this.secondary = parent;
    }

    /**
     * Reads attributes using defStyleAttr i and defStyleRes i2. Call recycleArray once reading is
     * finished, because TypedArrays are meant to be recycled.
     */
    public static TypedHolder2 fromStyledAttributes(int i, int i2, Context context, AttributeSet set, int[] iArr) {
        return new TypedHolder2(context, context.obtainStyledAttributes(set, iArr, i, i2));
    }

    /**
     * Kind 24 sends a one-way transaction carrying the string, the payload and fresh client info,
     * then registers the callback. Every other kind wraps the primary callback and the tertiary
     * handle in a binder stub and sends a normal transaction. obj2 is cast to TaskCallback up
     * front for both paths.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        int kind = this.kind;
        TaskCallback callback = (TaskCallback) obj2;
        switch (kind) {
            case 24: {
                RemoteServiceClient client = (RemoteServiceClient) this.primary;
                String str = (String) this.secondary;
                RequestPayload payload = (RequestPayload) this.tertiary;
                RemoteClient remoteClient = (ConnectedClient) obj;
                client.ensureConnected();
                BinderProxy proxy = (ServiceProxy) remoteClient.getService();
                ClientInfo clientInfo = ClientInfoFactory.create();
                Parcel parcel = proxy.obtainData();
                parcel.writeString(str);
                ParcelHelper.writeParcelable(parcel, payload);
                ParcelHelper.writeParcelable(parcel, clientInfo);
                proxy.transactOneway(parcel, 13);
                // Inside the client's lock, an existing pending callback is handed to failPending
                // before being replaced. As a result, at most one callback is pending at a time.
                synchronized (client.callbackLock) {
                    if (client.pendingCallback != null) {
                        client.failPending(2477);
                    }
                    client.pendingCallback = callback;
                }
                return;
            }
            default: {
                BinderProxy proxy = (SessionServiceProxy) ((SessionClient) obj).getService();
                SessionCallbackStub stub = new SessionCallbackStub((SessionCallback) this.primary, (TaskHandle) this.tertiary);
                String str = (String) this.secondary;
                Parcel parcel = proxy.obtainData();
                parcel.writeString(str);
                BinderWriter.writeBinder(parcel, stub);
                proxy.transact(parcel, 28);
                return;
            }
        }
    }


    /**
     * Searches depth first and returns the first node, in document order, whose id equals str; it
     * returns null when nothing matches. The starting node must also be a Node2. Children that are
     * not Node2 are skipped, along with any subtree under them.
     */
    public static Node2 findById(ParentNode parentNode, String str) {
        Node2 node = (Node2) parentNode;
        if (str.equals(node.id)) {
            return node;
        }
        for (ProgramItem child : (List<ProgramItem>) parentNode.getChildren()) {
            if (child instanceof Node2) {
                Node2 childNode = (Node2) child;
                if (str.equals(childNode.id)) {
                    return childNode;
                }
                if (child instanceof ParentNode) {
                    Node2 found = findById((ParentNode) child, str);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The stream is buffered if it cannot mark, sniffed for gzip and unwrapped if needed, then
     * parsed. An IOException during sniffing is ignored and parsing continues on the stream as it
     * is. The stream is always closed in finally, even if parsing throws, so callers must not
     * reuse it.
     */
    public static TypedHolder2 parse(InputStream inputStream) throws SVGParseException {
        SvgParser parser = new SvgParser();
        parser.document = null;
        parser.currentElement = null;
        parser.ignoring = false;
        parser.inMetadataElement = false;
        parser.metadataTag = null;
        parser.metadataContents = null;
        parser.inStyleElement = false;
        parser.styleContents = null;
        if (!inputStream.markSupported()) {
            inputStream = new BufferedInputStream(inputStream);
        }
        try {
            // A mark limit of 3 lets reset rewind after the two peeked bytes.
            inputStream.mark(3);
            // The first byte is the low byte. Bytes 0x1F then 0x8B give 31 + 139 × 256 = 35615. A
            // read at end of stream returns -1, so an empty stream cannot produce that value.
            int magic = inputStream.read() + (inputStream.read() << 8);
            inputStream.reset();
            // 0x8B1F: gzip header
            if (magic == 35615) {
                inputStream = new BufferedInputStream(new GZIPInputStream(inputStream));
            }
        } catch (IOException e) {}
        try {
            inputStream.mark(4096);
            parser.parseStream(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                io.sentry.config.a.p("SVGParser", "Exception thrown closing input stream");
            }
        }
        return parser.document;
    }

    /**
     * Appends to the tail: the old tail links to the new node before tertiary moves, so the chain
     * stays connected. The name is left null, so toString prints only the value "keyEquivalence".
     */
    public void addKeyEquivalenceNode() {
        TypedHolder2 node = new TypedHolder2(4, false);
        ((TypedHolder2) this.tertiary).tertiary = node;
        this.tertiary = node;
        node.secondary = "keyEquivalence";
    }

    /**
     * Appends a node whose name is "keyStrength" and whose value is str, which toString prints as
     * keyStrength=str.
     */
    public void addKeyStrengthNode(String str) {
        TypedHolder2 node = new TypedHolder2(4, false);
        ((TypedHolder2) this.tertiary).tertiary = node;
        this.tertiary = node;
        node.secondary = str;
        node.primary = "keyStrength";
    }

    /**
     * Same linking order as the other append methods. str becomes the printed name and obj the
     * value.
     */
    public void appendNode(Object obj, String str) {
        TypedHolder2 node = new TypedHolder2(25, false);
        ((TypedHolder2) this.tertiary).tertiary = node;
        this.tertiary = node;
        node.secondary = obj;
        node.primary = str;
    }

    /**
     * Returns (0,0,w,h) only when the root width is a non-zero absolute length; otherwise it
     * returns a rectangle of all -1. The height comes from an absolute height, else from the
     * viewBox ratio, else equals the width. For example, width 200 with no height and a 100×50
     * viewBox gives h = 50 × 200 / 100 = 100.
     */
    public FloatRect computeViewBox() {
        SvgElement root = (SvgElement) this.primary;
        SvgLength width = root.width;
        SvgLength height = root.height;
        if (width != null && !width.isZero()) {
            SvgUnit unit = width.unit;
            SvgUnit percent = SvgUnit.percent;
            if (unit != percent) {
                SvgUnit em = SvgUnit.em;
                if (unit != em) {
                    SvgUnit ex = SvgUnit.ex;
                    if (unit != ex) {
                        float w = width.floatValue();
                        float h;
                        if (height != null) {
                            SvgUnit heightUnit;
                            // A height that is zero, a percentage, em or ex also leads to the -1
                            // rectangle, even though the width was usable.
                            if (height.isZero() || (heightUnit = height.unit) == percent || heightUnit == em || heightUnit == ex) {
                                return new FloatRect(-1.0f, -1.0f, -1.0f, -1.0f);
                            }
                            h = height.floatValue();
                        } else {
                            FloatRect viewBox = ((SvgElement) this.primary).viewBox;
                            h = viewBox != null ? viewBox.height * w / viewBox.width : w;
                        }
                        return new FloatRect(0.0f, 0.0f, w, h);
                    }
                }
            }
        }
        return new FloatRect(-1.0f, -1.0f, -1.0f, -1.0f);
    }

    /**
     * Picks the picture size, then renders. Absolute width and height are used directly. Otherwise
     * a viewBox scales whichever side is known; failing that, the size is 512×512. For example,
     * height 30.2 with a 200×100 viewBox gives width ceil(60.4) = 61 and height 31. Unlike
     * computeViewBox, this first check accepts zero, em and ex lengths.
     */
    public Picture renderDefault() {
        SvgElement root = (SvgElement) this.primary;
        FloatRect viewBox = root.viewBox;
        SvgLength width = root.width;
        if (width != null) {
            SvgUnit unit = width.unit;
            SvgUnit percent = SvgUnit.percent;
            if (unit != percent) {
                SvgLength height = root.height;
                if (height != null && height.unit != percent) {
                    float w = width.floatValue();
                    float h = ((SvgElement) this.primary).height.floatValue();
                    return renderToPicture((int) Math.ceil(w), (int) Math.ceil(h));
                }
            }
        }
        // Taken whenever a width exists together with a viewBox, whatever the width's unit. This
        // includes a percentage width that the first check turned away.
        if (width != null && viewBox != null) {
            float w = width.floatValue();
            float h = viewBox.height * w / viewBox.width;
            return renderToPicture((int) Math.ceil(w), (int) Math.ceil(h));
        }
        SvgLength height = root.height;
        if (height != null && viewBox != null) {
            float h = height.floatValue();
            return renderToPicture((int) Math.ceil(viewBox.width * h / viewBox.height), (int) Math.ceil(h));
        }
        return renderToPicture(512, 512);
    }

    /**
     * Records onto a Picture of size i×i2, with the viewport covering the whole picture. When the
     * document has a root, the renderer is given a default style, the root's space-preserve flag
     * and fresh stacks, then draws the root into a box resolved from its width and height. An
     * empty document logs a message and yields a blank picture. endRecording runs in both cases.
     */
    public Picture renderToPicture(int i, int i2) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(i, i2);
        FloatRect viewport = new FloatRect(0.0f, 0.0f, i, i2);
        SvgRenderer renderer = new SvgRenderer(0);
        renderer.canvas = canvas;
        renderer.document = this;
        SvgElement root = (SvgElement) this.primary;
        if (root == null) {
            io.sentry.config.a.J("SVGAndroidRenderer", "Nothing to render. Document is empty.");
        } else {
            FloatRect viewBox = root.viewBox;
            AspectRatioMode aspectRatio = root.preserveAspectRatio;
            renderer.state = new RenderState();
            renderer.stateStack = new Stack<>();
            renderer.updateStyle((RenderState) renderer.state, SvgStyle.getDefaultStyle());
            RenderState state = (RenderState) renderer.state;
            state.viewPort = null;
            state.spacePreserve = false;
            ((Stack) renderer.stateStack).push(new RenderState(state));
            renderer.parentStack = new Stack<>();
            renderer.matrixStack = new Stack<>();
            Boolean spacePreserve = root.spacePreserve;
            if (spacePreserve != null) {
                ((RenderState) renderer.state).spacePreserve = spacePreserve;
            }
            renderer.beginRender();
            // A copy is used so that resolving the width and height does not change viewport.
            FloatRect box = new FloatRect(viewport);
            SvgLength width = root.width;
            if (width != null) {
                // Lengths resolve against the current box size, so relative units scale with the
                // requested picture size.
                box.width = width.resolve(renderer, box.width);
            }
            SvgLength height = root.height;
            if (height != null) {
                box.height = height.resolve(renderer, box.height);
            }
            renderer.renderDocument(root, box, viewBox, aspectRatio);
            renderer.endRender();
        }
        picture.endRecording();
        return picture;
    }

    /**
     * Clears the existing entry list rather than replacing it, so a list obtained earlier through
     * getEntries stays the live one.
     */
    public void resetFrom(StateRecord c) {
        this.primary = c;
        this.secondary = c.clone();
        ((ArrayList) this.tertiary).clear();
    }

    /**
     * Launches ErrorTrackingRequest on the default dispatcher, scoped to the loader in tertiary.
     * It differs from the async variant only by the final 0 passed to the request.
     */
    public void sendErrorTracking(ErrorTracking errorTracking) {
        TvisStreamLoader loader;
        loader = (TvisStreamLoader) this.tertiary;
        BackgroundScheduler scheduler = CoroutineDispatchers.defaultScheduler;
        CoroutineBuilders.launch(loader, DefaultDispatcher.dispatcher, null, new ErrorTrackingRequest(this, errorTracking, loader, null, 0), 2);
    }

    /**
     * Identical to sendErrorTracking except that the request receives 1 instead of 0.
     */
    public void sendErrorTrackingAsync(ErrorTracking errorTracking) {
        TvisStreamLoader loader;
        loader = (TvisStreamLoader) this.tertiary;
        BackgroundScheduler scheduler = CoroutineDispatchers.defaultScheduler;
        CoroutineBuilders.launch(loader, DefaultDispatcher.dispatcher, null, new ErrorTrackingRequest(this, errorTracking, loader, null, 1), 2);
    }

    /**
     * Strips one pair of matching quotes and unescapes quotes inside them, drops backslash-newline
     * sequences, and turns \A into a newline. The remaining text must be "#id" with at least one
     * character after the #. For example, '#clip1' resolves the id clip1. Returns null when any
     * step fails.
     */
    public Node2 findElementByRef(String refStr) {
        Node2 node = null;
        if (refStr != null) {
            if (refStr.startsWith("\"") && refStr.endsWith("\"")) {
                refStr = refStr.substring(1, refStr.length() - 1).replace("\\\"", "\"");
            } else if (refStr.startsWith("'") && refStr.endsWith("'")) {
                refStr = refStr.substring(1, refStr.length() - 1).replace("\\'", "'");
            }
            String replace = refStr.replace("\\\n", "").replace("\\A", "\n");
            if (replace.length() > 1 && replace.startsWith("#")) {
                String substring = replace.substring(1);
                HashMap map = (HashMap) this.tertiary;
                if (substring.length() != 0) {
                    // The root is checked first. Other ids are looked up in the tertiary cache
                    // before a full tree search. A search that finds nothing caches null, so
                    // repeated misses skip the search.
                    if (substring.equals(((SvgElement) this.primary).id)) {
                        node = (SvgElement) this.primary;
                    } else if (map.containsKey(substring)) {
                        node = (Node2) map.get(substring);
                    } else {
                        node = findById((SvgElement) this.primary, substring);
                        map.put(substring, node);
                    }
                }
            }
        }
        return node;
    }

    /**
     * Returns null unless the attribute holds a non-zero resource id; unlike resolveDrawable, it
     * has no TypedArray fallback. The drawable is fetched while holding the shared loader's lock.
     */
    public Drawable loadDrawable(int i) {
        if (((TypedArray) this.secondary).hasValue(i)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(i, 0);
            if (resourceId != 0) {
                DrawableLoader loader = DrawableLoader.getInstance();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (loader) {
                    drawable = loader.resourceManager.getDrawable(context, true, resourceId);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * Any runnable posted earlier is run synchronously first. The new one is then posted at the
     * front of the main-thread queue and remembered, so the next call runs it.
     */
    public void postFrameCallback(FrameTask frameTask) {
        FrameRunnable pending = (FrameRunnable) this.tertiary;
        if (pending != null) {
            pending.run();
        }
        FrameRunnable runnable = new FrameRunnable((androidx.lifecycle.a) this.primary, frameTask);
        this.tertiary = runnable;
        ((Handler) this.secondary).postAtFrontOfQueue(runnable);
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. The
     * TypedValue stored in tertiary is created once and reused across calls; i2 is passed to the
     * loader as the style.
     */
    public Typeface loadTypeface(int i, int i2, FontCallback fontCallback) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(i, 0);
        if (resourceId != 0) {
            TypedValue tmpValue = (TypedValue) this.tertiary;
            if (tmpValue == null) {
                tmpValue = new TypedValue();
                this.tertiary = tmpValue;
            }
            Context context = (Context) this.primary;
            ThreadLocal threadLocal = FontLoader.typedValueCache;
            if (!context.isRestricted()) {
                return FontLoader.loadFont(context, resourceId, tmpValue, i2, fontCallback, true, false);
            }
        }
        return null;
    }

    /**
     * onSuccess must have run first, so that secondary holds the adjuster and tertiary the track;
     * requireNonNull throws otherwise. The whole remaining buffer is written as one sample.
     */
    @Override
    public void onError(ByteBuffer2 data) {
        Objects.requireNonNull((TimeOffsetAdjuster) this.secondary);
        String deviceDescription = Util2.deviceDescription;
        TimeOffsetAdjuster adjuster = (TimeOffsetAdjuster) this.secondary;
        long l;
        synchronized (adjuster) {
            long lastSampleTime = adjuster.lastSampleTime;
            // The time is read under the adjuster's lock. If a last sample time is set, the offset
            // is added to it, so 1,000,000 with offset 500 gives 1,000,500. Otherwise the
            // adjuster's first-sample time is used.
            l = lastSampleTime != -9223372036854775807L ? lastSampleTime + adjuster.timestampOffset : adjuster.getFirstSampleTime();
        }
        TimeOffsetAdjuster currentAdjuster = (TimeOffsetAdjuster) this.secondary;
        long offset;
        synchronized (currentAdjuster) {
            offset = currentAdjuster.timestampOffset;
        }
        // -9223372036854775807L marks an unset time
        if (l != -9223372036854775807L && offset != -9223372036854775807L) {
            Ac4Format format = (Ac4Format) this.primary;
            // When the offset has changed, a rebuilt format is sent to the track before the
            // sample, so the sample is written after the updated format.
            if (offset != format.timestampOffsetUs) {
                MediaFormatBuilder builder = format.buildUpon();
                builder.timestampOffsetUs = offset;
                Ac4Format updated = new Ac4Format(builder);
                this.primary = updated;
                ((TrackOutput2) this.tertiary).format(updated);
            }
            int bytesLeft = data.bytesLeft();
            ((TrackOutput2) this.tertiary).sampleData(bytesLeft, data);
            ((TrackOutput2) this.tertiary).sampleMetadata(l, 1, bytesLeft, 0, null);
        }
    }

    /**
     * Kind 18 removes its key from the registry under the registry's lock and cancels the
     * scheduled future without interrupting it. Every other kind first clears all callbacks and
     * messages on the primary handler, then passes the task's result, cancellation or exception
     * on.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 18: {
                PendingRequestRegistry registry = (PendingRequestRegistry) this.primary;
                String str = (String) this.secondary;
                Future future = (ScheduledFuture) this.tertiary;
                PendingMap pending = registry.pending;
                synchronized (pending) {
                    pending.remove(str);
                }
                future.cancel(false);
                return;
            }
            default:
                ((TimeoutHandler) this.primary).removeCallbacksAndMessages(null);
                TaskCallback taskCallback = (TaskCallback) this.secondary;
                if (task.isSuccessful()) {
                    taskCallback.setResult(task.getResult());
                } else if (task.isCanceled()) {
                    ((CancellableTask) ((CancellationHolder) this.tertiary).target).cancel(null);
                } else {
                    Exception exception = task.getException();
                    // A failed task must carry an exception; a null one throws here instead of
                    // reaching setException.
                    Objects.requireNonNull(exception);
                    taskCallback.setException(exception);
                }
                return;
        }
    }

    @Override
    public OnInAppClick getOnClick() {
        return (InAppClickHandler) this.primary;
    }

    @Override
    public OnInAppDismiss getOnDismiss() {
        return (MultiplexingCallback) this.tertiary;
    }

    @Override
    public OnInAppShown getOnShown() {
        return (InAppShownHandler) this.secondary;
    }

    public StateRecord getRoot() {
        return (StateRecord) this.primary;
    }

    /**
     * Must run before onError. It stores the adjuster, creates a track from a freshly generated
     * id, keeps that track in tertiary and sends it the initial format.
     */
    @Override
    public void onSuccess(TimeOffsetAdjuster adjuster, CodecSelector output, TrackFormat idGenerator) {
        this.secondary = adjuster;
        idGenerator.generateNewId();
        idGenerator.getFormatId();
        TrackOutput2 trackOutput = output.track(idGenerator.trackId, 5);
        this.tertiary = trackOutput;
        trackOutput.format((Ac4Format) this.primary);
    }

    /**
     * Status codes 200, 204 or 304 with no throwable mean SUCCESS. Any other result is logged and
     * becomes BACKOFF when the code appears in the comma-separated config list, or FAILURE
     * otherwise. For example, with the list "429,503", code 503 gives BACKOFF and 500 gives
     * FAILURE. The status is then sent to the service and published.
     */
    @Override
    public void onUploadResult(int i, Throwable th, byte[] bArr) {
        UploadController controller = (UploadController) this.primary;
        controller.checkOnWorkerThread();
        UploadRow row = (UploadRow) this.tertiary;
        UploadStatus status;
        done: {
            failed: {
                // The labeled breaks route control: break failed jumps to the failure path, and
                // break done skips it. A 2xx or 304 code that arrives with a throwable still takes
                // the failure path.
                if (i != 200 && i != 204) {
                    if (i != 304) {
                        break failed;
                    }
                    i = 304;
                }
                if (th == null) {
                    EventLog log = ((MeasurementService) controller.service).logger;
                    MeasurementService.ensureInitialized(log);
                    log.verbose.logValue(row.rowId, "[sgtm] Upload succeeded for row_id");
                    status = UploadStatus.SUCCESS;
                    break done;
                }
            }
            EventLog log = ((MeasurementService) controller.service).logger;
            MeasurementService.ensureInitialized(log);
            log.warning.logTriple("[sgtm] Upload failed for row_id. response, exception", row.rowId, Integer.valueOf(i), th);
            if (Arrays.asList(((String) ConfigFlags.backoffResponseCodes.get(null)).split(",")).contains(String.valueOf(i))) {
                status = UploadStatus.BACKOFF;
            } else {
                status = UploadStatus.FAILURE;
            }
        }
        AtomicReference atomicReference = (AtomicReference) this.secondary;
        MeasurementClient client = ((MeasurementService) controller.service).getClient();
        long rowId = row.rowId;
        TimeRangeParcel request = new TimeRangeParcel(status.code, rowId, row.timestamp);
        client.checkOnWorkerThread();
        client.checkInitialized();
        AppMetadata metadata = client.buildMetadata(true);
        client.runOnService(new ImaRequestTask(13, client, metadata, request, false));
        EventLog log = ((MeasurementService) controller.service).logger;
        MeasurementService.ensureInitialized(log);
        log.verbose.logPair("[sgtm] Updated status for row_id", Long.valueOf(rowId), status);
        // The status is set and notifyAll is called under the reference's own monitor, so threads
        // waiting on that reference wake and see the new value.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }

    public void recycleArray() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * getClass throws NullPointerException if no typeface has been stored yet.
     */
    public Typeface getTypeface() {
        Object obj = this.tertiary;
        obj.getClass();
        return (Typeface) obj;
    }

    public IntRange getRange() {
        return (IntRange) this.primary;
    }

    public List getList() {
        return (List) this.secondary;
    }

    public Method getMethod() {
        return (Method) this.tertiary;
    }

    public List[] getLists() {
        return (List[]) this.secondary;
    }

    public TypedHolder2 getNext() {
        return (TypedHolder2) this.tertiary;
    }

    public StateRecord getSnapshot() {
        return (StateRecord) this.secondary;
    }

    public TypeWrapper getWrapper() {
        return (TypeWrapper) this.primary;
    }

    @Override
    public ObjectPool createInAppMessage(OnInAppClick onClick, OnInAppShown onShown, OnInAppDismiss onDismiss) {
        onClick.getClass();
        onShown.getClass();
        onDismiss.getClass();
        return new ObjectPool(29, onClick, onShown, onDismiss);
    }

    /**
     * A cue is active when start ≤ j < end, so the end time is exclusive. At j = 3, a [2,3) cue is
     * already gone. Active cues whose line equals -Float.MAX_VALUE are sorted, given lines -1, -2,
     * … in that order, and appended after the other active cues.
     */
    @Override
    public List getCues(long j) {
        List list = (List) this.primary;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            long[] jArr = (long[]) this.secondary;
            int i2 = i * 2;
            if (jArr[i2] <= j) {
                int i3 = i2 + 1;
                if (j < jArr[i3]) {
                    TimedCue timedCue = (TimedCue) list.get(i);
                    CueData cue = timedCue.cue;
                    if (cue.line == -3.4028235E38f) {
                        arrayList2.add(timedCue);
                    } else {
                        arrayList.add(cue);
                    }
                }
            }
        }
        Collections.sort(arrayList2, new IndexedComparator(9));
        for (int i4 = 0; i4 < arrayList2.size(); i4++) {
            CueBuilder builder = ((TimedCue) arrayList2.get(i4)).cue.buildUpon();
            builder.line = (-1) - i4;
            builder.lineType = 1;
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public int getEventTimeCount() {
        // Counts every start and end time, two per cue, including duplicates.
        return ((long[]) this.tertiary).length;
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // A search result equal to the array length is turned into -1.
        int index = Util2.searchCeil((long[]) this.tertiary, j, false);
        return index < ((long[]) this.tertiary).length ? index : -1;
    }

    @Override
    public long getEventTime(int i) {
        long[] e = (long[]) this.tertiary;
        // The index must lie in 0 to getEventTimeCount() - 1; anything else fails the argument
        // checks.
        ArgumentChecks.checkArgument(i >= 0);
        ArgumentChecks.checkArgument(i < e.length);
        return e[i];
    }

    public List getEntries() {
        return (ArrayList) this.tertiary;
    }

    /**
     * For each tracker, progress with a negative duration, or equal to the last progress sent, is
     * skipped. Otherwise an update is sent when a tracked point lies in the half-open range
     * between the previous and current seconds, equals the current second, or when at least 1000
     * ms have passed since the last send. For example, 4.9 s to 5.1 s with 5.0 tracked sends
     * immediately. The method then reschedules itself 200 ms later.
     */
    public void dispatchTimeUpdates() {
        ArrayList d = (ArrayList) this.secondary;
        ContentTime current = ((ContentProgressProvider) this.tertiary).getContentProgress();
        for (OfError tracker : (ArrayList<OfError>) d) {
            long j = current.currentTimeMs;
            SortedSet sortedSet = tracker.sortedSet;
            if (!(current.durationMs / 1000.0f < 0.0f) && !current.equals(tracker.range)) {
                float previous = tracker.range.currentTimeMs / 1000.0f;
                float f2 = j / 1000.0f;
                SortedSet subSet = previous < f2 ? sortedSet.subSet(Float.valueOf(previous), Float.valueOf(f2)) : sortedSet.subSet(Float.valueOf(f2), Float.valueOf(previous));
                if (subSet.isEmpty() && !sortedSet.contains(f2)
                        && System.currentTimeMillis() - tracker.position < 1000L) {
                    continue;
                }
                // The send time and progress are updated only when a message is sent, so skipped
                // ticks keep comparing against the last progress that was actually sent.
                tracker.position = System.currentTimeMillis();
                tracker.range = current;
                AdsLoaderSession session = tracker.owner;
                String str = tracker.key;
                session.sendMessage(new JsMessage(JavaScriptMessage$MsgChannel.contentTimeUpdate, JavaScriptMessage$MsgType.contentTimeUpdate, str, zzcj.a(current)));
            }
        }
        ((Handler) this.primary).postDelayed(new IndexedRunnable(27, this), 200L);
    }

    /**
     * Duplicate keys overwrite. If two names share one value, the reverse map keeps only the name
     * stored last.
     */
    public void putMapping(int i, String str, String str2) {
        ((Map) this.primary).put(str, str2);
        ((Map) this.secondary).put(str2, str);
        ((Map) this.tertiary).put(str, Integer.valueOf(i));
    }

    /**
     * Returns true when any link's current value is a different object from its snapshot; it
     * returns false only when every link in the chain is unchanged. A changed link returns true
     * without looking further down the chain.
     */
    public boolean isChainMatching() {
        if (((FloatStateSource) this.primary).getValue() == this.tertiary) {
            TypedHolder2 next = (TypedHolder2) this.secondary;
            if (next == null || !next.isChainMatching()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Kind 19 makes a deep copy: a clone of the root and clones of each entry. The copy's snapshot
     * is a clone of its own new root, not of this holder's snapshot. Other kinds fall back to
     * Object.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 19:
                TypedHolder2 typedHolder2 = new TypedHolder2(((StateRecord) this.primary).clone());
                Iterator it = ((ArrayList) this.tertiary).iterator();
                while (it.hasNext()) {
                    ((ArrayList) typedHolder2.tertiary).add(((StateRecord) it.next()).clone());
                }
                return typedHolder2;
            default:
                return super.clone();
        }
    }

    /**
     * A colour list loaded by resource id is preferred. The TypedArray's own value is used when
     * there is no id, the id is 0 or the helper returns null.
     */
    public ColorStateList resolveColorStateList(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = StateFlowFactory.getColorStateList((Context) this.primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * A resource id is loaded through the compat helper, and that result is returned as it is.
     * Without an id, the TypedArray's own drawable is used.
     */
    public Drawable resolveDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return UiHelpers.getDrawableCompat((Context) this.primary, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Kinds 26 and 5 print the name and then the list after the sentinel, in the form name{a=1, b,
     * c=[x, y]}. Any other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 26:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                String str = "";
                for (TypedHolder2 node = (TypedHolder2) ((TypedHolder2) this.secondary).tertiary; node != null; node = (TypedHolder2) node.tertiary) {
                    Object obj = node.secondary;
                    sb.append(str);
                    String str2 = (String) node.primary;
                    if (str2 != null) {
                        sb.append(str2);
                        sb.append('=');
                    }
                    if (obj != null && obj.getClass().isArray()) {
                        // Wrapping the array in a one-element array lets deepToString render
                        // nested contents. Trimming the outer brackets then turns "[[1, 2]]" into
                        // "[1, 2]".
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    } else {
                        sb.append(obj);
                    }
                    str = ", ";
                }
                sb.append('}');
                return sb.toString();
            case 5:
                StringBuilder sb2 = new StringBuilder(32);
                sb2.append((String) this.primary);
                sb2.append('{');
                String str3 = "";
                for (TypedHolder2 node2 = (TypedHolder2) ((TypedHolder2) this.secondary).tertiary; node2 != null; node2 = (TypedHolder2) node2.tertiary) {
                    Object obj2 = node2.secondary;
                    sb2.append(str3);
                    String str4 = (String) node2.primary;
                    if (str4 != null) {
                        sb2.append(str4);
                        sb2.append('=');
                    }
                    if (obj2 != null && obj2.getClass().isArray()) {
                        String deepToString2 = Arrays.deepToString(new Object[]{obj2});
                        sb2.append(deepToString2, 1, deepToString2.length() - 1);
                    } else {
                        sb2.append(obj2);
                    }
                    str3 = ", ";
                }
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }
}
