package valvovia;

/**
 * Supplies image metadata and a stream to read the image from.
 */
public interface ImageSource {
    SourceMetadata getMetadata();

    UnwrappedType openStream();
}
