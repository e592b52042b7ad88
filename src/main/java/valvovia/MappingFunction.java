/*
 * One Function1 class that covers many unrelated conversions: the constructor stores an int in
 * variant, and invoke switches on it on every call. Branches turn search results and collection
 * DTOs into UI items, pack and unpack 2D offsets, take iterators, register values in an
 * EventRegistry, build a player and assemble a content transition. Variants 7, 11 and the default
 * return their input, and 13 reads a title. Variants 8, 23, 25 and 27 only check their argument.
 * Any unlisted variant, 29 included, takes the default branch, which expects an Integer.
 */
package valvovia;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappingFunction implements Function1 {
    /**
     * Fixed at construction; it alone decides which branch every invoke call takes.
     */
    public final int variant;

    public MappingFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SearchResultItemChannel p0 = (SearchResultItemChannel) obj;
                // getClass serves as a null check and throws NullPointerException for a null item.
                p0.getClass();
                // The channel fields are copied in this order; variant 1 builds the same line item
                // for channel results.
                return new LineItemTvUi(p0.id, p0.title, p0.playbackUrl, p0.url, p0.webUrl, p0.noTrimLogo, p0.smallLogo, p0.slug);
            case 1:
                SearchResultItem p02 = (SearchResultItem) obj;
                p02.getClass();
                Object result = null;
                // Subtypes are checked in this order, and anything that is none of the four goes
                // to noWhenBranchMatched.
                if (p02 instanceof SearchResultItemChannel) {
                    SearchResultItemChannel p03 = (SearchResultItemChannel) p02;
                    result = new LineItemTvUi(p03.id, p03.title, p03.playbackUrl, p03.url, p03.webUrl, p03.noTrimLogo, p03.smallLogo, p03.slug);
                } else if (p02 instanceof SearchResultItemContent) {
                    result = MotionUtils.toPlaybackItem((SearchResultItemContent) p02);
                } else if (p02 instanceof SearchResultItemCollection) {
                    result = ComposablesKt.mapToShowcaseLine((SearchResultItemCollection) p02);
                } else if (p02 instanceof SearchResultItemMovie) {
                    SearchResultItemMovie p04 = (SearchResultItemMovie) p02;
                    VideoAssets defaultAssets = VideoAssets.DEFAULT;
                    // Type, assets and age restrictions go through their converters; the remaining
                    // fields are copied as they are.
                    result = new LineItemMovie(p04.id, ComposeUtilsKt2.toMediaType(p04.type), p04.title, RectConverter.toVideoAssets(p04.assets), p04.url, p04.webUrl, p04.playbackUrl, ContentRenderer.toContentType2(p04.ageRestrictions), p04.slug);
                } else {
                    ErrorHelpers.noWhenBranchMatched();
                }
                return result;
            case 2:
                ProgressWriter receiver = (ProgressWriter) obj;
                PropertyRef[] properties = DbSchema.properties;
                DbColumn idColumn = WorkDbColumns.idColumn;
                receiver.write(idColumn, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                LongOffset offset = (LongOffset) obj;
                // The high 32 bits carry the first float's bits and the low 32 bits the second's,
                // so 0x3F800000_40000000 unpacks to (1.0, 2.0). The 0x7fffffff7fffffff mask clears
                // both sign bits before the comparison, so the sign has no effect on the test.
                long j = offset.packedValue;
                // An unspecified offset maps to a fixed vector
                return ((0x7fffffff7fffffffL & j) != 9205357640488583168L ? new AnimationVector2D(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL))) : TaskSchedulers.ZERO_VECTOR);
            case 4:
                AnimationVector2D it = (AnimationVector2D) obj;
                float v1 = it.v1;
                float v2 = it.v2;
                long high = Float.floatToRawIntBits(v1);
                // Masking the low half keeps a negative second value from sign-extending over the
                // high half. For example, -2.0f has the bits 0xC0000000, which would widen to
                // 0xFFFFFFFFC0000000 without the mask. This is the inverse of variant 3.
                long packed = Float.floatToRawIntBits(v2) & 0xffffffffL | high << 32;
                return new LongOffset(packed);
            case 5:
                Sequence it2 = (Sequence) obj;
                // Null-checks the argument and then returns its iterator; variant 6 does the same
                // for an Iterable.
                it2.getClass();
                return it2.iterator();
            case 6:
                Iterable it3 = (Iterable) obj;
                it3.getClass();
                return it3.iterator();
            case 7:
                // Identity: returns the argument unchanged, null included.
                return obj;
            case 8:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            case 9:
                CollectionDto p05 = (CollectionDto) obj;
                p05.getClass();
                ShowcaseMapper showcaseMapper = ShowcaseMappers.mapper;
                // Variants 9, 10 and 12 all run CollectionMapping.map on the DTO and differ only
                // in the callback object passed with it.
                return CollectionMapping.map(p05, new CallbackDispatcher(2));
            case 10:
                CollectionDto p06 = (CollectionDto) obj;
                p06.getClass();
                ShowcaseLineItemMapper lineItemMapper = ShowcaseLineItemCollection.mapper;
                return CollectionMapping.map(p06, new CallbackDispatcher(1));
            case 11:
                LoadSuccess receiver2 = (LoadSuccess) obj;
                receiver2.getClass();
                // Null check only; the same LoadSuccess is returned.
                return receiver2;
            case 12:
                CollectionDto p07 = (CollectionDto) obj;
                p07.getClass();
                VideoCollectionMapper videoMapper = VideoCollection.mapper;
                return CollectionMapping.map(p07, new ActionHandler2(28));
            case 13:
                return ((ShowcaseLineItemTv) obj).title;
            case 14:
                EventRegistry registerEntityType = (EventRegistry) obj;
                registerEntityType.getClass();
                // Variants 14 to 21 differ only in the value registered under 6; variant 26
                // registers under 10 instead.
                EventRegistry.register(registerEntityType, 6, SettingsHelpers.defaultLabel);
                return Unit.INSTANCE;
            case 15:
                EventRegistry registerEntityType2 = (EventRegistry) obj;
                registerEntityType2.getClass();
                EventRegistry.register(registerEntityType2, 6, EmptyStateView.placeholder);
                return Unit.INSTANCE;
            case 16:
                EventRegistry registerEntityType3 = (EventRegistry) obj;
                registerEntityType3.getClass();
                EventRegistry.register(registerEntityType3, 6, MediaUtils.defaultCache);
                return Unit.INSTANCE;
            case 17:
                EventRegistry registerEntityType4 = (EventRegistry) obj;
                registerEntityType4.getClass();
                EventRegistry.register(registerEntityType4, 6, AppUtils2.fileCache);
                return Unit.INSTANCE;
            case 18:
                EventRegistry registerEntityType5 = (EventRegistry) obj;
                registerEntityType5.getClass();
                EventRegistry.register(registerEntityType5, 6, ContentRenderer.emptyBuffer);
                return Unit.INSTANCE;
            case 19:
                EventRegistry registerEntityType6 = (EventRegistry) obj;
                registerEntityType6.getClass();
                EventRegistry.register(registerEntityType6, 6, UiHelpers.springGentle);
                return Unit.INSTANCE;
            case 20:
                EventRegistry registerEntityType7 = (EventRegistry) obj;
                registerEntityType7.getClass();
                EventRegistry.register(registerEntityType7, 6, ComposeUtils3.defaultSpec);
                return Unit.INSTANCE;
            case 21:
                EventRegistry registerEntityType8 = (EventRegistry) obj;
                registerEntityType8.getClass();
                EventRegistry.register(registerEntityType8, 6, MiscUtils.springSlow);
                return Unit.INSTANCE;
            case 22:
                EventRegistry registerEntityType9 = (EventRegistry) obj;
                registerEntityType9.getClass();
                // Two entries are added in order: first the fallback registration, then another
                // value under 6.
                EventRegistry.registerWithFallback(registerEntityType9, null, SharedHelpers.cacheC, 3);
                EventRegistry.register(registerEntityType9, 6, SharedHelpers.cacheD);
                return Unit.INSTANCE;
            case 23:
                ((ShowcaseTrailerEntity) obj).getClass();
                return Unit.INSTANCE;
            case 24:
                Context it4 = (Context) obj;
                it4.getClass();
                ExoPlayerBuilder exoPlayerBuilder = new ExoPlayerBuilder(it4);
                // PlayerBuilderSetup configures the builder with false before build, and the
                // returned player already has play-when-ready switched on.
                PlayerBuilderSetup.apply(exoPlayerBuilder, false);
                ExoPlayerImpl build = exoPlayerBuilder.build();
                build.setPlayWhenReady(true);
                return build;
            case 25:
                ((ConnectionType) obj).getClass();
                return Unit.INSTANCE;
            case 26:
                EventRegistry registerEntityType10 = (EventRegistry) obj;
                registerEntityType10.getClass();
                EventRegistry.register(registerEntityType10, 10, PluralFormatter.defaultRules);
                return Unit.INSTANCE;
            case 27:
                ((ConnectionType) obj).getClass();
                return Unit.INSTANCE;
            case 28:
                ((ChildStateHolder) obj).getClass();
                // The enter side combines a slide, an enter transition and a scale spec of 0.9.
                // The exit side combines a slide, an exit transition and a scale spec of 1.1.
                // Every animation spec comes from AnimationBuilder.create(150, 0, null, 6).
                PageWindow create = AnimationBuilder.create(150, 0, null, 6);
                // 29 is not a listed case, so this mapper falls to the default branch and expects
                // Integer input.
                MappingFunction mapper = new MappingFunction(29);
                SpringPreset defaultSpring = TransitionSpecs.defaultSpring;
                GestureNameMapper enterOffset = new GestureNameMapper(8, mapper);
                Object enterNone = StoreBuilder.NONE;
                TransitionAnimation enterSlide = new TransitionAnimation(enterOffset, create);
                StoreConfig enterSlideConfig = new StoreConfig(null, enterSlide, null, null, null, 125);
                StoreBuilder builder = new StoreBuilder(enterSlideConfig).with(TransitionSpecs.enterTransition(AnimationBuilder.create(150, 0, null, 6), 2));
                PageWindow create2 = AnimationBuilder.create(150, 0, null, 6);
                long enterOrigin = SpringDefaults.unspecified;
                SpringConfig enterScale = new SpringConfig(0.9F, enterOrigin, create2);
                StoreConfig enterScaleConfig = new StoreConfig(null, null, null, enterScale, null, 119);
                StoreBuilder with = builder.with(new StoreBuilder(enterScaleConfig));
                PageWindow create3 = AnimationBuilder.create(150, 0, null, 6);
                MediaUriSwitch uriSwitch = new MediaUriSwitch(0);
                io.sentry.android.replay.o exitOffset = new io.sentry.android.replay.o(18, uriSwitch);
                Object exitNone = StoreBuilder2.NONE;
                TransitionAnimation exitSlide = new TransitionAnimation(exitOffset, create3);
                StoreConfig exitSlideConfig = new StoreConfig(null, exitSlide, null, null, null, 125);
                StoreBuilder2 builder3 = new StoreBuilder2(exitSlideConfig).with(TransitionSpecs.exitTransition(AnimationBuilder.create(150, 0, null, 6), 2));
                PageWindow create4 = AnimationBuilder.create(150, 0, null, 6);
                long exitOrigin = SpringDefaults.unspecified;
                SpringConfig exitScale = new SpringConfig(1.1F, exitOrigin, create4);
                StoreConfig exitScaleConfig = new StoreConfig(null, null, null, exitScale, null, 119);
                StoreBuilder2 exitWith = builder3.with(new StoreBuilder2(exitScaleConfig));
                return new ContentTransform(with, exitWith);
            default:
                Integer it5 = (Integer) obj;
                // Unboxing throws NullPointerException for null; otherwise the same Integer comes
                // back.
                it5.intValue();
                return it5;
        }
    }
}
