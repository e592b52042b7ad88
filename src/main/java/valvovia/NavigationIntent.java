package valvovia;

/**
 * A navigation a screen asks for; OpenProductAction opens one product's page.
 */
public abstract class NavigationIntent {
}
