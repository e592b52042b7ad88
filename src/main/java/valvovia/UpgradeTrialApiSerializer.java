/*
 * kotlinx.serialization serializer for UpgradeTrialApi with a single optional boolean, new_card.
 * Decoding loops over element indices, tracks which ones were seen and builds the model; encoding
 * writes the flag unless it is false and defaults are skipped.
 */
package valvovia;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;


import ru.obverix.core.network.api.models.billing.UpgradeTrialApi;
public final class UpgradeTrialApiSerializer implements GeneratedSerializer {
    public static final UpgradeTrialApiSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        instance = new UpgradeTrialApiSerializer();
        // One element; the true marks new_card optional, so input without it still decodes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.UpgradeTrialApi", instance, 1);
        pluginGeneratedSerialDescriptor.addElement("new_card", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean decoding = true;
        // Bit 0 is set once new_card is read; for example, an empty structure returns index -1 at
        // once, the bit stays clear and the model gets false.
        int seenMask = 0;
        SerialDescriptor serialDescriptor = UpgradeTrialApiSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean newCard = false;
        while(decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure's elements.
            if(index == -1) {
                decoding = false;
            }
            else if(index == 0) {
                newCard = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                seenMask |= 1;
            }
            else {
                // Any index other than -1 or 0 is reported as an unknown field through
                // ThrowHelper.
                ThrowHelper.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // An absent new_card keeps the model's default, false.
        return new UpgradeTrialApi((seenMask & 1) != 0 ? newCard : false);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UpgradeTrialApiSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UpgradeTrialApi upgradeTrialApi = (UpgradeTrialApi)value;
        upgradeTrialApi.getClass();
        boolean newCard = upgradeTrialApi.getNewCard();
        SerialDescriptor serialDescriptor = UpgradeTrialApiSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // With default encoding off, false is left out and true is written; for example, newCard
        // false encodes no element, and that decodes back to false.
        if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || newCard) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 0, newCard);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
