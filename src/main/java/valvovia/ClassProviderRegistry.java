/*
 * Maps class keys to zero-argument provider functions and looks them up on demand. Two providers,
 * for RegistryDependency and for Context, are registered at construction. A lookup that finds
 * nothing callable fails with the key's name.
 */
package valvovia;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ClassProviderRegistry implements ProviderSource {
    public List modules;
    public final LinkedHashMap providers = new LinkedHashMap();

    public ClassProviderRegistry() {
        ReflectionFactory classes = ReflectionHelper.factory;
        this.providers.put(classes.classOf(RegistryDependency.class), new RegistryProvider(this));
        this.providers.put(classes.classOf(Context.class), new LambdaDispatch(2, this));
    }

    public final Function0 getProvider(CredentialPayload credentialPayload) {
        Function0 function0;
        Object obj = this.providers.get(credentialPayload);
        // A stored value that is not a zero-arity function is treated the same as a missing key.
        if (TypeCheckUtils.isFunctionOfArity(0, obj)) {
            function0 = (Function0) obj;
        } else {
            function0 = null;
        }
        if (function0 != null) {
            return function0;
        }
        // The failure message carries the key's name, for example "No provider for X".
        ThrowHelper.throwIllegalArgumentMessage(StringBuilderUtils.concat("No provider for ", credentialPayload.getName()));
        return null;
    }
}
