package valvovia;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Checks, collects and filters by a given package name.
 */
public interface MediaFilter {
    boolean canHandle(FqName referenceClass);

    void appendTo(FqName referenceClass, ArrayList destination);

    Collection filterCollection(FqName referenceClass, Function1 iteratee);
}
