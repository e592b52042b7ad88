package valvovia;

/**
 * Supertype of DefaultSpec; it declares no members.
 */
public abstract class Spec {
}
