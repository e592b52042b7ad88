/*
 * Unchecked exception whose message joins code and detail, e.g. "Error code:404, Not found".
 */
package tv.valvoro.ads.utils

class HttpException(code: Int, detail: String) : RuntimeException("Error code:$code, $detail")
