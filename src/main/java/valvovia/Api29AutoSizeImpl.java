package valvovia;

/**
 * The platform part of TextAutoSizer from Android 10 (Q) on.
 */
public class Api29AutoSizeImpl extends BaseAutoSizeImpl {
}
