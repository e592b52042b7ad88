package valvovia;

/**
 * An action of the player's video settings screen, such as {@link VideoQualitySelectedEvent}.
 */
public interface VideoSettingsAction {
}
