/*
 * Lazily computes one of two package-related values, chosen by which constructor built the object.
 * Mode 0 loads the Java class named as the multifile facade of a package's binary class. Mode 1
 * asks the resolver for the members declared in the package's scope. Both modes share the owner
 * package data and the resolver. Any throwable is rethrown unwrapped, so a checked
 * ClassNotFoundException reaches the caller as it is.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class ClassLoaderProvider implements Function0 {
    /**
     * Set only by the constructors: the (PackageData, PackageResolver) order gives 0, and the
     * reversed order gives 1.
     */
    public final int mode;
    public final PackageData owner;
    public final PackageResolver resolver;

    public ClassLoaderProvider(PackageData packageData, PackageResolver packageResolver) {
        this.mode = 0;
        this.owner = packageData;
        this.resolver = packageResolver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            String candidate;
            switch (this.mode) {
                case 0:
                    LazyValue lazyBinaryClass = this.owner.binaryClass;
                    ColumnDef property = PackageData.delegatedProperties[0];
                    BinaryClassInfo binaryClassInfo = (BinaryClassInfo) lazyBinaryClass.invoke();
                    String className = null;
                    if (binaryClassInfo != null) {
                        ClassHeader header = binaryClassInfo.header;
                        // Only a multifile class part with a non-null, non-empty facade name
                        // yields a class to load; any other kind or name leaves className null.
                        if ((KotlinClassKind) header.kind == KotlinClassKind.MULTIFILE_CLASS_PART && (candidate = (String) header.multifileClassName) != null && candidate.length() > 0) {
                            className = candidate;
                        }
                    }
                    if (className != null) {
                        ClassLoader classLoader = this.resolver.jClass.getClassLoader();
                        // Binary names use '/' separators, so "a/b/C" becomes "a.b.C" before it is
                        // loaded through the resolver's class loader.
                        return classLoader.loadClass(className.replace('/', '.'));
                    }
                    // With no binary class or no facade name, the provider yields null rather than
                    // failing.
                    return null;
                default:
                    return this.resolver.resolveMembers(this.owner.scope(), MemberOrigin.DECLARED);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The argument order, reversed from the other constructor, is what selects mode 1.
     */
    public ClassLoaderProvider(PackageResolver packageResolver, PackageData packageData) {
        this.mode = 1;
        this.resolver = packageResolver;
        this.owner = packageData;
    }

    // Rethrows checked exceptions from class loading without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
