package valvovia;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Checks, collects and filters by a given reference class.
 */
public interface MediaFilter {
    boolean canHandle(ClassId referenceClass);

    void appendTo(ClassId referenceClass, ArrayList destination);

    Collection filterCollection(ClassId referenceClass, Function1 iteratee);
}
