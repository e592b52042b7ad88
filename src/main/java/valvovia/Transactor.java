package valvovia;

/**
 * A pooled database connection whose underlying connection can be read. Written from its caller
 * (FlowCollectorLambda), which hands what read() returns to the block it runs.
 */
public interface Transactor {
    Object read();
}
