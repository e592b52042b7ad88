/*
 * Value object implementing both TargetingData.OperationName and TargetingData.OperationBody. Each
 * getter returns its constructor string unchanged, so one instance can serve where either
 * interface is expected.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.domain.models.TargetingData;

public final class TriggerOperation implements TargetingData.OperationName, TargetingData.OperationBody {
    public final String triggerEventName;
    public final String operationBody;

    public TriggerOperation(String triggerEventName, String operationBody) {
        this.triggerEventName = triggerEventName;
        this.operationBody = operationBody;
    }

    @Override // cloud.galvenor.mobile_sdk.inapp.domain.models.TargetingData.OperationBody
    public final String getOperationBody() {
        return this.operationBody;
    }

    @Override // cloud.galvenor.mobile_sdk.inapp.domain.models.TargetingData.OperationName
    public final String getTriggerEventName() {
        return this.triggerEventName;
    }
}
