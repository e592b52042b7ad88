/*
 * A Function1 whose behaviour is chosen by the integer given at construction: invoke switches on
 * it and runs one of many unrelated one-argument bodies. Examples include reading the lowest-ROWID
 * analytics row, finding a view-model store owner up the view tree, choosing a TV or touch
 * feature, mapping stories, passing a value to registered observers, and declaring JSON element
 * kinds on a serial builder. The variant never changes, so each instance behaves as one fixed
 * function. Any variant outside 0 to 28 unboxes the argument as an Integer and returns null.
 */
package valvovia;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.core.CorruptionException;

import com.belroro.database.analytics.api.AnalyticsEntity;
import com.appsflyer.sdk_base.util.AndroidExtensionsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class MultiplexedFunction implements Function1 {

    /**
     * Selects the branch taken in invoke; final, so it is fixed for the life of the instance.
     */
    public final int variant;

    public MultiplexedFunction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                RoomDatabaseConnection roomDatabaseConnection = (RoomDatabaseConnection) obj;
                // ORDER BY ROWID ASC with LIMIT 1 yields at most one row, the one with the lowest
                // ROWID; an empty table gives null below.
                SQLiteStatement statement = roomDatabaseConnection.prepare("SELECT * FROM analytics ORDER BY ROWID ASC LIMIT 1");
                try {
                    // Column indexes are looked up by name before stepping, so the getters do not
                    // depend on the column order of the table.
                    int idIndex = AppPreferences.columnIndexOf(statement, "id");
                    int timeIndex = AppPreferences.columnIndexOf(statement, "time");
                    int payloadIndex = AppPreferences.columnIndexOf(statement, "payload");
                    if (statement.step()) {
                        return new AnalyticsEntity(statement.getLong(idIndex), statement.getLong(timeIndex), statement.getText(payloadIndex));
                    }
                    return null;
                } finally {
                    statement.close();
                }
            case 1:
                return AndroidExtensionsKt.a((Byte) obj);
            case 2:
                // True for any source that is not already a ResolvedTextStyle.
                return Boolean.valueOf(!(((TextStyleSource) obj) instanceof ResolvedTextStyle));
            case 3:
                Registrar registrar = (Registrar) obj;
                return Unit.INSTANCE;
            case 4:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 5:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 6:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 7:
                ListLayout listLayout = (ListLayout) obj;
                return Unit.INSTANCE;
            case 8:
                return (Token) obj;
            case 9:
                FlagHolder flagHolder = (FlagHolder) obj;
                flagHolder.flag = true;
                return Unit.INSTANCE;
            case 10:
                FlagHolder flagHolder2 = (FlagHolder) obj;
                flagHolder2.flag = true;
                return Unit.INSTANCE;
            case 11:
                ApiResult2 apiResult2 = (ApiResult2) obj;
                // True only for ApiSuccess results; any other ApiResult2 gives false.
                return Boolean.valueOf(apiResult2 instanceof ApiSuccess);
            case 12:
                ListLayout listLayout2 = (ListLayout) obj;
                return Unit.INSTANCE;
            case 13:
                ListLayout listLayout3 = (ListLayout) obj;
                return Unit.INSTANCE;
            case 14:
                ImmutableTagMap immutableTagMap = (ImmutableTagMap) obj;
                // The Context comes from the tag map; the Android leanback feature is reported on
                // TV devices, so its presence selects TvFeature and its absence selects
                // TouchFeature.
                if (!((Context) TagMapReader.read(immutableTagMap, AndroidCompositionLocals_androidKt.b)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return TouchFeature.INSTANCE;
                }
                return TvFeature.INSTANCE;
            case 15:
                List orderedStories = (List) obj;
                Iterable iterable = orderedStories;
                int defaultIndex = StoryMediaOutput.DEFAULT_INDEX;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                // Each story is mapped in turn, so the output keeps the input order with one
                // element per story.
                for (StoryMediaInput storyMediaInput : (Iterable<StoryMediaInput>) iterable) {
                    arrayList.add(UiUtils2.map(storyMediaInput));
                }
                return arrayList;
            case 16:
                ImmutableTagMap immutableTagMap2 = (ImmutableTagMap) obj;
                View view = ((ViewHolder) TagMapReader.read(immutableTagMap2, ViewTreeKey.LOCAL_VIEW)).view;
                // Walks from the local view up through its ancestors and returns the first
                // view-model store owner tag found; the walk ends with null once a parent is not a
                // View, as at the top of the hierarchy.
                while (view != null) {
                    Object viewModelStoreOwner = view.getTag(com.belroro.R.id.view_tree_view_model_store_owner);
                    if (viewModelStoreOwner != null) {
                        return viewModelStoreOwner;
                    }
                    ViewParent parent = Preconditions.parentOf(view);
                    view = parent instanceof View ? (View) parent : null;
                }
                return null;
            case 17:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Keeps the element only when it is a Dispatcher2; any other element gives null.
                if (element instanceof Dispatcher2) {
                    return (Dispatcher2) element;
                }
                return null;
            case 18:
                CorruptionException corruptionException = (CorruptionException) obj;
                // A corrupted store is answered with a new PreferencesStore(true) instead of an
                // exception.
                return new PreferencesStore(true);
            case 19:
                List list = (List) obj;
                Object saver = PlaybackHook.SAVER;
                // The saved list must hold the page as an Integer at index 0 and the offset as a
                // Float at index 1, otherwise the casts throw; for example [3, 0.5f] gives page 3
                // and offset 0.5, and the whole list is also handed to the PlaybackCallback.
                Object obj2 = list.get(0);
                int page = (Integer) obj2;
                Object obj3 = list.get(1);
                float offset = (Float) obj3;
                return new PlaybackHook(page, offset, new PlaybackCallback(0, list));
            case 20:
                VisibilityState visibilityState = (VisibilityState) obj;
                return Boolean.TRUE;
            case 21:
                ListLayout listLayout4 = (ListLayout) obj;
                return Unit.INSTANCE;
            case 22:
                CollectionDto collectionDto = (CollectionDto) obj;
                // Each item is mapped through ShowcaseLineItemMapper.map, wrapped as a function
                // reference.
                return FlowMapper2.mapItems(collectionDto, new ActionDispatcher3(1, ShowcaseLineItemMapper.INSTANCE, ShowcaseLineItemMapper.class, "map", "map(Lcom/belroro/core/network/api/models/showcase/lineitems/ShowcaseLineItemApi;)Lcom/belroro/repositories/models/showcases/lineitems/ShowcaseLineItemData;", 0, 3));
            case 23:
                List list2 = (List) obj;
                return list2;
            case 24:
                File file = (File) obj;
                String absolutePath;
                try {
                    // Canonicalising resolves relative parts and links, so different File objects
                    // that name the same file yield the same path string.
                    absolutePath = file.getCanonicalFile().getAbsolutePath();
                } catch (IOException ioException) {
                    // Function1.invoke cannot declare IOException, so sneakyThrow rethrows it
                    // unchanged; the throw keyword only satisfies the compiler, because
                    // sneakyThrow itself throws and never returns.
                    throw sneakyThrow(ioException);
                }
                return new LockedCounter(absolutePath);
            case 25:
                CorruptionException ex = (CorruptionException) obj;
                // The corruption is logged and the default session configs are returned, so the
                // error does not propagate.
                io.sentry.config.a.L("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                return SessionConfigs.DEFAULT;
            case 26:
                // The registry lock is held for the whole loop, so the observer list cannot change
                // while it is walked; every observer runs inside the lock, in list order.
                synchronized (ObserverRegistry.lock) {
                    List observers = ObserverRegistry.observers;
                    int size = observers.size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) observers.get(index)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 27:
                ListLayout listLayout5 = (ListLayout) obj;
                return Unit.INSTANCE;
            case 28:
                SerialBuilder serialBuilder = (SerialBuilder) obj;
                // Declares the five JSON element kinds by name, each with its own ElementBuilder
                // tag from 1 to 5 and the same empty list.
                ElementBuilder primitiveBuilder = new ElementBuilder(1);
                ElementSerializer primitiveSerializer = new ElementSerializer(primitiveBuilder);
                EmptyList emptyList = EmptyList.INSTANCE;
                serialBuilder.element("JsonPrimitive", primitiveSerializer, emptyList);
                ElementBuilder nullBuilder = new ElementBuilder(2);
                serialBuilder.element("JsonNull", new ElementSerializer(nullBuilder), emptyList);
                ElementBuilder literalBuilder = new ElementBuilder(3);
                serialBuilder.element("JsonLiteral", new ElementSerializer(literalBuilder), emptyList);
                ElementBuilder objectBuilder = new ElementBuilder(4);
                serialBuilder.element("JsonObject", new ElementSerializer(objectBuilder), emptyList);
                ElementBuilder arrayBuilder = new ElementBuilder(5);
                serialBuilder.element("JsonArray", new ElementSerializer(arrayBuilder), emptyList);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                return null;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
