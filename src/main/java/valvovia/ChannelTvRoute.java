/*
 * Describes the screen for one TV channel, keyed by channelId, and stores only that id when
 * parcelled. RenderContent gets a ChannelTvViewModel from the current store owner and remembers an
 * effect lambda built from that view model and this route. It collects the view model's uiState
 * and passes the state, a remembered reference to the view model's accept method and a
 * status-bar-padded modifier to MediaUtils.showChannelTv. Both remembered values are rebuilt only
 * when their keys change, so recompositions reuse the same callback objects.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import android.os.Parcel;
import android.os.Parcelable;

import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelTvRoute extends ConditionalTextBlock {

    /**
     * writeToParcel writes one long, so the parcel this creator reads back holds just the channel
     * id.
     */
    public static final Parcelable.Creator<ChannelTvRoute> CREATOR = new RouteParcelCreator(11);

    public static final AnalyticsContext basePath = new AnalyticsContext("/tv/");

    public final long channelId;

    public ChannelTvRoute(long j) {
        super(ReflectionHelper.factory.getKotlinClass(ChannelTvRoute.class));
        this.channelId = j;
    }

    @Override
    public final void RenderContent(int i, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-1651689568);
        int markCurrentGroup;
        // When bits 48 of i are zero, the caller has not said whether this route changed, so the
        // composer decides: 32 marks it changed and 16 marks it unchanged.
        if ((i & 48) == 0) {
            markCurrentGroup = (composer.changedInstance(this) ? 32 : 16) | i;
        } else {
            markCurrentGroup = i;
        }
        boolean z = true;
        // With i = 0 and an unchanged route, markCurrentGroup is 16 and 16 & 17 == 16, so the
        // first argument is false and the composer may skip the body.
        if (composer.shouldExecute((markCurrentGroup & 17) != 16, markCurrentGroup & 1)) {
            StoreOwner storeOwner = LocalStoreProvider.current(composer);
            // Without a ViewModelStoreOwner no view model can be looked up, so rendering fails
            // here.
            if (storeOwner == null) {
                CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            StoreKey modifiers = DelayUtil.rememberStoreKey(Checks.getStoreKey(storeOwner), composer);
            ViewModelExtras extras = Checks.getExtras(storeOwner);
            ChannelTvViewModel viewModel = (ChannelTvViewModel) androidx.datastore.preferences.protobuf.n.t(
                    ReflectionHelper.factory.getKotlinClass(ChannelTvViewModel.class), storeOwner, null, modifiers, extras, composer);
            // The effect lambda is rebuilt when the view model changes or when the route's change
            // bits (112) equal 32, meaning this route instance changed.
            boolean zChanged = composer.changed(viewModel) | ((markCurrentGroup & 112) != 32 ? false : z);
            Object obj = composer.rememberedValue();
            EmptyMarker7 empty = ComposerCompanion.EMPTY;
            if (zChanged || obj == empty) {
                obj = new ViewModelEffectLambda(viewModel, this, null, 6);
                composer.updateRememberedValue(obj);
            }
            // Shifting right by 3 and masking with 14 moves this route's change bits into the slot
            // renderItemWithTitle expects for its first argument.
            ComposeHelpers.renderItemWithTitle(this, (Function2) obj, composer, (markCurrentGroup >> 3) & 14);
            State state = Checks.collectState(viewModel.uiState, composer, 0);
            Modifier statusBarPadding = ComposeUtilsKt2.statusBarPadding(composer, ShowcaseUiKt.applyBlurEffect(composer, Modifier.INSTANCE));
            ChannelTvScreenState value = (ChannelTvScreenState) state.getValue();
            boolean viewModelChanged = composer.changed(viewModel);
            Object obj2 = composer.rememberedValue();
            if (viewModelChanged || obj2 == empty) {
                // Keying this on the view model alone keeps the same accept callback across
                // recompositions, so showChannelTv does not see a new lambda every frame.
                MappingFunctionReference reference = new MappingFunctionReference(1, viewModel, ChannelTvViewModel.class, "accept",
                        "accept(Lcom/belroro/compose/catalogue/tv/channel/ChannelTvScreenActions;)V", 0, 17);
                composer.updateRememberedValue(reference);
                obj2 = reference;
            }
            Function1 function = (Function1) obj2;
            ChannelTvScreenState emptyState = ChannelTvScreenState.Companion.getDEFAULT();
            MediaUtils.showChannelTv(value, function, statusBarPadding, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        // The RestartBlock lets the runtime call RenderContent again with the same route, modifier
        // and flags when this scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartBlock(this, modifier, i, 4));
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.channelId);
    }
}
