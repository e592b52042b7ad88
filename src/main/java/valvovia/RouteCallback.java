package valvovia;

/** The callback of a media route. */
public interface RouteCallback {
}
