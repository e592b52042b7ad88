/*
 * Serializable holder for one IP address string, stored as ip.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class IPResponseApi(val ip: String)
