package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class StudioApi(val id: Int = 0, val name: String = "", val logo: String = "") {
  companion object
}
