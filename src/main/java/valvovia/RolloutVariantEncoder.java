package valvovia;

import java.io.IOException;

public final class RolloutVariantEncoder implements ValueEncoder {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
    public static final EncodedField rolloutVariantKey = EncodedField.of("rolloutVariant");
    public static final EncodedField parameterKeyName = EncodedField.of("parameterKey");
    public static final EncodedField parameterValueKey = EncodedField.of("parameterValue");
    public static final EncodedField templateVersionKey = EncodedField.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutRecord rolloutRecord = (RolloutRecord) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        RolloutVariantInfo variant = ((RolloutRecordData) rolloutRecord).variantId;
        encodingContext.add(RolloutVariantEncoder.rolloutVariantKey, variant);
        RolloutRecordData data = (RolloutRecordData) rolloutRecord;
        String parameterKey = data.parameterKey;
        encodingContext.add(parameterKeyName, parameterKey);
        encodingContext.add(parameterValueKey, data.parameterValue);
        encodingContext.append(templateVersionKey, data.templateVersion);
    }
}
