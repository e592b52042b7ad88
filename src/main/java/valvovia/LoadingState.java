package valvovia;

/**
 * A state of the purchases list while it loads or refreshes, such as {@link GeoError2}.
 */
public interface LoadingState {
}
