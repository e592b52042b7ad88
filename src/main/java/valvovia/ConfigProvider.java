/*
 * Supplies values on demand through Function0: invoke switches on the kind fixed at construction
 * and builds the matching object. Most results are kotlinx serializers (list, enum and polymorphic
 * ones). The others are one class descriptor, a base URL string, a configured OkHttp client, Unit,
 * null for kind 5, and state holders for kind 2 and for every unlisted kind. Nothing is cached
 * here, so each call to invoke repeats the construction for its kind.
 */
package valvovia;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class ConfigProvider implements Function0 {
    /**
     * Chooses the branch of invoke: 0 to 28 have their own cases, and every other value, negatives
     * included, falls to the default.
     */
    public final int kind;

    public ConfigProvider(int i) {
        this.kind = i;
    }

    /**
     * The source argument is not stored, so an instance made here behaves exactly like one from
     * the int-only constructor with the same kind.
     */
    public ConfigProvider(ConfigSource configSource, int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StructuredDescriptor descriptor;
        switch (this.kind) {
            case 0:
                return AnyValue.Companion.serializer();
            case 1:
                return new ListSerializer(TagApiSerializer.INSTANCE);
            case 2:
                return new TransitionHolder(-1);
            case 3:
                return new ListSerializer(CollectionContentItemSerializer.INSTANCE);
            case 4:
                return AnyValue.Companion.serializer();
            case 5:
                return null;
            case 6:
                return ContentApiErrorReason.Companion.serializer();
            case 7:
                // The name and annotation arrays are given position by position alongside
                // values(): here the first position carries an explicit serial name and the second
                // a null entry. The other enum cases follow the same layout.
                return EnumSerializers.createAnnotated("com.belroro.core.network.api.exceptions.ContentApiErrorReason", ContentApiErrorReason.values(), new String[]{"availableForAdultsOnly", null}, new Annotation[][]{null, null});
            case 8:
                return ItemType.Companion.serializer();
            case 9:
                return ItemType.Companion.serializer();
            case 10:
                return AnyValue.Companion.serializer();
            case 11:
                return EnumSerializers.createAnnotated("com.belroro.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi", ItemType.values(), new String[]{"channel", "vod", null}, new Annotation[][]{null, null, null});
            case 12:
                return ItemType.Companion.serializer();
            case 13:
                ClassLookup classLookup = ReflectionHelper.factory;
                // Subclasses and their serializers are paired by array index, so the day-based
                // class goes with DayBasedUnitSerializer and the month-based class with
                // MonthBasedUnitSerializer; reordering one array without the other would mismatch
                // them.
                return new SearchState("kotlinx.datetime.DateTimeUnit.DateBased", classLookup.classOf(DateBasedUnit.class), new CredentialPayload[]{classLookup.classOf(DayBasedUnit.class), classLookup.classOf(MonthBasedUnit.class)}, new KSerializer[]{DayBasedUnitSerializer.INSTANCE, MonthBasedUnitSerializer.INSTANCE});
            case 14:
                ClassLookup classLookup2 = ReflectionHelper.factory;
                // Same pairing as kind 13, widened to the root unit type, with the time-based
                // subclass and its serializer added as the third entries.
                return new SearchState("kotlinx.datetime.DateTimeUnit", classLookup2.classOf(DateTimeUnit.class), new CredentialPayload[]{classLookup2.classOf(DayBasedUnit.class), classLookup2.classOf(MonthBasedUnit.class), classLookup2.classOf(TimeBasedUnit.class)}, new KSerializer[]{DayBasedUnitSerializer.INSTANCE, MonthBasedUnitSerializer.INSTANCE, TimeBasedUnitSerializer.INSTANCE});
            case 15:
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
                // The name checked is a non-blank literal, so this test is false and the else
                // branch always builds the descriptor.
                if (StringsKt.isBlank("kotlinx.datetime.DayBased")) {
                    ThrowHelper.throwIllegalArgumentMessage("Blank serial names are prohibited");
                    descriptor = null;
                } else {
                    DescriptorBuilder descriptorBuilder = new DescriptorBuilder("kotlinx.datetime.DayBased");
                    descriptorBuilder.element("days", IntSerializer.descriptor, EmptyLists.INSTANCE);
                    // Builds a class-kind descriptor with no type parameters (the empty array).
                    // Its element count is read from the builder after the single int element
                    // "days" is added.
                    descriptor = new StructuredDescriptor("kotlinx.datetime.DayBased", DescriptorKind.CLASS, descriptorBuilder.elementNames.size(), ListUtils3.toList(serialDescriptorArr), descriptorBuilder);
                }
                return descriptor;
            case 16:
                return DevicesApiErrorReason.Companion.serializer();
            case 17:
                return EnumSerializers.createAnnotated("com.belroro.core.network.api.exceptions.DevicesApiErrorReason", DevicesApiErrorReason.values(), new String[]{"devicesDeauthorizationLimit", null}, new Annotation[][]{null, null});
            case 18:
                // Returned as a plain String; no parsing or validation happens here.
                return "https://example.com/";
            case 19:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                ArrayList arrayList = new ArrayList();
                // OkHttp requires HTTP/1.1 in a custom protocol list, so it is kept alongside
                // HTTP/2.
                arrayList.add(Protocol.HTTP_1_1);
                arrayList.add(Protocol.HTTP_2);
                builder.protocols(arrayList);
                // Added as an application interceptor, so it sees each call made through this
                // client once.
                builder.addInterceptor(ApiInterceptor.INSTANCE);
                return builder.build();
            case 20:
                return Unit.INSTANCE;
            case 21:
                return EnumSerializers.createAnnotated("com.belroro.core.network.api.models.common.playback.DrmTypeApi", DrmTypeApi.values(), new String[]{"widevine", "playready", "fairplay", null}, new Annotation[][]{null, null, null, null});
            case 22:
                return EnumSerializers.createAnnotated("com.belroro.core.network.api.models.eventmanager.EmEventRequestApi", PaywallEventType.values(), new String[]{"USER_OPENED_PAYWALL", null}, new Annotation[][]{null, null});
            case 23:
                return EnumSerializers.createAnnotated("com.belroro.core.network.api.models.eventmanager.EmEventResponseApi", EmEventResponseApi.values(), new String[]{"SHOW_FREE_DAYS_OFFER", null}, new Annotation[][]{null, null});
            case 24:
                return AnyValue.Companion.serializer();
            case 25:
                return PaywallEventType.Companion.serializer();
            case 26:
                return new ListSerializer(LongSerializer.INSTANCE);
            case 27:
                return new ListSerializer(EventItemSerializer.INSTANCE);
            case 28:
                return EmEventResponseApi.Companion.serializer();
            default:
                // Any kind outside 0 to 28 lands here and yields a holder started at -1 instead of
                // an error.
                return new LongStateHolder(-1L);
        }
    }
}
