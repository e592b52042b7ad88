/*
 * Gson-mapped response holding allowed features, defaulting to empty AllowedFeatures.
 */
package valvovia

import com.google.gson.annotations.SerializedName

data class FeatureCheckerResponse(
    @SerializedName("allowed_features")
    val allowedFeatures: AllowedFeatures = AllowedFeatures(),
)
