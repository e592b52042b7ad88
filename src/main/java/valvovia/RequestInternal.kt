/*
 * Captures a request's uri, method and headers when built, as a value compared, hashed and printed
 * by those three fields.
 */
package valvovia

import android.net.Uri
import com.dorsaren.core.TeleportRequest

class RequestInternal(request: TeleportRequest) {

    @JvmField
    val uri: Uri = request.uri
    @JvmField
    val httpMethod: TeleportRequest.HttpMethod = request.method
    @JvmField
    val headers: Map<*, *> = request.headers

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is RequestInternal || uri != other.uri || httpMethod != other.httpMethod || headers != other.headers) {
            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        return (uri.hashCode() * 31 + httpMethod.hashCode()) * 31 + headers.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder("RequestInternal(uri=").append(uri).append(", httpMethod=").append(httpMethod).append(", headers=")
        sb.append(headers).append(')')
        return sb.toString()
    }
}
