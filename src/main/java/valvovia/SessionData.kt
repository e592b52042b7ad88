/*
 * Serializable session record: required details, plus optional background time and a per-process
 * data map.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class SessionData(
  val sessionDetails: SessionDetails,
  val backgroundTime: BackgroundTime? = null,
  val processDataMap: Map<ProcessKey, ProcessDataValue>? = null,
)
