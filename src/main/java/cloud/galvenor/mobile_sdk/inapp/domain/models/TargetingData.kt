package cloud.galvenor.mobile_sdk.inapp.domain.models

/**
 * Data that an in-app targeting check is made against: the name of the operation that triggered
 * it and that operation's body (TriggerOperation carries both).
 */
interface TargetingData {
    interface OperationName {
        val triggerEventName: String?
    }

    interface OperationBody {
        val operationBody: String?
    }
}
