/*
 * Records timing, size, address, TLS and failure details for each OkHttp call and writes them to
 * the balancer log. The nested factory gives every call its own listener with a sequential id, and
 * that listener fills one CallMetrics object as OkHttp reports each lifecycle event. Each event
 * writes a verbose line tagged with the id. When OkHttp reports the call as ended or failed,
 * emitSummary turns the collected timestamps into millisecond spans and logs a single debug
 * summary line. Events that never happen leave their fields null, and the summary prints these as
 * -1, "-" or 0.
 */
package com.npaw.balancer.stats

import com.npaw.balancer.utils.extensions.balancer
import com.npaw.shared.extensions.Log
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.atomic.AtomicLong

/**
 * Listener for a single call, holding that call's metrics; the private constructor means instances
 * come only from Factory, which supplies the callId used as the "Req(n)" log prefix.
 */
class VerboseBalancerEventListener private constructor(@JvmField val callId: Long) : EventListener() {

    /**
     * Factory handed to OkHttp; it builds a new listener per call, so metrics are never shared
     * between calls.
     */
    class Factory : EventListener.Factory {
        /**
         * Shared by every call created through this factory, so ids are unique and increasing per
         * factory; the first call gets 1, because incrementAndGet runs before the value is read.
         */
        private val counter = AtomicLong(0)

        override fun create(call: Call): EventListener {
            val id = counter.incrementAndGet()
            Log.balancer.debug { "Req($id): Listener attached url=${call.request().url}" }
            return VerboseBalancerEventListener(id)
        }
    }

    /**
     * Mutable per-call record; a null field means the matching event has not been seen yet.
     * Timestamps are System.nanoTime values, meaningful only as differences within one process.
     */
    class CallMetrics {
        var callStartNs: Long? = null
        var callEndNs: Long? = null
        var method: String? = null
        var url: String? = null
        var host: String? = null

        var proxySelectStartNs: Long? = null
        var proxySelectEndNs: Long? = null
        var proxies: List<String>? = null

        var dnsStartNs: Long? = null
        var dnsEndNs: Long? = null
        var dnsDomain: String? = null
        var dnsResolved: List<String>? = null

        var connectionAcquiredNs: Long? = null
        var connectionReleasedNs: Long? = null
        var connectionReused: Boolean? = null
        var connectionProtocol: String? = null
        var connectionSocket: String? = null

        /**
         * Set by canceled() and otherwise left false, so the summary prints false when no cancel
         * event arrived before the summary was logged.
         */
        var canceled: Boolean = false
        var canceledNs: Long? = null

        /**
         * The first connect start is kept apart from the last one so the summary's connect span
         * covers every attempt, while per-attempt logs measure from the latest start.
         */
        var firstConnectStartNs: Long? = null
        var lastConnectStartNs: Long? = null
        var lastConnectEndNs: Long? = null
        var lastConnectTarget: String? = null
        var connectAttempts: Int = 0
        /**
         * One entry per failed connect attempt, in attempt order, formatted as
         * "address(ms):exception".
         */
        val connectFailures: MutableList<String> = ArrayList()

        var requestHeadersStartNs: Long? = null
        var requestHeadersEndNs: Long? = null
        var requestHeadersBytes: Long? = null
        var requestBodyStartNs: Long? = null
        var requestBodyEndNs: Long? = null
        var requestBodyBytes: Long? = null

        var responseHeadersStartNs: Long? = null
        var responseHeadersEndNs: Long? = null
        var responseHeadersBytes: Long? = null
        var responseBodyStartNs: Long? = null
        var responseBodyEndNs: Long? = null
        var responseBodyBytes: Long? = null
        var responseCode: Int? = null
        var responseProtocol: String? = null

        var connectedTarget: String? = null
        var connectProtocol: String? = null

        var tlsStartNs: Long? = null
        var tlsEndNs: Long? = null
        var tlsVersion: String? = null
        var tlsCipher: String? = null
        var tlsPeer: String? = null

        var cacheStatus: String? = null

        var failure: String? = null
        var requestFailure: String? = null
        var responseFailure: String? = null
        
        /**
         * Kept from callStart and never overwritten, unlike url, so the summary can show both when
         * the request actually sent differs from the call's request.
         */
        var originalUrl: String? = null
    }

    private val metrics = CallMetrics()

    /**
     * Returns -1 when either end is missing, so unmeasured phases are visible in the summary;
     * integer division truncates, e.g. start 1_000_000 and end 3_700_000 give 2 ms.
     */
    private fun elapsedMs(startNs: Long?, endNs: Long?): Long {
        if (startNs == null || endNs == null) return -1
        return (endNs - startNs) / 1_000_000
    }

    /**
     * Called from callEnd and callFailed; outcome only picks between a status code and "FAILED",
     * and any value other than "success" counts as failed.
     */
    private fun emitSummary(outcome: String) {
        Log.balancer.debug {
            // Every span is computed inside the lambda passed to the debug logger, reading
            // whatever metrics exist at that moment.
            val total = elapsedMs(metrics.callStartNs, metrics.callEndNs)
            val dns = elapsedMs(metrics.dnsStartNs, metrics.dnsEndNs)
            val proxy = elapsedMs(metrics.proxySelectStartNs, metrics.proxySelectEndNs)
            // Runs from the first connect start to the last connect end or failure, so it includes
            // failed attempts and retries across addresses.
            val connect = elapsedMs(metrics.firstConnectStartNs, metrics.lastConnectEndNs)
            val tls = elapsedMs(metrics.tlsStartNs, metrics.tlsEndNs)
            val reqHeaders = elapsedMs(metrics.requestHeadersStartNs, metrics.requestHeadersEndNs)
            val reqBody = elapsedMs(metrics.requestBodyStartNs, metrics.requestBodyEndNs)
            // Time to first byte is measured from the end of the request headers to the start of
            // the response headers, so it also covers the time spent sending any request body.
            val ttfb = elapsedMs(metrics.requestHeadersEndNs, metrics.responseHeadersStartNs)
            val respHeaders = elapsedMs(metrics.responseHeadersStartNs, metrics.responseHeadersEndNs)
            val respBody = elapsedMs(metrics.responseBodyStartNs, metrics.responseBodyEndNs)

            // A successful call with no recorded response code shows status=-1.
            val status = if (outcome == "success") "status=${metrics.responseCode ?: -1}" else "FAILED"

            buildString {
                append("Req($callId): Call summary ")
                append(metrics.method ?: "")
                append(' ')
                append(status)
                append(" url=")
                append(metrics.url ?: "")
                // originalUrl is printed only when it differs from the url recorded last, which
                // requestHeadersEnd updates from the request actually sent.
                if (metrics.originalUrl != null && metrics.originalUrl != metrics.url) {
                    append(" originalUrl=")
                    append(metrics.originalUrl ?: "")
                }
                append(" totalMs=").append(total)
                append(" (dns=").append(dns)
                append(", proxy=").append(proxy)
                append(", connect=").append(connect)
                append(", tls=").append(tls)
                append(", reqHeaders=").append(reqHeaders)
                append(", reqBody=").append(reqBody)
                append(", ttfb=").append(ttfb)
                append(", respHeaders=").append(respHeaders)
                append(", respBody=").append(respBody)
                // Missing header or body counts are treated as 0, e.g. 300 header bytes with no
                // body event give bytesIn=300.
                append(") bytesIn=").append(
                    ((metrics.responseHeadersBytes ?: 0L) + (metrics.responseBodyBytes ?: 0L))
                )
                append(" bytesOut=").append(
                    ((metrics.requestHeadersBytes ?: 0L) + (metrics.requestBodyBytes ?: 0L))
                )
                append(" reused=").append(metrics.connectionReused ?: false)
                // The protocol of the acquired connection is preferred; the response protocol is
                // used only when no connection was recorded.
                append(" proto=").append(metrics.connectionProtocol ?: metrics.responseProtocol ?: "-")
                append(" tls=").append(metrics.tlsVersion ?: "-")
                append(" cipher=").append(metrics.tlsCipher ?: "-")
                append(" usedIp=").append(metrics.connectedTarget ?: "-")
                append(" dnsResolved=[").append(metrics.dnsResolved?.joinToString(",") ?: "").append("]")
                append(" cache=").append(metrics.cacheStatus ?: "-")
                append(" connectAttempts=").append(metrics.connectAttempts)
                append(" canceled=").append(metrics.canceled)
                if (metrics.connectFailures.isNotEmpty()) {
                    append(" connectErrors=[").append(metrics.connectFailures.joinToString(";")).append("]")
                }
                if (metrics.requestFailure != null) {
                    append(" reqErr=").append(metrics.requestFailure)
                }
                if (metrics.responseFailure != null) {
                    append(" respErr=").append(metrics.responseFailure)
                }
                if (metrics.failure != null) {
                    append(" callErr=").append(metrics.failure)
                }
            }
        }
    }

    /**
     * Builds a one-line form that fits inside the summary: newlines become spaces and the message
     * is cut to 120 characters. A null or empty message leaves just the class name, e.g.
     * "SocketTimeoutException" or "SocketTimeoutException:timeout".
     */
    private fun toTerseString(ioe: IOException): String {
        val name = ioe::class.java.simpleName
        val message = ioe.message?.replace('\n', ' ')?.take(120)
        return if (message.isNullOrEmpty()) name else "$name:$message"
    }

    private fun toTerseString(inetSocketAddress: InetSocketAddress): String {
        val host = inetSocketAddress.address?.hostAddress ?: inetSocketAddress.hostString
        return "${host}:${inetSocketAddress.port}"
    }

    // Call lifecycle

    override fun callStart(call: Call) {
        // Call start sets the url from the call's original request; requestHeadersEnd may later
        // replace it with the url that was actually sent.
        metrics.callStartNs = System.nanoTime()
        metrics.method = call.request().method
        metrics.originalUrl = call.request().url.toString()
        metrics.url = call.request().url.toString()
        metrics.host = call.request().url.host
        Log.balancer.verbose { "Req($callId): Call start ${metrics.method} url=${metrics.url}" }
    }

    override fun callEnd(call: Call) {
        // A normal end writes the end time and then the summary; because callFailed does the same,
        // the summary is logged once for each of these terminal events OkHttp reports.
        metrics.callEndNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Call end url=${metrics.url}" }
        emitSummary("success")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        metrics.callEndNs = System.nanoTime()
        // The failure text goes into the summary as callErr, alongside any earlier connect,
        // request or response errors.
        metrics.failure = toTerseString(ioe)
        Log.balancer.verbose { "Req($callId): Call failed url=${metrics.url} err=$ioe" }
        emitSummary("failed")
    }

    override fun canceled(call: Call) {
        // No summary is written here; the canceled flag only reaches the summary if this event
        // comes before callEnd or callFailed.
        metrics.canceled = true
        metrics.canceledNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Call canceled url=${metrics.url}" }
    }

    // DNS

    override fun dnsStart(call: Call, domainName: String) {
        // Another lookup in the same call overwrites these values, so the summary's dns span
        // reflects the latest lookup.
        metrics.dnsStartNs = System.nanoTime()
        metrics.dnsDomain = domainName
        Log.balancer.verbose { "Req($callId): DNS lookup start domain=$domainName" }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        metrics.dnsEndNs = System.nanoTime()
        // hostAddress is preferred; toString is the fallback when it is null.
        metrics.dnsResolved = inetAddressList.map { it.hostAddress ?: it.toString() }
        Log.balancer.verbose { "Req($callId): DNS resolved domain=$domainName addrs=[${inetAddressList.joinToString(",") { it.hostAddress ?: it.toString() }}] dnsMs=${elapsedMs(metrics.dnsStartNs, metrics.dnsEndNs)}" }
    }

    // Proxy selection

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        metrics.proxySelectStartNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Proxy select start url=$url" }
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        metrics.proxySelectEndNs = System.nanoTime()
        // The full candidate proxy list is stored as strings; no field records which proxy was
        // finally used.
        metrics.proxies = proxies.map { it.toString() }
        Log.balancer.verbose { "Req($callId): Proxy select end url=$url proxies=[${proxies.joinToString(",") { it.toString() }}]" }
    }

    // Connection

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        val now = System.nanoTime()
        // Only the first attempt sets this, which anchors the summary's connect span; later
        // attempts update only the last start.
        if (metrics.firstConnectStartNs == null) metrics.firstConnectStartNs = now
        metrics.lastConnectStartNs = now
        // The counter counts attempts, not successes; it stays 0 when a pooled connection is
        // reused.
        metrics.connectAttempts++
        metrics.lastConnectTarget = toTerseString(inetSocketAddress)
        Log.balancer.verbose { "Req($callId): Connect start ip=${metrics.lastConnectTarget} proxy=$proxy attempt=${metrics.connectAttempts}" }
    }

    override fun secureConnectStart(call: Call) {
        // Like DNS, a later handshake in the same call overwrites the start time, so tls timing
        // reflects the latest handshake.
        metrics.tlsStartNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): TLS handshake start" }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        metrics.tlsEndNs = System.nanoTime()
        // The handshake may be null, in which case these fields stay null and the summary prints
        // "-".
        metrics.tlsVersion = handshake?.tlsVersion?.javaName
        metrics.tlsCipher = handshake?.cipherSuite?.javaName
        metrics.tlsPeer = handshake?.peerPrincipal?.toString()
        Log.balancer.verbose {
            "Req($callId): TLS handshake end tls=${metrics.tlsVersion} cipher=${metrics.tlsCipher} peer=${metrics.tlsPeer} tlsMs=${elapsedMs(metrics.tlsStartNs, metrics.tlsEndNs)}"
        }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        val now = System.nanoTime()
        // This end time, together with firstConnectStartNs, bounds the summary's connect span.
        metrics.lastConnectEndNs = now
        metrics.connectProtocol = protocol?.toString()
        // The address that finally connected is reported as usedIp in the summary.
        metrics.connectedTarget = toTerseString(inetSocketAddress)
        Log.balancer.verbose {
            "Req($callId): Connect end ip=${metrics.connectedTarget} proxy=$proxy protocol=$protocol connectMs=${elapsedMs(metrics.lastConnectStartNs, now)}"
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        val now = System.nanoTime()
        // A failure also moves the connect end, so a call whose every attempt failed still gets a
        // connect span.
        metrics.lastConnectEndNs = now
        val tried = toTerseString(inetSocketAddress)
        // Measured from the latest attempt's start, e.g. a start at 0 ns and a failure at
        // 250_000_000 ns gives 250 ms for this entry.
        val connectMs = elapsedMs(metrics.lastConnectStartNs, now)
        metrics.connectFailures.add("$tried(${connectMs}ms):${toTerseString(ioe)}")
        Log.balancer.verbose {
            "Req($callId): Connect failed ip=$tried proxy=$proxy protocol=$protocol connectMs=$connectMs err=$ioe"
        }
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        // Acquiring a connection again in the same call overwrites the earlier values.
        metrics.connectionAcquiredNs = System.nanoTime()
        // If there was never a connect start for this call, the connection came from the pool (reused).
        metrics.connectionReused = metrics.firstConnectStartNs == null
        // This protocol takes precedence over the response protocol in the summary's proto field.
        metrics.connectionProtocol = connection.protocol().toString()
        metrics.connectionSocket = connection.socket().remoteSocketAddress?.toString()
        Log.balancer.verbose { "Req($callId): Connection acquired reused=${metrics.connectionReused} protocol=${metrics.connectionProtocol} remote=${metrics.connectionSocket}" }
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        metrics.connectionReleasedNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Connection released protocol=${connection.protocol()}" }
    }

    // Request

    override fun requestHeadersStart(call: Call) {
        metrics.requestHeadersStartNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Request headers start url=${metrics.url}" }
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        metrics.requestHeadersEndNs = System.nanoTime()
        // The header byte count comes from the sent headers and feeds bytesOut.
        metrics.requestHeadersBytes = request.headers.byteCount()
        // The url is replaced with the request that was actually sent, so the summary reflects
        // what went on the wire and can differ from originalUrl.
        metrics.url = request.url.toString()
        metrics.host = request.url.host
        Log.balancer.verbose { "Req($callId): Request headers sent bytes=${metrics.requestHeadersBytes} ms=${elapsedMs(metrics.requestHeadersStartNs, metrics.requestHeadersEndNs)}" }
    }

    override fun requestBodyStart(call: Call) {
        metrics.requestBodyStartNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Request body start" }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        metrics.requestBodyEndNs = System.nanoTime()
        // byteCount is the body size reported by OkHttp; it is added to the header bytes to form
        // bytesOut.
        metrics.requestBodyBytes = byteCount
        Log.balancer.verbose { "Req($callId): Request body sent bytes=$byteCount ms=${elapsedMs(metrics.requestBodyStartNs, metrics.requestBodyEndNs)}" }
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        // Only the latest request failure is kept; it appears in the summary as reqErr.
        metrics.requestFailure = toTerseString(ioe)
        Log.balancer.verbose { "Req($callId): Request failed err=$ioe" }
    }

    // Response

    override fun responseHeadersStart(call: Call) {
        metrics.responseHeadersStartNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Response headers start" }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        metrics.responseHeadersEndNs = System.nanoTime()
        // The code recorded here is what the summary prints as status on success, and it stays
        // null if headers never arrive.
        metrics.responseCode = response.code
        metrics.responseProtocol = response.protocol.toString()
        // Response header bytes are added to the body bytes to form bytesIn.
        metrics.responseHeadersBytes = response.headers.byteCount()
        Log.balancer.verbose {
            "Req($callId): Response headers received status=${response.code} protocol=${response.protocol} bytes=${metrics.responseHeadersBytes} ms=${elapsedMs(metrics.responseHeadersStartNs, metrics.responseHeadersEndNs)}"
        }
    }

    override fun responseBodyStart(call: Call) {
        metrics.responseBodyStartNs = System.nanoTime()
        Log.balancer.verbose { "Req($callId): Response body start" }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        metrics.responseBodyEndNs = System.nanoTime()
        // Unlike requestBodyBytes, this counts bytes the caller read from the body, so it can be
        // smaller if the body was not fully consumed.
        metrics.responseBodyBytes = byteCount
        Log.balancer.verbose { "Req($callId): Response body received bytes=$byteCount ms=${elapsedMs(metrics.responseBodyStartNs, metrics.responseBodyEndNs)}" }
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        // Only the latest response failure is kept; it appears as respErr.
        metrics.responseFailure = toTerseString(ioe)
        Log.balancer.verbose { "Req($callId): Response failed err=$ioe" }
    }

    // Cache

    override fun cacheHit(call: Call, response: Response) {
        // Each cache event overwrites cacheStatus, so the summary shows only the last one
        // reported; it stays "-" when no cache event occurs.
        metrics.cacheStatus = "hit"
        Log.balancer.verbose { "Req($callId): Cache hit status=${response.code}" }
    }

    override fun cacheConditionalHit(call: Call, cachedResponse: Response) {
        // A conditional hit means the cached response was revalidated with the server, so network
        // phases may still appear in the summary.
        metrics.cacheStatus = "conditionalHit"
        Log.balancer.verbose { "Req($callId): Cache conditional hit status=${cachedResponse.code}" }
    }

    override fun cacheMiss(call: Call) {
        metrics.cacheStatus = "miss"
        Log.balancer.verbose { "Req($callId): Cache miss" }
    }

    override fun satisfactionFailure(call: Call, response: Response) {
        // This marks a response that could not satisfy the request from the cache, for example one
        // rejected by cache-control rules.
        metrics.cacheStatus = "satisfactionFailure"
        Log.balancer.verbose { "Req($callId): Cache satisfaction failed status=${response.code}" }
    }
}
