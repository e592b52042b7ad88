package valvovia;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

/**
 * Wraps a parent scope and passes each lookup result through
 * selectMostSpecificInEachOverridableGroup before returning it.
 */
public final class ScopedFunctionFilter extends AbstractScopeAdapter {
    /**
     * The wrapped scope; getWorkerScope returns it, so every inherited lookup reads from it.
     */
    public final MemberScope scope;

    public ScopedFunctionFilter(MemberScope scope) {
        this.scope = scope;
    }

    @Override
    public final Collection getContributedFunctions(Name name, LookupLocation site) {
        // A null name or site throws NullPointerException here, before the lookup.
        name.getClass();
        site.getClass();
        // Each lookup kind passes its own identity converter, typed for functions, variables or
        // callable declarations.
        return OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(super.getContributedFunctions(name, site), (SimpleFunctionDescriptor function) -> function);
    }

    @Override
    public final Collection getContributedDescriptors(DescriptorKindFilter descriptorKindFilter, Function1 function1) {
        descriptorKindFilter.getClass();
        Iterable<DeclarationDescriptor> iterable = (Iterable) super.getContributedDescriptors(descriptorKindFilter, function1);
        ArrayList others = new ArrayList();
        ArrayList callables = new ArrayList();
        // Only callable declarations are passed through selectMostSpecificInEachOverridableGroup.
        // The others are kept aside and then combined with that result.
        for (DeclarationDescriptor declaration : iterable) {
            if (declaration instanceof CallableDescriptor) {
                callables.add(declaration);
            } else {
                others.add(declaration);
            }
        }
        // The result lists all non-callable declarations first, in their original order, then the
        // filtered callables. Example: a class C plus two functions f in one overridable group
        // yield C followed by the single most specific f.
        return CollectionsKt.plus(others, OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(callables, (CallableDescriptor callable) -> callable));
    }

    @Override
    public final Collection getContributedVariables(Name name, LookupLocation site) {
        name.getClass();
        site.getClass();
        return OverridingUtilsKt.selectMostSpecificInEachOverridableGroup(super.getContributedVariables(name, site), (PropertyDescriptor variable) -> variable);
    }

    @Override
    public final MemberScope getWorkerScope() {
        // This returns the wrapped scope, not this adapter, so lookups made directly on it are not
        // filtered.
        return this.scope;
    }
}
