package valvovia;

/**
 * Supertype of FileContents; it declares no members.
 */
public abstract class FileBase {
}
