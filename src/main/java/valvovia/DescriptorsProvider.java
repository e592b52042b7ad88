/*
 * Produces names or descriptors from a DescriptorScope on demand, with the type field choosing
 * which. Type 0 asks for every classifier, package and type alias under the ALL kind filter, using
 * the get-all-descriptors lookup location. It gathers them into one insertion-ordered set and
 * returns that set as a list. Types 1, 2 and 3, and the default, return one of the scope's name
 * sets: computed names, package names, type-alias names or classifier names.
 */
package valvovia;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final /* synthetic */ class DescriptorsProvider implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0 to 3 falls through to the
     * classifier-name branch.
     */
    public final /* synthetic */ int type;
    public final /* synthetic */ DescriptorScope scope;

    public /* synthetic */ DescriptorsProvider(DescriptorScope descriptorScope, int i) {
        this.type = i;
        this.scope = descriptorScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DescriptorScope scope = this.scope;
        switch (this.type) {
            case 0:
                DescriptorKindFilter descriptorKindFilter = DescriptorKindFilter.ALL;
                // The filter and lookup location are fixed here, so callers cannot narrow what
                // case 0 collects.
                MemberScope.Companion.getClass();
                Function1 nameFilter = MemberScope.Companion.getALL_NAME_FILTER();
                descriptorKindFilter.getClass();
                NoLookupLocation fetchMode = NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS;
                // A LinkedHashSet drops a descriptor that is reported twice and keeps first-seen
                // order, so classifiers come first, then packages, then type aliases.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // Classifiers are collected only when ALL's kind mask covers the classifier kinds.
                boolean acceptsClassifiers = descriptorKindFilter.includesKind(DescriptorKindFilter.CLASSIFIER_KINDS);
                List list = descriptorKindFilter.excludedKinds;
                if (acceptsClassifiers) {
                    for (Name name : (Set<Name>) scope.classifierNames(descriptorKindFilter, nameFilter)) {
                        nameFilter.invoke(name);
                        // A name can resolve to no classifier; such names add nothing to the
                        // result.
                        ClassifierDescriptor classifier = scope.contributedClassifier(name, fetchMode);
                        if (classifier != null) {
                            linkedHashSet.add(classifier);
                        }
                    }
                }
                // Packages and type aliases are also skipped when excludedKinds contains
                // DescriptorKindExclude.TopLevelPackages.INSTANCE; classifiers are not subject to that check.
                if (descriptorKindFilter.includesKind(DescriptorKindFilter.PACKAGES.kindMask) && !list.contains(DescriptorKindExclude.TopLevelPackages.INSTANCE)) {
                    for (Name name2 : (Set<Name>) scope.packageNames(descriptorKindFilter, nameFilter)) {
                        nameFilter.invoke(name2);
                        // One package name can yield several descriptors, so the whole returned
                        // collection is added.
                        linkedHashSet.addAll(scope.contributedPackages(name2, fetchMode));
                    }
                }
                if (descriptorKindFilter.includesKind(DescriptorKindFilter.TYPE_ALIASES.kindMask) && !list.contains(DescriptorKindExclude.TopLevelPackages.INSTANCE)) {
                    for (Name name3 : (Set<Name>) scope.typeAliasNames(descriptorKindFilter)) {
                        nameFilter.invoke(name3);
                        // Type aliases follow the same pattern as packages: each name may add
                        // several descriptors.
                        linkedHashSet.addAll(scope.contributedTypeAliases(name3, fetchMode));
                    }
                }
                // The set is copied into a list so the caller receives a List of unique
                // descriptors.
                return (Collection) CollectionsKt.toList(linkedHashSet);
            case 1:
                return scope.computeNames();
            case 2:
                // A null name filter is passed here, unlike case 0, which passes the
                // ALL_NAME_FILTER.
                return scope.packageNames(DescriptorKindFilter.PACKAGES, null);
            case 3:
                return scope.typeAliasNames(DescriptorKindFilter.TYPE_ALIASES);
            default:
                return scope.classifierNames(DescriptorKindFilter.CLASSIFIERS, null);
        }
    }
}
