package valvovia;

/**
 * What a SessionController is told when building the element at a nested class path failed.
 */
public class FailureInfo {
}
