/*
 * Builds a named data store once, in the constructor, and offers blocking calls that run coroutine
 * tasks built from this holder. Both public methods block the calling thread until their task
 * completes.
 */
package valvovia;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import nsk.ads.sdk.library.networking.StoreTask;

public final class DataStoreHolder {
    /**
     * Property metadata passed to the delegate's getValue, describing a dataStore property read
     * through getDataStore(Context).
     */
    public static final ColumnDef[] DELEGATED_PROPERTIES = {new DataStoreProperty(CallableReference.NO_RECEIVER, DataStoreHolder.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};

    public final DataStore dataStore;

    public final String name;

    public final ThreadLocal threadLocal;

    public DataStoreHolder(Context context, String str) {
        this.name = str;
        this.threadLocal = new ThreadLocal();
        DispatcherBase defaultDispatcher = DispatcherProvider.DEFAULT;
        // The store is resolved eagerly. The delegate gets the name, two functions bound to this
        // holder and a coroutine scope, and getValue is called once with the given context.
        this.dataStore = (DataStore) new DataStoreDelegate(str, new DensityAdapter(4, new DataStoreFunction(this, 0)), new DataStoreFunction(this, 1), CoroutineScopeKt.CoroutineScope(DispatcherKey.DEFAULT.plus(ComposeSerialUtils.createEmptyRle()))).getValue(context, DELEGATED_PROPERTIES[0]);
    }

    public final void launchAction(Function1 function1) {
        // Blocks until the task built from this holder and the given function has finished.
        PreferencesStore preferences = (PreferencesStore) ItemLookup2.runBlocking(EmptyCoroutineContext.INSTANCE, new CoroutineTask(this, function1, null, 16));
    }

    /**
     * Also blocks until done, then returns the task's result; the text value and the Long are
     * handed to the task as they are.
     */
    public final Object runWithTimeout(TextValue textValue, Long l) {
        return ItemLookup2.runBlocking(EmptyCoroutineContext.INSTANCE, new StoreTask(this, textValue, l, null, 27));
    }
}
