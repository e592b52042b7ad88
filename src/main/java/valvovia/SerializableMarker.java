package valvovia;

import java.io.Serializable;

/**
 * Declares a member-less Serializable class, usable wherever a serializable marker object is
 * needed.
 */
public final class SerializableMarker
        
    implements Serializable {}
