package valvovia;

/**
 * Base of the cache keys; a plain key is equal only to itself (TypeStrictKey further requires
 * both sides to be TypeStrictKeys).
 */
public class BaseKey {
}
