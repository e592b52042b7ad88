/*
 * Gson body for a product search; each field defaults to null, which Gson's default settings leave
 * out.
 */
package valvovia

import com.google.gson.annotations.SerializedName

open class ProductSearchParams(
  @SerializedName("limit")
  val limit: Int? = null,

  @SerializedName("area")
  val area: SearchArea? = null,

  @SerializedName("productCategory")
  val productCategory: IdsWrapperA? = null,

  @SerializedName("product")
  val product: OperationIdsBody? = null,
)
