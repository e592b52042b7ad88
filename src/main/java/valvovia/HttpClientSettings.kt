/*
 * Holds an HTTP user agent and a list of allowed advert domains, with equality and hashing over
 * both fields. The user agent defaults to the http.agent system property, or empty when that is
 * unset.
 */
package valvovia

public class HttpClientSettings(
    public val userAgent: String = System.getProperty("http.agent")
        ?: "",
    public val allowedAdvertDomains: List<String> = listOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is HttpClientSettings) {
            return userAgent == other.userAgent &&
                    allowedAdvertDomains == other.allowedAdvertDomains
        }
        return false
    }

    override fun hashCode(): Int {
        var result = userAgent.hashCode()
        // The 31-multiplier combine mixes both fields, matching the fields that equals compares.
        result = 31 * result + allowedAdvertDomains.hashCode()
        return result
    }

    override fun toString(): String {
        return "HttpClientSettings(forceHttps=${false}, userAgent=$userAgent, allowedAdvertDomains=$allowedAdvertDomains)"
    }
}
