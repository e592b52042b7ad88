/*
 * Implements a script-level require that maps a module name to an object and caches each
 * PlatformModule it creates under that name. Unknown names yield UNDEFINED. A factory that throws
 * logs a warning and returns null.
 */
package valvovia;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireModule extends PlatformModule {
    public final HashMap createdModules = new HashMap<>();
    public final TypedHolder apiFactory;

    public RequireModule(TypedHolder apiFactory) {
        super("require");
        this.apiFactory = apiFactory;
    }

    @Override
    public final EvalContext call(ValueBag scope, List list) {
        // The argument count is checked against 1 before the first argument is evaluated to its
        // string name.
        ArgChecks.checkArgCount(1, "require", list);
        EvalContext argument = (EvalContext) list.get(0);
        String string = scope.evaluator.evaluate(scope, argument).stringValue();
        if (createdModules.containsKey(string)) {
            return (EvalContext) createdModules.get(string);
        } else {
            EvalContext module;
            HashMap createApi = (HashMap) apiFactory.factories;
            if (createApi.containsKey(string)) {
                Callable callable = (Callable) createApi.get(string);
                try {
                    module = (EvalContext) callable.call();
                } catch (Exception exception) {
                    CoroutineErrors.logWarning("Failed to create API implementation: " + string);
                    return null;
                }
            } else {
                module = EvalContext.UNDEFINED;
            }
            // Only PlatformModule results are cached, so UNDEFINED and other values go back to the
            // factory on the next call.
            if (module instanceof PlatformModule) {
                createdModules.put(string, (PlatformModule) module);
            }
            return module;
        }
    }

}
