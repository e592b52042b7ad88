/*
 * Adds nothing to UiComposables and only gives it a final subtype.
 */
package valvovia;

public final class PropertyAnimatorHolder extends UiComposables {
}
