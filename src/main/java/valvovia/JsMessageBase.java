package valvovia;

/**
 * A message from the web page's JavaScript bridge, identified by the request id that its answer
 * must carry back (JsSendMessage adds the method and its params).
 */
public abstract class JsMessageBase {
    public final String requestId;

    public JsMessageBase(String requestId) {
        this.requestId = requestId;
    }
}
