package valvovia;

/**
 * Base of the ad session callbacks; MessageCallbacks adds the message, start and stop events.
 */
public interface BaseCallbacks {
}
