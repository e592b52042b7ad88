/*
 * Message carrying a method name and raw params string on top of the request id kept by
 * JsMessageBase; toString shows params wrapped as JsonValue(value = ...).
 */
package valvovia;

public final class JsSendMessage extends JsMessageBase {
    public final String method;
    public final String params;

    public JsSendMessage(String method, String params, String requestId) {
        super(requestId);
        this.method = method;
        this.params = params;
    }

    @Override
    public final String toString() {
        return "JsSendMessage(method:" + this.method + ", requestId:" + this.requestId + ", params:" + "JsonValue(value = " + this.params + ")" + ")";
    }
}
