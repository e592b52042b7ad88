/*
 * Loads one resource fragment from the classpath for each built-in package name, gathers them into
 * a ResourceSet, then builds one AppComponent and initializes every fragment with it. A missing
 * resource stops the load before any fragment is initialized.
 */
package valvovia;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ResourceSetBuilder implements ResourceSetFactory {

    public final ResourceLoader resourceReader = new ResourceLoader();

    /**
     * Throws NullPointerException at once for a null itemSource, iterable, matcher2 or
     * partsProvider; storageContext is not checked.
     */
    public final ResourceSet load(StorageContext storageContext, ItemSource itemSource, Iterable iterable, Matcher2 matcher2, PartsProvider partsProvider, boolean z) {
        itemSource.getClass();
        iterable.getClass();
        matcher2.getClass();
        partsProvider.getClass();
        Set itemSourceFactory = BuiltInPackages.NAMES;
        ResourceLoader resourceReader = this.resourceReader;
        // Wraps resourceReader.loadResource as a callable, so each path is loaded through it.
        AutoFixHolder loader = new AutoFixHolder(1, resourceReader, ResourceLoader.class, "loadResource", "loadResource(Ljava/lang/String;)Ljava/io/InputStream;", 0, 12);
        itemSourceFactory.getClass();
        Iterator it = itemSourceFactory.iterator();
        // Presized with CollectionUtils.sizeOrDefault, passing 10 as the fallback.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(itemSourceFactory, 10));
        while (it.hasNext()) {
            ClassId classId = (ClassId) it.next();
            SerializerProtocol.INSTANCE.getClass();
            String path = SerializerProtocol.resourcePath(classId);
            InputStream inputStream = (InputStream) loader.invoke(path);
            if (inputStream == null) {
                // Stops at the first missing path: CoroutineErrors.fail reports it and, if that
                // call returns, the method returns null, so fragments loaded so far are never
                // initialized.
                CoroutineErrors.fail("Resource not found in classpath: ".concat(path));
                return null;
            }
            arrayList.add(FlowUtils.loadFragment(classId, storageContext, itemSource, inputStream));
        }
        ResourceSet resourceSet = new ResourceSet(arrayList);
        ClassStubResolver stubResolver = new ClassStubResolver(storageContext, itemSource);
        // Must come after every fragment is in resourceSet, since the component wraps that same
        // set; one component instance is shared by all fragments.
        AppComponent dependencies = new AppComponent(storageContext, itemSource, new ApiClientHolder(4, resourceSet), new TaggedHolder(itemSource, stubResolver, SerializerProtocol.INSTANCE), resourceSet, iterable, stubResolver, partsProvider, matcher2, SerializerProtocol.INSTANCE.extensions, null, new DefaultContractResolver(storageContext, EmptyList.INSTANCE), 851968);
        Iterator it2 = arrayList.iterator();
        // Initialization runs only once every fragment exists, so each fragment receives
        // dependencies that already hold the complete set.
        while (it2.hasNext()) {
            ((ResourceFragment) it2.next()).initialize(dependencies);
        }
        return resourceSet;
    }
}
