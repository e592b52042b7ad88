/*
 * Parent-control steps whose serialized names are route paths; getPath returns the same strings
 * without going through the serializer.
 */
package com.belroro.utils.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaParentControlStep {

    @SerialName("parent-control/info")
    INFO,

    @SerialName("parent-control/create-pin")
    CREATE,

    @SerialName("parent-control/check-pin")
    CHECK,
    ;

    companion object {
        fun getPath(item: MetaParentControlStep): String{
            // This when has no else branch, so a new constant won't compile until its path is
            // added here.
            return when(item){
                INFO -> "parent-control/info"
                CREATE -> "parent-control/create-pin"
                CHECK -> "parent-control/check-pin"
            }
        }
    }
}
