package valvovia;

import java.util.List;

/**
 * Subclasses handle either a list of events or a single value for a CredentialPayload.
 */
public abstract class AbstractEventHandler {
    public abstract void handleEvents(CredentialPayload credentialPayload, List list);

    public abstract ListSerializer2 handleValue(CredentialPayload credentialPayload, Object obj);
}
