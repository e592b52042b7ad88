/*
 * Builds a PreferenceKeyChecker for a context and name, wiring in DefaultRegistry.keys and the
 * shared registry set.
 */
package valvovia;

import android.content.Context;

import java.util.LinkedHashSet;

public abstract class ComponentFactory {
    /**
     * One insertion-ordered set shared by every checker that create builds.
     */
    public static final LinkedHashSet registry = new LinkedHashSet();

    public static PreferenceKeyChecker create(Context context, String str) {
        LinkedHashSet linkedHashSet = registry;
        linkedHashSet.getClass();
        return new PreferenceKeyChecker(context, str, DefaultRegistry.keys, new SuspendLambdaHolder(linkedHashSet, null, 14), new MergeStateSuspendLambda(3, 1, null));
    }
}
