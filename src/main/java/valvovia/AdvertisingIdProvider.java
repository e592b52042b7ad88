package valvovia;

/**
 * Supertype of AdvertisingIdHolder; it declares no members.
 */
public interface AdvertisingIdProvider {
}
