/*
 * Single-method contract that turns a ResolveSource plus int flags into a long.
 */
package valvovia;

public interface TimestampResolver {
    long resolve(ResolveSource source, int flags);
}
