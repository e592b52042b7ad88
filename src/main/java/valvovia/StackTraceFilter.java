/*
 * Maps a stack trace array to the array to use in its place.
 */
package valvovia;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement stackTraceElement[]);
}
