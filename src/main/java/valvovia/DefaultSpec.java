/*
 * Final concrete subclass of Spec with no members of its own.
 */
package valvovia;

public final class DefaultSpec extends Spec {
}
