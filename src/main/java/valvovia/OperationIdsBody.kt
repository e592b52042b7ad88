package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids

import com.google.gson.annotations.SerializedName

/**
 * Gson body holding optional operation [ids].
 */
public open class OperationIdsBody(
    @SerializedName("ids")
    val ids: Ids? = null
)
