package valvovia;

/**
 * The fields of one rollout assignment that RolloutVariantEncoder writes. Written from that caller:
 * its variant, the remote config parameter key and value, and the template version.
 */
public final class RolloutRecordData implements RolloutRecord {
    public final RolloutVariantInfo variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutRecordData(RolloutVariantInfo variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
