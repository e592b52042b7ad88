package valvovia;

/**
 * The platform part of TextAutoSizer for releases before Android 10 (Q).
 */
public class BaseAutoSizeImpl {
}
