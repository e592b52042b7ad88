/*
 * Immutable showcase line item that draws itself in Compose according to the line type it sits in.
 * Content resolves an ItemClickHandler3 using the current ViewModelStoreOwner, starts an
 * EffectLambda built from that handler and the current SearchQuery, then picks one of five
 * renderers: promo poster, promo subject, product poster, top-ten item or rounded video container.
 * Each branch builds a click lambda carrying the handler, the analytics context and a branch index
 * from 0 to 4. equals, hashCode and toString cover all fourteen fields, and EMPTY and copyWithId
 * supply ready-made values.
 */
package valvovia;


import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import com.belroro.repositories.models.LineType;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShowcaseLineItemEditors implements ListItem {
    public static final ShowcaseLineItemEditors EMPTY;
    public final boolean videoPublished;
    public final long duration;
    public final String playbackUrl;
    public final String url;
    public final long durationMs;
    public final long id;
    public final ContentType type;
    public final String title;
    public final ImageSet assets;
    public final AgeRating ageRestrictions;
    public final LayeredAssets layeredAssets;
    public final LiveBroadcast liveBroadcast;
    public final StatusBadge badge;
    public final String webUrl;

    static {
        ContentType contentType = ContentType.UNKNOWN;
        ImageSet imageSet = ImageSet.EMPTY;
        // id 0, UNKNOWN type, empty strings, Age18 rating, zero durations, unpublished, and the
        // EMPTY, NONE and DEFAULT values of the nested types.
        EMPTY = new ShowcaseLineItemEditors(0L, contentType, "", imageSet, "", "", "", AgeRating.Age18, 0L, 0L, false, LayeredAssets.EMPTY, LiveBroadcast.NONE, StatusBadge.DEFAULT);
    }

    public ShowcaseLineItemEditors(long id, ContentType contentType, String title, ImageSet imageSet, String url, String webUrl, String playbackUrl, AgeRating ageRating, long duration, long durationMs, boolean videoPublished, LayeredAssets layeredAssets, LiveBroadcast liveBroadcast, StatusBadge statusBadge) {
        this.id = id;
        this.type = contentType;
        this.title = title;
        this.assets = imageSet;
        this.url = url;
        this.webUrl = webUrl;
        this.playbackUrl = playbackUrl;
        this.ageRestrictions = ageRating;
        this.duration = duration;
        this.durationMs = durationMs;
        this.videoPublished = videoPublished;
        this.layeredAssets = layeredAssets;
        this.liveBroadcast = liveBroadcast;
        this.badge = statusBadge;
    }

    /**
     * Builds a new item with only the id replaced; every other field is taken from item as is, so
     * nested objects are the same references.
     */
    public static ShowcaseLineItemEditors copyWithId(ShowcaseLineItemEditors item, long id) {
        return new ShowcaseLineItemEditors(id, item.type, item.title, item.assets, item.url, item.webUrl, item.playbackUrl, item.ageRestrictions, item.duration, item.durationMs, item.videoPublished, item.layeredAssets, item.liveBroadcast, item.badge);
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final void Content(LineType type, AnalyticsLineContext analyticsLineContext, Modifier combinable, Composer composer, int i) {
        composer.b0(1122478729);
        // Compose change flags for each argument.
        int i2 = ((i & 6) == 0 ? (composer.e(type.ordinal()) ? 4 : 2) | i : i) | (composer.i(analyticsLineContext) ? 32 : 16);
        int i3 = ((i & 0x180) == 0 ? i2 | (composer.g(combinable) ? 256 : 128) : i2) | (composer.i(this) ? 2048 : 1024);
        boolean z = true;
        // 0x493 keeps bit 0 and the lower bit of each flag pair; the result equals 1170 only when
        // bit 0 is clear and the 2, 16, 128 and 1024 bits are all set, and just then Q gets false
        // as its second argument.
        if (composer.Q(i3 & 1, (i3 & 0x493) != 1170)) {
            ViewModelStoreOwner viewModelStoreOwner = ViewModelOwnerLocals.current(composer);
            // Without a ViewModelStoreOwner the call goes to ErrorReporter2.throwIllegalState and
            // returns without drawing.
            if (viewModelStoreOwner == null) {
                ErrorReporter2.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ScopeHandle scopeHandle = ScopeRemember.remember(Checks.scopeOf(viewModelStoreOwner), composer);
            DialogCallbacks dialogCallbacks = Checks.extrasOf(viewModelStoreOwner);
            ItemClickHandler3 itemClickHandler3 = (ItemClickHandler3) androidx.datastore.preferences.protobuf.n.t(KotlinClasses.factory.classOf(ItemClickHandler3.class), viewModelStoreOwner, null, scopeHandle, dialogCallbacks, composer);
            SearchQuery searchQuery = (SearchQuery) composer.k(LocalProviders.searchQuery);
            // The effect lambda is rebuilt and passed to j0 when the handler or searchQuery check
            // is true or N() returned ComposerSlots.EMPTY; otherwise the lambda from N() is
            // reused.
            boolean changed = composer.i(itemClickHandler3) | composer.i(searchQuery);
            Object effect = composer.N();
            SlotMarker empty = ComposerSlots.EMPTY;
            if (changed || effect == empty) {
                effect = new EffectLambda(itemClickHandler3, searchQuery, null, 18);
                composer.j0(effect);
            }
            EffectRunner.launch(itemClickHandler3, (Function2) effect, composer);
            // PROMO_EDITORS, PROMO_SUBJECT, PROMO_PRODUCT and TOP_TEN each have a branch; every
            // other LineType falls to the rounded video container.
            switch (type) {
                case PROMO_EDITORS: {
                    composer.Z(665281020);
                    // The analytics argument counts as changed when its flag is 32 or
                    // composer.i(analyticsLineContext) is true; with flag 32 the second check is
                    // not made.
                    boolean changed2 = composer.i(itemClickHandler3) | ((i3 & 0x70) != 32 && !composer.i(analyticsLineContext) ? false : z);
                    Object onClick = composer.N();
                    if (changed2 || onClick == empty) {
                        onClick = new ItemClickLambda(itemClickHandler3, analyticsLineContext, 0);
                        composer.j0(onClick);
                    }
                    // i3 >> 9 & 0xe moves the this flag down, 2048 to 4 or 1024 to 2, for the
                    // first parameter, and i3 & 0x380 keeps the combinable flag where it is for
                    // the third.
                    PromoScreenComposables.drawPromoPoster(this, (Function1) onClick, combinable, composer, i3 >> 9 & 0xe | i3 & 0x380);
                    composer.q(false);
                    break;
                }
                case PROMO_SUBJECT: {
                    composer.Z(665288032);
                    boolean changed2 = composer.i(itemClickHandler3) | ((i3 & 0x70) == 32 || composer.i(analyticsLineContext));
                    Object onClick = composer.N();
                    if (changed2 || onClick == empty) {
                        onClick = new ItemClickLambda(itemClickHandler3, analyticsLineContext, 1);
                        composer.j0(onClick);
                    }
                    MotionUtils.PromoSubjectItem(this, (Function1) onClick, combinable, composer, i3 >> 9 & 0xe | i3 & 0x380);
                    composer.q(false);
                    break;
                }
                case PROMO_PRODUCT: {
                    composer.Z(665295277);
                    // Position 0 marks the first item, and that one boolean fills both flag
                    // parameters of ProductPoster.
                    int position = analyticsLineContext.position;
                    boolean isFirst = position == 0;
                    boolean isFirst2 = position == 0;
                    boolean changed2 = composer.i(itemClickHandler3) | ((i3 & 0x70) != 32 && !composer.i(analyticsLineContext) ? false : z);
                    Object onClick = composer.N();
                    if (changed2 || onClick == empty) {
                        onClick = new ItemClickLambda(itemClickHandler3, analyticsLineContext, 2);
                        composer.j0(onClick);
                    }
                    // combinable is the fifth parameter here, so its 0x380 bits shift left by 6 to
                    // 0xe000; e.g. 256 becomes 16384.
                    ProductComposables.ProductPoster(this, isFirst, isFirst2, (Function1) onClick, combinable, composer, i3 >> 9 & 0xe | i3 << 6 & 0xe000);
                    composer.q(false);
                    break;
                }
                case TOP_TEN: {
                    composer.Z(665305641);
                    int position = analyticsLineContext.position;
                    boolean changed2 = composer.i(itemClickHandler3) | ((i3 & 0x70) != 32 && !composer.i(analyticsLineContext) ? false : z);
                    Object onClick = composer.N();
                    if (changed2 || onClick == empty) {
                        onClick = new ItemClickLambda(itemClickHandler3, analyticsLineContext, 3);
                        composer.j0(onClick);
                    }
                    // combinable is the fourth parameter here, so 0x380 shifts left by 3 to
                    // 0x1c00, e.g. 256 becomes 2048, and the analytics position is passed second.
                    ComposeUtils.TopTenItem(this, position, (Function1) onClick, combinable, composer, i3 << 3 & 0x1c00 | i3 >> 9 & 0xe);
                    composer.q(false);
                    break;
                }
                default: {
                    composer.Z(665313463);
                    boolean changed2 = composer.i(itemClickHandler3) | ((i3 & 0x70) != 32 && !composer.i(analyticsLineContext) ? false : z);
                    Object onClick = composer.N();
                    if (changed2 || onClick == empty) {
                        onClick = new ItemClickLambda(itemClickHandler3, analyticsLineContext, 4);
                        composer.j0(onClick);
                    }
                    ComposeUtilsKt2.RoundedVideoContainer(this, (Function1) onClick, combinable, composer, i3 & 0x380 | i3 >> 9 & 0xe);
                    composer.q(false);
                    break;
                }
            }
        } else {
            composer.T();
        }
        // When s() returns a scope, its updateBlock gets a ComposeLambda7 holding this item, the
        // same three arguments and the incoming i rather than the computed flags.
        RestartScope restartScope = composer.s();
        if (restartScope != null) {
            restartScope.updateBlock = new ComposeLambda7(this, type, analyticsLineContext, combinable, i, 1);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowcaseLineItemEditors)) {
            return false;
        }
        ShowcaseLineItemEditors other = (ShowcaseLineItemEditors) obj;
        if (this.id != other.id || this.type != other.type || !Intrinsics.areEqual(this.title, other.title) || !Intrinsics.areEqual(this.assets, other.assets) || !Intrinsics.areEqual(this.url, other.url) || !Intrinsics.areEqual(this.webUrl, other.webUrl) || !Intrinsics.areEqual(this.playbackUrl, other.playbackUrl) || this.ageRestrictions != other.ageRestrictions || this.duration != other.duration || this.durationMs != other.durationMs || this.videoPublished != other.videoPublished || !Intrinsics.areEqual(this.layeredAssets, other.layeredAssets) || !Intrinsics.areEqual(this.liveBroadcast, other.liveBroadcast) || !Intrinsics.areEqual(this.badge, other.badge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in the order equals checks them, passing 31 at each step and starting from
        // the id hash times 31; liveBroadcast adds the hash of its value field, and badge is added
        // last without a further multiply.
        int i = Long.hashCode(this.id) * 31;
        int c = HashUtils.addString(HashSteps.addEnum(this.type, i, 31), 31, this.title);
        int c1 = HashUtils.addString(HashUtils.addString(HashUtils.addString(GeneralUtils.addObject(this.assets, c, 31), 31, this.url), 31, this.webUrl), 31, this.playbackUrl);
        int e = HashUtils.addBoolean(MiscUtils.addLong(MiscUtils.addLong(GeneralUtils.addEnum(this.ageRestrictions, c1, 31), 31, this.duration), 31, this.durationMs), 31, this.videoPublished);
        int i1 = (this.layeredAssets.hashCode() + e) * 31;
        int i2 = (this.liveBroadcast.value.hashCode() + i1) * 31;
        return this.badge.hashCode() + i2;
    }

    @Override
    public final String toString() {
        // startBuilder receives the id, the two labels and the type; the other fields follow in
        // equals order and the text ends with ")".
        StringBuilder sbO = GeneralUtils.startBuilder(this.id, "ShowcaseLineItemEditors(id=", ", type=", this.type);
        sbO.append(", title=");
        sbO.append(this.title);
        sbO.append(", assets=");
        sbO.append(this.assets);
        sbO.append(", url=");
        sbO.append(this.url);
        sbO.append(", webUrl=");
        sbO.append(this.webUrl);
        sbO.append(", playbackUrl=");
        sbO.append(this.playbackUrl);
        sbO.append(", ageRestrictions=");
        sbO.append(this.ageRestrictions);
        // One call writes the duration label, the duration and the durationMs label.
        Helpers.appendLong(sbO, ", duration=", this.duration, ", durationMs=");
        sbO.append(this.durationMs);
        sbO.append(", videoPublished=");
        sbO.append(this.videoPublished);
        sbO.append(", layeredAssets=");
        sbO.append(this.layeredAssets);
        sbO.append(", liveBroadcast=");
        sbO.append(this.liveBroadcast);
        sbO.append(", badge=");
        sbO.append(this.badge);
        sbO.append(")");
        return sbO.toString();
    }
}
