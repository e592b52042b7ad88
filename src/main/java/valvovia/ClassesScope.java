/*
 * Restricts a wrapped member scope to classifiers. Name sets pass straight through to the
 * delegate. Single lookups keep only classes and type aliases. Bulk lookups first narrow the kind
 * filter to classifier kinds, then keep only results that carry type parameters, so other
 * descriptor kinds the delegate returns are dropped.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;

public final class ClassesScope extends MemberScopeImpl {

    /**
     * Underlying scope queried for every lookup; this class holds no other state.
     */
    public final MemberScope delegate;

    public ClassesScope(MemberScope delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Set getFunctionNames() {
        return delegate.getFunctionNames();
    }

    @Override
    public final Set getVariableNames() {
        return delegate.getVariableNames();
    }

    @Override
    public final ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
        // A null from the delegate, or a classifier that is neither a class nor a type alias, such
        // as a type parameter, yields null.
        ClassifierDescriptor resolveResult = delegate.getContributedClassifier(name, location);
        if (resolveResult == null) {
            return null;
        }
        ClassDescriptor classDescriptor = resolveResult instanceof ClassDescriptor ? (ClassDescriptor) resolveResult : null;
        if (classDescriptor != null) {
            return classDescriptor;
        }
        if (resolveResult instanceof TypeAliasDescriptor) {
            return (TypeAliasDescriptor) resolveResult;
        }
        return null;
    }

    @Override
    public final Set getClassifierNames() {
        return delegate.getClassifierNames();
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorKindFilter descriptorKindFilter, Function1 function1) {
        // keep only the classifier kinds of the requested filter
        int kindMask = DescriptorKindFilter.Companion.getCLASSIFIERS_MASK() & descriptorKindFilter.getKindMask();
        DescriptorKindFilter descriptorKindFilterRestrictedToKindsOrNull;
        // If the request names no classifier kinds, for example functions only, the AND gives 0
        // and an empty list is returned without querying the delegate.
        if (kindMask == 0) {
            descriptorKindFilterRestrictedToKindsOrNull = null;
        } else {
            // The narrowed filter keeps the caller's exclusions unchanged.
            descriptorKindFilterRestrictedToKindsOrNull = new DescriptorKindFilter(kindMask, descriptorKindFilter.getExcludes());
        }
        if (descriptorKindFilterRestrictedToKindsOrNull != null) {
            Iterable iterableAfter = (Iterable) delegate.getContributedDescriptors(descriptorKindFilterRestrictedToKindsOrNull, function1);
            ArrayList arrayList = new ArrayList();
            Iterator it = iterableAfter.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Classes and type aliases pass this check; anything else the delegate returns is
                // filtered out, and the result is a new list.
                if (next instanceof ClassifierDescriptorWithTypeParameters) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        }
        return (Collection) EmptyList.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Classes from " + delegate;
    }
}
