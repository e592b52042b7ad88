/*
 * An immutable list entry for a showcase catalogue line, holding id, content type, catalogue type,
 * title, target, assets and web URL. The constructor fills defaults from a bitmask, and equals and
 * toString cover all seven fields. render is a restartable composable: it works out which
 * arguments changed, builds a click lambda either as a fixed StaticLambda in inspection mode or
 * from a ShowcaseViewModel otherwise, and draws the line through CatalogueLineViews.catalogueLine.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ShowcaseLineItemCatalogue implements ListItem {
    public static final int stable;
    public final long catalogueId;
    public final ContentType type;
    public final CatalogueType catalogueType;
    public final String title;
    public final Target target;
    public final AssetList assets;
    public final String webUrl;

    static {
        stable = 0;
        // Builds and discards an instance with mask 127, all seven bits set, so every field takes
        // its default.
        new ShowcaseLineItemCatalogue(0L, null, null, null, null, null, 127);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ShowcaseLineItemCatalogue(long catalogueId, CatalogueType catalogueType, String title, Target target,
            AssetList assets, String webUrl, int mask) {
        if ((mask & 1) != 0) {
            catalogueId = 0L;
        }
        // type has no parameter and is always UNKNOWN, so mask bit 2 changes nothing; for example
        // mask 0x18 defaults only title to an empty string and target to Target.EMPTY.
        ContentType type = ContentType.UNKNOWN;
        if ((mask & 4) != 0) {
            catalogueType = CatalogueType.Unknown;
        }
        if ((mask & 8) != 0) {
            title = "";
        }
        if ((mask & 0x10) != 0) {
            target = Target.EMPTY;
        }
        if ((mask & 0x20) != 0) {
            assets = AssetList.EMPTY;
        }
        if ((mask & 0x40) != 0) {
            webUrl = "";
        }
        this.catalogueId = catalogueId;
        this.type = type;
        this.catalogueType = catalogueType;
        this.title = title;
        this.target = target;
        this.assets = assets;
        this.webUrl = webUrl;
    }

    @Override
    public final void render(LineScope scope, LineHandler handler, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-247473303);
        // Changed bits for handler sit at 0x70 and are always recomputed here (32 changed, 16
        // same), those for modifier at 0x380 only when the caller left them unset, and those for
        // this at 0x1c00.
        int dirtyHandler = (composer.changedInstance(handler) ? 32 : 16) | changed;
        int dirtyModifier = (changed & 0x180) == 0 ? dirtyHandler | (composer.changed(modifier) ? 256 : 128)
                : dirtyHandler;
        int dirty = (composer.changed(this) ? 2048 : 1024) | dirtyModifier;
        boolean changedDefault = true;
        // The body may be skipped only when every argument reports same and bit 1 is clear: 16 |
        // 128 | 1024 = 1168, so dirty & 0x491 must equal exactly that.
        if (composer.shouldExecute((dirty & 0x491) != 1168, dirty & 1)) {
            boolean inspectionMode = (Boolean) composer.consume(InspectionMode.local);
            EmptyValue empty = ComposerDefaults.empty;
            // In inspection mode no view model is created; a StaticLambda remembered without a key
            // serves as the click handler.
            if (inspectionMode) {
                composer.startReplaceGroup(1981842946);
                Object onClick = composer.rememberedValue();
                if (onClick == empty) {
                    onClick = new StaticLambda(4);
                    composer.updateRememberedValue(onClick);
                }
                CatalogueLineViews.catalogueLine(this, (Function0) onClick, modifier, composer,
                        dirty >> 9 & 0xe | 0x30 | dirty & 0x380);
                composer.end(false);
                // This path closes the restart group and returns on its own, so the
                // endRestartGroup at the end of the method is not reached a second time.
                ScopeUpdateScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new RenderRestartLambda(this, scope, handler, modifier, changed, 0));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1982018809);
            composer.end(false);
            composer.startReplaceGroup(-1598629318);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.current(composer);
            // Without a ViewModelStoreOwner the method reports an illegal state and stops.
            if (owner == null) {
                Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory factory = ViewModelFactories.remember(ViewModelOwners.defaultFactory(owner), composer);
            CreationExtras extras = ViewModelOwners.defaultExtras(owner);
            BaseViewModel viewModel = (ShowcaseViewModel) androidx.datastore.preferences.protobuf.n.t(
                    Reflection.factory.kotlinClass(ShowcaseViewModel.class), owner, null, factory, extras, composer);
            // bindHost runs on every executed pass, binding the view model to the current screen
            // host.
            viewModel.bindHost((ScreenHost) composer.consume(AppLocals.screenHost));
            composer.end(false);
            // The lambda is rebuilt when the view model instance changed, when this changed (bits
            // 0x1c00 equal 2048), or when handler changed, either by caller bits equal to 32 or by
            // a fresh changedInstance check.
            boolean invalid = composer.changedInstance(viewModel) | (dirty & 0x1c00) == 2048
                    | ((dirty & 0x70) != 32 && !composer.changedInstance(handler) ? false : changedDefault);
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
                onClick = new ItemClickLambda(4, viewModel, this, handler);
                composer.updateRememberedValue(onClick);
            }
            CatalogueLineViews.catalogueLine(this, (Function0) onClick, modifier, composer,
                    dirty >> 9 & 0xe | dirty & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart lambda so Compose can call render again with the same arguments when
        // this scope is invalidated.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RenderRestartLambda(this, scope, handler, modifier, changed, 1));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShowcaseLineItemCatalogue) {
                ShowcaseLineItemCatalogue other = (ShowcaseLineItemCatalogue) obj;
                if (catalogueId == other.catalogueId && type == other.type && catalogueType == other.catalogueType
                        && title.equals(other.title) && target.equals(other.target)
                        && assets.equals(other.assets) && webUrl.equals(other.webUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return catalogueId;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(catalogueId) * 31;
        int typeHash = EnumHashes.combine(this.type, result, 31);
        int titleHash = Hashes.mix((this.catalogueType.hashCode() + typeHash) * 31, 31, title);
        int assetsHash = Hashes.mix((target.hashCode() + titleHash) * 31, 31, assets.value);
        return webUrl.hashCode() + assetsHash;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendLastField(LongStrings.labeled(catalogueId, "ShowcaseLineItemCatalogue(id=",
                ", type=", type).append(", catalogueType=").append(catalogueType)
                .append(", title=").append(title).append(", target=").append(target).append(", assets=")
                .append(assets), ", webUrl=", webUrl, ")");
    }
}
