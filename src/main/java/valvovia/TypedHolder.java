package valvovia;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzxo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

import okio.Path;

/**
 * One class that plays many roles. kind picks which role an instance serves, and value holds the
 * object that role works on, cast at each use. Examples are a RecyclerView LayoutManager for the
 * layout methods, an ArrayDeque of Long scopes, a map of callables, a CountDownLatch and a
 * CodedOutput. A method called on an instance whose value is of another type fails with
 * ClassCastException. Some constructors create a fresh value for their kind. The CodedOutput
 * constructor also installs this holder as the output's writer.
 */
public final class TypedHolder implements ViewLayoutHelper, FragmentListener, LoaderFactory, UriFetcherFactory, ViewFilter, PairConsumer, SuccessListener, OnCompleteListener {
    // Selects the role of this instance; the type of value depends on it.
    public final int kind;
    /**
     * value has no fixed type; each method casts it to what its role expects, such as ArrayDeque
     * for the scope checks or CountDownLatch for onComplete.
     */
    public Object value;

    public TypedHolder(int kind) {
        this.kind = kind;
        // Only kinds 15, 19, 20 and 6 get a fresh value here; any other kind leaves value null.
        switch (kind) {
            case 15:
                this.value = new StateStore();
                return;
            case 19:
                // Kind 19 creates the ArrayDeque that the scope methods read.
                this.value = new ArrayDeque(16);
                return;
            case 20:
                this.value = new HashMap<>();
                return;
            case 6:
                this.value = new LinkedHashMap();
                return;
            default:
                return;
        }
    }

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public TypedHolder(CodedOutput output) {
        this.kind = 23;
        this.value = output;
        Charset charset = CharsetHolder.CHARSET;
        // The output's writer points back at this holder, so each refers to the other; writeNested
        // writes through this output.
        output.writer = this;
    }

    public TypedHolder(ArrayList arrayList) {
        this.kind = 7;
        // Kind 7 stores an unmodifiable view, so later changes to arrayList still show through it.
        this.value = Collections.unmodifiableList(arrayList);
    }

    public TypedHolder(SessionServiceApi api, SessionParams sessionParams) {
        this.kind = 14;
        this.value = sessionParams;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ServiceClient client = (SessionServiceClient) obj;
        TaskCallback callback = (TaskCallback) obj2;
        TaskBinderCallback binderCallback = new TaskBinderCallback(1, callback);
        RemoteProxy service = (ServiceBinderHandle) client.getService();
        SessionParams sessionParams = (SessionParams) this.value;
        Parcel parcel = service.obtainParcel();
        int marker = ParcelHelper.marker;
        parcel.writeStrongBinder(binderCallback);
        ParcelHelper.writeParcelable(parcel, sessionParams);
        service.transact(parcel, 3);
    }

    @Override
    public final Fetcher buildFetcher(Uri uri) {
        // value must be a ContentResolver; a fetcher is built for the given URI.
        return new ContentUriFetcher((ContentResolver) this.value, uri, 1);
    }

    public final Path getPath() throws IOException {
        return ((DiskEditor) this.value).file(0);
    }

    /**
     * Completes the editor's write and snapshots its key while holding the cache's lock, so code
     * synchronized on the cache cannot run between the two steps. A null snapshot handle makes
     * this return null.
     */
    public final CacheSnapshot openSource() throws IOException {
        DiskEditor editor = (DiskEditor) this.value;
        LruDiskCache cache = (LruDiskCache) editor.cache;
        ReleaseHandle handle;
        synchronized (cache) {
            editor.complete(true);
            handle = cache.snapshot(((CacheEntry) editor.entry).key);
        }
        if (handle == null) {
            return null;
        }
        return new CacheSnapshot(handle, 1);
    }

    @Override
    public final String toString() {
        // Only kind 4 appends its fragment; every other kind uses Object's default form.
        switch (this.kind) {
            case 4:
                return super.toString() + "{fragment=" + ((FragmentEntry) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        CastLogger logger = CastSessionHelper.LOGGER;
        Status status = new Status(0, null, null, null);
        ((StatusResult) this.value).setResult(status);
    }

    @Override
    public final int getViewStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // The start edge includes the left margin: a decorated left of 40 with an 8 margin gives
        // 32.
        return ((RecyclerView.LayoutManager) this.value).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public final int getViewEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // The end edge includes the right margin: a decorated right of 200 with an 8 margin gives
        // 208.
        return ((RecyclerView.LayoutManager) this.value).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public final int getStartOffset() {
        return ((RecyclerView.LayoutManager) this.value).getPaddingLeft();
    }

    @Override
    public final int getEndOffset() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.value;
        // Width minus right padding, for example 1080 - 16 = 1064.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public final View getChildAt2(int index) {
        return ((RecyclerView.LayoutManager) this.value).getChildAt(index);
    }

    @Override
    public final boolean matches(View view) {
        CarouselState carouselState = (CarouselState) view;
        PlayerHolder playerHolder = (PlayerHolder) this.value;
        int currentItem = carouselState.getCurrentItem();
        CarouselState pager = (CarouselState) playerHolder.pager;
        if (pager.userInputEnabled) {
            pager.setCurrentItemInternal(currentItem - 1, true);
        }
        return true;
    }

    public final void checkScope(long expected) throws IOException {
        // Throws only when the top scope differs from expected and is -1 or -2; any other mismatch
        // returns silently. With expected 5, finding -1 throws, while finding 7 does not.
        long peekScope = peekScope();
        if (peekScope != expected) {
            if (peekScope != -1 && peekScope != -2) {
                return;
            }
            StringBuilder message = HashUtils.builderWith(expected, "expected non-string scope or scope ", " but found ");
            message.append(peekScope);
            throw new IOException(message.toString());
        }
    }

    public final void checkScopeClosed() throws IOException {
        // Throws unless every scope has been popped; the message gives the stack size and the top
        // scope.
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        if (!arrayDeque.isEmpty()) {
            StringBuilder sb = new StringBuilder("data item not completed, stackSize: ");
            sb.append(arrayDeque.size());
            sb.append(" scope: ");
            sb.append(peekScope());
            throw new IOException(sb.toString());
        }
    }

    public final long peekScope() {
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        // An empty stack reads as scope 0.
        return arrayDeque.isEmpty() ? 0L : ((Long) arrayDeque.peek()).longValue();
    }

    /**
     * Stores the callable under the name in the map held in value; a repeated name replaces the
     * earlier callable.
     */
    public final void register(String str, Callable callable) {
        ((HashMap) this.value).put(str, callable);
    }

    public final PendingEntry peekFirst() {
        // Returns the head of the LinkedList in value, or null when the list is empty.
        return (PendingEntry) CollectionsKt.firstOrNull((LinkedList) this.value);
    }

    @Override
    public final DataLoader build(ObjectPool objectPool) {
        // Kind 5 builds a resource URI loader from the Resources in value; every other kind gets a
        // content loader that wraps this holder.
        switch (this.kind) {
            case 5:
                return new ResourceUriLoader((Resources) this.value, DefaultLoaders.shared);
            default:
                return new UriContentLoader(this);
        }
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the message size as a
     * varint, then the body through the schema with this holder as writer. The size goes first so
     * a reader knows where the body ends.
     */
    public final void writeNested(int fieldNumber, Object obj, MessageSchema schema) throws zzxo {
        CodedOutput output = (CodedOutput) this.value;
        SchemaMessage message = (SchemaMessage) obj;
        output.writeTag(fieldNumber, 2);
        output.writeVarint32(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.value).countDown();
    }
}
