package valvovia;

/**
 * Supertype of ChangePageVisibility; it declares no members.
 */
public interface PageVisibility {
}
