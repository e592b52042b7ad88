/*
 * Open Gson body whose optional ids, serialized under "ids", default to null.
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids

import com.google.gson.annotations.SerializedName

open class OperationBody2 constructor(
    @SerializedName("ids")
    val ids: Ids? = null
)
