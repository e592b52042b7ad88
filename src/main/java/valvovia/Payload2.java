package valvovia;

/**
 * Base type of the upload payloads (FilesPayload): a value compared field by field by its
 * subclasses.
 */
public abstract class Payload2 {
}
