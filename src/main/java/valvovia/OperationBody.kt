/*
 * Open base for request bodies carrying optional ids, which Gson maps under the key "ids".
 */
package valvovia

import cloud.galvenor.mobile_sdk.models.operation.Ids
import com.google.gson.annotations.SerializedName

open class OperationBody(@SerializedName("ids") val ids: Ids? = null)
