package valvovia;

/**
 * Base of the report's application record ({@link AppInfo}); equality is decided by the subclass.
 */
public abstract class Info {
}
