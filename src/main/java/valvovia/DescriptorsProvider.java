package valvovia;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazily computed scope content chosen by type: 0 gathers all descriptors, while 1 to 4 return
 * name sets from the scope.
 */
public final /* synthetic */ class DescriptorsProvider implements Function0 {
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
                KindFilter descriptorKindFilter = KindFilter.ALL;
                ScopeDefaults.Companion.getClass();
                IndexedMapper nameFilter = IndexedMapper.ALL_NAMES;
                descriptorKindFilter.getClass();
                LookupMode fetchMode = LookupMode.WHEN_GET_ALL_DESCRIPTORS;
                // The LinkedHashSet drops duplicate descriptors and keeps first-seen order:
                // classifiers, then packages, then type aliases.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                boolean acceptsClassifiers = descriptorKindFilter.accepts(KindFilter.CLASSIFIER_KINDS);
                List list = descriptorKindFilter.excludes;
                if (acceptsClassifiers) {
                    for (DescriptorName name : (Set<DescriptorName>) scope.classifierNames(descriptorKindFilter, nameFilter)) {
                        nameFilter.invoke(name);
                        Classifier classifier = scope.contributedClassifier(name, fetchMode);
                        // Names with no contributed classifier are skipped rather than added as
                        // null.
                        if (classifier != null) {
                            linkedHashSet.add(classifier);
                        }
                    }
                }
                // Packages and type aliases are also skipped when excludes contains
                // KindExclusion.INSTANCE; classifiers are not subject to that check.
                if (descriptorKindFilter.accepts(KindFilter.PACKAGES) && !list.contains(KindExclusion.INSTANCE)) {
                    for (DescriptorName name2 : (Set<DescriptorName>) scope.packageNames(descriptorKindFilter, nameFilter)) {
                        nameFilter.invoke(name2);
                        linkedHashSet.addAll(scope.contributedPackages(name2, fetchMode));
                    }
                }
                if (descriptorKindFilter.accepts(KindFilter.TYPE_ALIASES) && !list.contains(KindExclusion.INSTANCE)) {
                    for (DescriptorName name3 : (Set<DescriptorName>) scope.typeAliasNames(descriptorKindFilter)) {
                        nameFilter.invoke(name3);
                        linkedHashSet.addAll(scope.contributedTypeAliases(name3, fetchMode));
                    }
                }
                return (Collection) CollectionsKt.toList(linkedHashSet);
            case 1:
                return scope.computeNames();
            case 2:
                // Passes a null name filter, unlike case 0.
                return scope.packageNames(KindFilter.PACKAGE_FILTER, null);
            case 3:
                return scope.typeAliasNames(KindFilter.TYPE_ALIAS_FILTER);
            default:
                return scope.classifierNames(KindFilter.CLASSIFIERS, null);
        }
    }
}
