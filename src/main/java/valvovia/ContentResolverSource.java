/*
 * Supplies deserialized package fragments for class ids under the built-ins package. Fragments are
 * read from resources and cached in a memoized function created from the storage manager. appendTo
 * adds a fragment when one exists, and filterCollection always returns an empty set. canHandle
 * returns true when no fragment is found for the id.
 */
package valvovia;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ContentResolverSource implements MediaFilter {
    public AppComponent component;
    public final StorageManager context;
    public final ModuleDescriptor resolver;
    public final MemoizedFunction cache;

    public ContentResolverSource(StorageManager storageManager, ClassFinder classFinder, ModuleDescriptor module) {
        this.context = storageManager;
        this.resolver = module;
        // The memoized loader receives this instance, so context and resolver are assigned before
        // the loader is created.
        this.cache = storageManager.createMemoizedFunction(new LoaderLambda(2, this));
    }

    @Override
    public final boolean canHandle(ClassId classId) {
        classId.getClass();
        MemoizedFunction cache = this.cache;
        // Reads the raw cache map so that an entry still marked COMPUTING is not re-entered
        // through invoke; in that case decodeStream runs without the cache.
        Object computed = cache.computed.get(classId);
        // Use the cached fragment once it is computed, otherwise look the stream up directly
        return (computed != null && computed != ComputationState.COMPUTING ? (PackageFragment) cache.invoke(classId) : decodeStream(classId)) == null;
    }

    @Override
    public final Collection filterCollection(ClassId classId, Function1 function1) {
        classId.getClass();
        return EmptySet.INSTANCE;
    }

    @Override
    public final void appendTo(ClassId classId, ArrayList arrayList) {
        classId.getClass();
        Object fragment = this.cache.invoke(classId);
        if (fragment != null) {
            arrayList.add(fragment);
        }
    }

    public final DeserializedFragment decodeStream(ClassId classId) {
        classId.getClass();
        InputStream inputStream = null;
        // Only ids under the built-ins package are looked up; any other id returns null without
        // touching resources.
        if (classId.startsWith(KnownNames.BUILT_INS_PACKAGE)) {
            SerializerProtocol.INSTANCE.getClass();
            inputStream = ResourceLoader.loadResource(SerializerProtocol.getFilePath(classId));
        }
        if (inputStream != null) {
            return FragmentFactory.create(classId, this.context, this.resolver, inputStream);
        }
        // A missing resource also leads here, returning null.
        return null;
    }
}
