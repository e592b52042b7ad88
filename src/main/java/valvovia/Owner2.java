package valvovia;

/**
 * The owner that a BaseStateHolder2 is created for.
 */
public interface Owner2 {
}
