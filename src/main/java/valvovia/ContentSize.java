/*
 * Five content size variants, declared from Player down to Small.
 */
package valvovia;

public enum ContentSize {
    Player,
    Content,
    Large,
    Medium,
    Small;

    ContentSize() {
    }
}
