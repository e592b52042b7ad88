package valvovia;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a parent scope and passes each lookup result through partitionBySimilarity before
 * returning it.
 */
public final class ScopedFunctionFilter extends ScopeUtilsKt {
    public final DeclarationScope scope;

    public ScopedFunctionFilter(DeclarationScope scope) {
        this.scope = scope;
    }

    @Override
    public final Collection getFunctions(EntryName name, LookupSite site) {
        name.getClass();
        site.getClass();
        // Each lookup kind uses its own converter: CONVERT_7 for functions, CONVERT_8 for
        // variables and CONVERT_9 for callable declarations.
        return UiUtils2.partitionBySimilarity(super.getFunctions(name, site), MultiFunction.CONVERT_7);
    }

    @Override
    public final Collection getDeclarations(DescriptorKindFilter descriptorKindFilter, Function1 function1) {
        descriptorKindFilter.getClass();
        Iterable<Declaration> iterable = (Iterable) super.getDeclarations(descriptorKindFilter, function1);
        ArrayList others = new ArrayList();
        ArrayList callables = new ArrayList();
        // Only callable declarations are passed through partitionBySimilarity. The others are kept
        // aside and then combined with that result.
        for (Declaration declaration : iterable) {
            if (declaration instanceof CallableDeclaration) {
                callables.add(declaration);
            } else {
                others.add(declaration);
            }
        }
        return CollectionsKt.plus(others, UiUtils2.partitionBySimilarity(callables, MultiFunction.CONVERT_9));
    }

    @Override
    public final Collection getVariables(EntryName name, LookupSite site) {
        name.getClass();
        site.getClass();
        return UiUtils2.partitionBySimilarity(super.getVariables(name, site), MultiFunction.CONVERT_8);
    }

    @Override
    public final DeclarationScope getScope() {
        return this.scope;
    }
}
