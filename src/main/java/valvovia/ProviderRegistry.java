/*
 * Maps class keys to provider objects. The constructor seeds RegistryProvider kinds 0 and 1 under
 * the keys for PlayerListener and PlaybackSession. providerFor returns the provider stored under a
 * key, or reports a missing one by name.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ProviderRegistry implements ProviderLookup {
    public List entries;
    public PlayerController2 controller;
    public PlaybackSession session;
    public final LinkedHashMap providers = new LinkedHashMap<>();

    public ProviderRegistry() {
        ClassKeyFactory factory = ClassHasher.factory;
        this.providers.put(factory.keyOf(PlayerListener.class), new RegistryProvider(this, 0));
        this.providers.put(factory.keyOf(PlaybackSession.class), new RegistryProvider(this, 1));
    }

    public final Function0 providerFor(CredentialPayload credentialPayload) {
        Function0 function0;
        // A null key fails here with NullPointerException before the lookup.
        credentialPayload.getClass();
        Object obj = this.providers.get(credentialPayload);
        if (Dispatcher3.isInstance(0, obj)) {
            function0 = (Function0) obj;
        } else {
            function0 = null;
        }
        if (function0 != null) {
            return function0;
        }
        // Reached when the key is absent or its value fails the check. The message includes the
        // key's name.
        ThrowHelper.throwIllegalArgumentMessage(StringHelpers.concat("No provider for ", credentialPayload.getName()));
        return null;
    }
}
