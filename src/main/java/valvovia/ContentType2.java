/*
 * Sorts content into series, movies or an unknown fallback kind.
 */
package valvovia;

public enum ContentType2 {
    SERIES,
    MOVIES,
    UNKNOWN;
}
