/*
 * Listener adding one callback to BaseListener that receives a ResultPayload.
 */
package valvovia;

public interface ResultListener2 extends BaseListener {
    void onResult(ResultPayload result);
}
