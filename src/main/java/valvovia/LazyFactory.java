/*
 * A Function0 whose invoke builds one value chosen by variant. The possible values are serializers
 * for content types, lists, maps and two sign-in enums, a structured descriptor with a nanoseconds
 * field, zone-offset adapters built from format builders, and a few constants such as Unit, null,
 * -1L and ConfigStore.INSTANCE. Branches that construct objects build a new one on every call, so
 * a caller that wants one shared instance must cache the result itself.
 */
package valvovia;

import java.lang.annotation.Annotation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LazyFactory implements Function0 {
    public final int variant;

    /**
     * Values 0 to 28 have their own cases; any other value, including a negative one, takes the
     * default branch.
     */
    public LazyFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.variant) {
            case 0:
                // Variants 0, 1 and 22 all return the ContentType4 companion serializer.
                result = ContentType4.Companion.serializer();
                break;
            case 1:
                result = ContentType4.Companion.serializer();
                break;
            case 2:
                // Variants 2 to 5 and 7 wrap CommonItemSerializer in a ListSerializer; variant 6
                // wraps ContentItemSerializer, 10 wraps PrimitiveItemSerializer, 13 wraps
                // EntryItemSerializer and 23 wraps BroadcastApiSerializer.
                result = new ListSerializer(CommonItemSerializer.INSTANCE);
                break;
            case 3:
                result = new ListSerializer(CommonItemSerializer.INSTANCE);
                break;
            case 4:
                result = new ListSerializer(CommonItemSerializer.INSTANCE);
                break;
            case 5:
                result = new ListSerializer(CommonItemSerializer.INSTANCE);
                break;
            case 6:
                result = new ListSerializer(ContentItemSerializer.INSTANCE);
                break;
            case 7:
                result = new ListSerializer(CommonItemSerializer.INSTANCE);
                break;
            case 8:
                // Two serial names and two null annotation rows are passed with the enum's values;
                // if the enum's constants change, keep these arrays the same length and order as
                // the constants.
                result = EnumSerializers.create("com.belroro.core.network.api.models.auth.SignInSocialTypeApi", SignInSocialTypeApi.values(), new String[]{"ya", "google"}, new Annotation[][]{null, null});
                break;
            case 9:
                result = EnumSerializers.create("com.belroro.core.network.api.models.auth.SignInUpTypeApi", SignInUpTypeApi.values(), new String[]{"phone", "email"}, new Annotation[][]{null, null});
                break;
            case 10:
                result = new ListSerializer(PrimitiveItemSerializer.INSTANCE);
                break;
            case 11:
                // Variants 11 and 12 build identical key-value map serializers.
                result = new KeyValueMapSerializer(MapKeyType.Companion.serializer(), MapValueSerializer.INSTANCE);
                break;
            case 12:
                result = new KeyValueMapSerializer(MapKeyType.Companion.serializer(), MapValueSerializer.INSTANCE);
                break;
            case 13:
                result = new ListSerializer(EntryItemSerializer.INSTANCE);
                break;
            case 14:
                // Variant 14 returns a boxed -1L; variants 15 and 16 share the null result.
                result = -1L;
                break;
            case 15:
            case 16:
                result = null;
                break;
            case 17:
                // Variants 17 and 18 each return a new TransitionSize(0L).
                result = new TransitionSize(0L);
                break;
            case 18:
                result = new TransitionSize(0L);
                break;
            case 19:
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                StructuredDescriptor descriptor = null;
                // The literal is not blank, so the builder branch runs; the else branch reports
                // the blank-name message through ThrowHelper and leaves descriptor null.
                if (!StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.TimeBased");
                    EmptyLists emptyList = EmptyLists.INSTANCE;
                    LongSerializer serializer = LongSerializer.INSTANCE;
                    // One element, nanoseconds, with the Long descriptor and an empty annotation
                    // list. The builder's name count, here 1, becomes the descriptor's element
                    // count.
                    builder.element("nanoseconds", LongSerializer.descriptor, emptyList);
                    descriptor = new StructuredDescriptor("kotlinx.datetime.TimeBased", DescriptorKinds.CLASS, builder.elementNames.size(), ListUtils3.toList(typeParameters), builder);
                } else {
                    ThrowHelper.throwIllegalArgumentMessage("Blank serial names are prohibited");
                }
                result = descriptor;
                break;
            case 20:
                ClickTarget clickTarget = ClickTarget.Share;
                clickTarget.getClass();
                // Builds a one-entry map from "name" to the Share target's label.
                result = CapacityUtils.mapOf(new Pair("name", clickTarget.label));
                break;
            case 21:
                result = Unit.INSTANCE;
                break;
            case 22:
                result = ContentType4.Companion.serializer();
                break;
            case 23:
                result = new ListSerializer(BroadcastApiSerializer.INSTANCE);
                break;
            case 24:
                result = Unit.INSTANCE;
                break;
            case 25:
                result = ConfigStore.INSTANCE;
                break;
            case 26:
                result = new PlaybackStateTimer();
                break;
            case 27:
                FormatBuilderBase formatBuilder = new OffsetFormatBuilder(new StructureList(1, false));
                // Variants 27 and 28 follow the same steps and differ only in their
                // FormatStepLambda arguments, 3 and 4 against 5 and 6.
                StateFlowFactory.withAlternatives(formatBuilder, new Function1[]{new FormatStepLambda(3)}, new FormatStepLambda(4));
                result = new ZoneOffsetTypeAdapter(formatBuilder.build());
                break;
            case 28:
                FormatBuilderBase alternateFormatBuilder = new OffsetFormatBuilder(new StructureList(1, false));
                StateFlowFactory.withAlternatives(alternateFormatBuilder, new Function1[]{new FormatStepLambda(5)}, new FormatStepLambda(6));
                result = new ZoneOffsetTypeAdapter(alternateFormatBuilder.build());
                break;
            default:
                // The default assembles the adapter by hand: a wrapped leading directive and then
                // a trailing one, both with ZERO padding, collected into a StructureSequence.
                StructureList structures = new StructureList(1, false);
                PaddingMode leadingPadding = PaddingMode.ZERO;
                leadingPadding.getClass();
                structures.add(new WrappedStructure(new BasicStructure(new LeadingFieldDirective(leadingPadding))));
                PaddingMode trailingPadding = PaddingMode.ZERO;
                trailingPadding.getClass();
                structures.add(new BasicStructure(new TrailingFieldDirective(trailingPadding)));
                result = new ZoneOffsetTypeAdapter(new StructureSequence(structures.items));
                break;
        }
        return result;
    }

    public LazyFactory(LazyFactoryHost host, int variant) {
        this.variant = variant;
    }
}
