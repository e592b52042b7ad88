package valvovia;

/**
 * Implemented by objects that expose a ContentType6 value through getContent.
 */
public interface ContentHolder {
    ContentType6 getContent();
}
