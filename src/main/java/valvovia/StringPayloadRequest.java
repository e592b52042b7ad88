/*
 * Request whose payload is a string; all arguments go unchanged to the base.
 */
package valvovia;

public final class StringPayloadRequest extends PayloadRequestBase {
    public StringPayloadRequest(String str, RequestHeaders requestHeaders, RequestOptions requestOptions, boolean z) {
        super(str, requestHeaders, requestOptions, z);
    }
}
