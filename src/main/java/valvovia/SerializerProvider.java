/*
 * Zero-argument factory whose invoke returns one value chosen by caseIndex. The values include
 * kotlinx.serialization enum serializers that pair constants with serial names, list and companion
 * serializers, a hand-built class descriptor, shared singletons, state holders, a random UUID, and
 * an HTTP client provider. Nothing is cached, so cases that construct objects build new ones on
 * every call. Index 10 always throws, and any index outside 0 to 28 falls to the default
 * serializer.
 */
package valvovia;

import java.lang.annotation.Annotation;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

public final class SerializerProvider implements Function0 {

    /**
     * Set once at construction; it selects the branch on every invoke.
     */
    public final int caseIndex;

    public SerializerProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        StructuredDescriptor descriptor = null;
        switch (caseIndex) {
            case 0:
                // Serial names are given in the order of values(), with one null annotation entry
                // per name.
                return EnumSerializerFactory.create(
                    "com.belroro.amedia_analytics.api.models.MetaCatalogueType",
                    MetaCatalogueType.values(),
                    new String[]{"default", "extended"},
                    new Annotation[][]{null, null});
            case 1:
                return EnumSerializerFactory.create(
                    "com.belroro.amedia_analytics.api.models.MetaParentControlStep",
                    MetaParentControlStep.values(),
                    new String[]{"parent-control/info", "parent-control/create-pin", "parent-control/check-pin"},
                    new Annotation[][]{null, null, null});
            case 2:
                return EnumSerializerFactory.create(
                    "com.belroro.amedia_analytics.api.models.MetaPaywallSource",
                    MetaPaywallSource.values(),
                    new String[]{"settings", "watch", "signup", "deeplink", ""},
                    new Annotation[][]{null, null, null, null, null});
            case 3:
                return EnumSerializerFactory.create(
                    "com.belroro.amedia_analytics.api.models.MetaProfileAction",
                    MetaProfileAction.values(),
                    new String[]{"newProfile", "createProfile", "editProfile", "deleteProfile", "switchProfile"},
                    new Annotation[][]{null, null, null, null, null});
            case 4:
                return EnumSerializerFactory.create(
                    "com.belroro.amedia_analytics.api.models.MetaProfileType",
                    MetaProfileType.values(),
                    new String[]{"adult", "kid"},
                    new Annotation[][]{null, null});
            case 5:
                return new DimensionUtils(125.0F);
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Boolean.FALSE;
            case 8:
                return new ToggleState(false);
            case 9:
                // A new random UUID on each call, so repeated invokes give different identifiers.
                return UUID.randomUUID();
            case 10:
                // This case never returns: it throws, with a message that LocalModalWindow was
                // read while no modal was on screen.
                throw new IllegalStateException(
                    "CompositionLocal LocalModalWindow not present \u2013 did you try to access the modal window without a modal visible on the screen?");
            case 11:
                {
                    // No type parameters, so the descriptor receives an empty list.
                    TypeDescriptor[] typeParameters = new TypeDescriptor[0];
                    // Serial names must be non-blank; this literal passes, so the descriptor is
                    // built.
                    if (!StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                        final ClassDescriptorBuilder builder = new ClassDescriptorBuilder("kotlinx.datetime.MonthBased");
                        EmptyLists emptyList = EmptyLists.INSTANCE;
                        IntValueSerializer intSerializer = IntValueSerializer.INSTANCE;
                        // Declares the single element months with the int descriptor and
                        // EmptyLists.INSTANCE as its annotations.
                        builder.element("months", IntValueSerializer.descriptor, emptyList);
                        // A STRUCTURE descriptor whose element count comes from the builder, which
                        // is 1 here.
                        descriptor = new StructuredDescriptor(
                            "kotlinx.datetime.MonthBased",
                            DescriptorKind.STRUCTURE,
                            builder.elementNames.size(),
                            ListUtils3.toList(typeParameters),
                            builder);
                    } else {
                        ThrowHelper.throwIllegalArgumentMessage("Blank serial names are prohibited");
                    }
                    return descriptor;
                }
            case 12:
                return DefaultProvider.INSTANCE;
            case 13:
                // Each call wraps a newly constructed OkHttpClient, so calls do not share a
                // client.
                return new HttpClientProvider(new OkHttpClient());
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                // Returns a state holder seeded with false; case 21 returns the same kind.
                return Preconditions.stateOf(Boolean.FALSE);
            case 17:
                return EnumSerializerFactory.create(
                    "com.belroro.repositories.models.purchase.PaytureFormEventType",
                    PaytureFormEventType.values(),
                    new String[]{"RESIZE", "DISCOUNT", "PAY_ERROR", "PAY_SUCCESS", "ADD_SUCCESS", "ADD_ERROR", "BEGIN_CHECKOUT", "STAT_EVENT", "RELOAD", "CHALLENGE_FLOW", null},
                    new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            case 18:
                return PaytureFormEventType.Companion.serializer();
            case 19:
                // A serializer for lists whose elements use PaymentOptionApiSerializer.
                return new ListSerializer(PaymentOptionApiSerializer.INSTANCE);
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Preconditions.stateOf(Boolean.FALSE);
            case 22:
                return new ListSerializer(ProductTariffApiSerializer.INSTANCE);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return PinCodeApiErrorReason.Companion.serializer();
            case 25:
                return EnumSerializerFactory.create(
                    "com.belroro.core.network.api.exceptions.PinCodeApiErrorReason",
                    PinCodeApiErrorReason.values(),
                    new String[]{
                        "resetPinCodeLimitExceeded",
                        null
                    },
                    new Annotation[][]{null, null});
            case 26:
                {
                    // Reading this static field initializes DispatcherHolder if needed before the
                    // key is returned.
                    BaseDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    return DispatcherKey.KEY;
                }
            case 27:
                return PlaybackApiErrorReason.Companion.serializer();
            case 28:
                return EnumSerializerFactory.create(
                    "com.belroro.core.network.api.exceptions.PlayBackApiErrorReason",
                    PlaybackApiErrorReason.values(),
                    new String[]{
                        "subscriptionRequired",
                        "trialProhibited",
                        "simultaneouslyPlaybackError",
                        "tooManyDevices",
                        "devicesReauthorizationLimit",
                        "JWTMissingDeviceHash",
                        "billingUnreachable",
                        "downloadRejected",
                        "tooManyDownloads",
                        "DownloadedVideoWatchForbidden",
                        "subscriptionRetryRequired"
                    },
                    new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
            default:
                // Reached by any caseIndex outside 0 to 28.
                return ContentType4.Companion.serializer();
        }
    }
}
