package valvovia;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * A scope whose content DescriptorsProvider gathers: name sets per kind and the descriptors
 * contributed under a name. Written from DescriptorsProvider, its only caller, which passes a null
 * name filter for the plain name sets.
 */
public interface DescriptorScope {
    Set<Name> classifierNames(DescriptorKindFilter kindFilter, Function1<Name, Boolean> nameFilter);

    Set<Name> packageNames(DescriptorKindFilter kindFilter, Function1<Name, Boolean> nameFilter);

    Set<Name> typeAliasNames(DescriptorKindFilter kindFilter);

    ClassifierDescriptor contributedClassifier(Name name, LookupLocation location);

    Collection<?> contributedPackages(Name name, LookupLocation location);

    Collection<?> contributedTypeAliases(Name name, LookupLocation location);

    Set<Name> computeNames();
}
