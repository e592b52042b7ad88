package valvovia;

/**
 * The source a CacheHolder is built for. CacheHolder, its only caller, calls no member of it.
 */
public interface CacheSource {
}
