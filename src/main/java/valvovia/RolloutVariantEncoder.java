/*
 * Firebase ObjectEncoder that writes a rollout record as four named fields: variant, parameter
 * key, parameter value and template version. The encoder has no mutable fields, so the single
 * INSTANCE and its static descriptors can serve every encode call.
 */
package valvovia;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutVariantEncoder implements ObjectEncoder {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
    public static final FieldDescriptor rolloutVariantKey = FieldDescriptor.of("rolloutVariant");
    public static final FieldDescriptor parameterKeyName = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor parameterValueKey = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor templateVersionKey = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts require the record to be a RolloutRecordData and the second argument an
        // ObjectEncoderContext. Any other type throws ClassCastException before any field is
        // written.
        RolloutRecord rolloutRecord = (RolloutRecord) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        RolloutVariantInfo variant = ((RolloutRecordData) rolloutRecord).variantId;
        // Fields are added in the same order as the descriptors are declared, with the variant
        // first.
        encodingContext.add(RolloutVariantEncoder.rolloutVariantKey, variant);
        RolloutRecordData data = (RolloutRecordData) rolloutRecord;
        encodingContext.add(parameterKeyName, data.parameterKey);
        encodingContext.add(parameterValueKey, data.parameterValue);
        encodingContext.add(templateVersionKey, data.templateVersion);
    }
}
