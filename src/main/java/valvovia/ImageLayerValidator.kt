/*
 * Decides whether an in-app image layer is valid and logs the reason whenever a check fails. The
 * action is checked by its subtype, and then the source is checked by its subtype. Both results
 * are combined with the layer's own type. The action and source checks run independently, so a
 * failure in one is still logged when the other also fails. An unrecognised action or source
 * subtype counts as invalid.
 */
package valvovia

class ImageLayerValidator {
    /**
     * Action failures go to this logger, kept apart from source failures.
     */
    val actionLogger = ActionValidationLogger()
    val sourceLogger = SourceValidationLogger()

    fun validate(imageLayer: InAppContent.Layer.ImageLayer): Boolean {
        val action = imageLayer.action
        // Declared without a value because every branch of the when below assigns it.
        var actionActivationMethodAndAttributesAreValid: Boolean
        when (action) {
            is InAppContent.Layer.ImageLayer.Action.RedirectUrlAction -> {
                val imageLayerActionType = action.type
                val value = action.value
                val intentPayload = action.intentPayload
                // All four conditions must hold, and the value must also make the call on it
                // return null. For example, type "redirectUrl" with a non-null value but a null
                // intentPayload is invalid.
                actionActivationMethodAndAttributesAreValid =
                    imageLayerActionType == "redirectUrl" &&
                            value != null &&
                            kotlin.text.b.f(value) == null &&
                            intentPayload != null
                if (!actionActivationMethodAndAttributesAreValid) {
                    InAppLog.logFor(
                        "InApp is not valid. Image layer action is expected to have type = " +
                                "redirectUrl, non-null value and non-null intentPayload. " +
                                "Actual imageLayer action type = $imageLayerActionType, " +
                                "value = $value, intentPayload = $intentPayload",
                        actionLogger,
                        null
                    )
                }
            }
            is InAppContent.Layer.ImageLayer.Action.PushPermissionAction -> {
                val imageLayerActionType = action.type
                val intentPayload = action.intentPayload
                // The push permission action has no value, so only its type and intentPayload are
                // checked.
                actionActivationMethodAndAttributesAreValid =
                    imageLayerActionType == "pushPermission" &&
                            intentPayload != null
                if (!actionActivationMethodAndAttributesAreValid) {
                    InAppLog.logFor(
                        "InApp is not valid. Image layer action is expected to have type = pushPermission, non-null intentPayload." + " Actual imageLayer action type = $imageLayerActionType, " +
                                "intentPayload = $intentPayload",
                        actionLogger,
                        null
                    )
                }
            }
            else -> {
                // Any other action subtype fails validation outright.
                actionActivationMethodAndAttributesAreValid = false
                InAppLog.logFor("Unknown action. Should never trigger. Otherwise the deserialization is broken", actionLogger, null)
            }
        }
        val source = imageLayer.source
        // Starts false so that an unrecognised source subtype in the else branch stays invalid
        // without being assigned.
        var sourceActivationMethodAndAttributesAreValid = false
        when (source) {
            is InAppContent.Layer.ImageLayer.Source.UrlSource -> {
                // A url source needs both the literal type "url" and a non-null value.
                sourceActivationMethodAndAttributesAreValid =
                    source.type == "url" && source.value != null
                if (!sourceActivationMethodAndAttributesAreValid) {
                    InAppLog.log(
                        sourceLogger,
                        "InApp is not valid. Image layer source is expected to have type = url," +
                                " non-null value Actual imageLayer source type = ${source.type}, value = ${source.value}"
                    )
                }
            }
            else -> {
                InAppLog.log(sourceLogger, "Unknown action. Should never trigger. Otherwise the deserialization is broken")
            }
        }
        // The layer is valid only when its type is "image" and both earlier checks passed. For
        // example, a valid action and source on a layer of type "text" still give false.
        val isValid = imageLayer.type == "image" &&
                actionActivationMethodAndAttributesAreValid &&
                sourceActivationMethodAndAttributesAreValid
        if (!isValid) {
            // This summary is logged under the validator itself rather than the action or source
            // logger.
            InAppLog.log(
                this,
                "InApp is invalid. Image layer is expected to have valid action, valid source and " +
                        "type = image. Actual image layer is ${imageLayer.type} with action validity = " +
                        "$actionActivationMethodAndAttributesAreValid and souceValidity $sourceActivationMethodAndAttributesAreValid"
            )
        }
        return isValid
    }
}
