package valvovia;

/**
 * Supertype of ImageLoaderContract; it declares no members.
 */
public interface BaseContract {
}
