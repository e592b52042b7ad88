/*
 * Compose UI that renders history entries, written against the composer object passed into every
 * function. Each function folds its arguments' change checks into a bit mask i2, uses that mask to
 * choose between drawing and calling composer.T, and finally, when composer.s() is non-null,
 * stores in its d field a lambda capturing the same arguments. Lambdas handed to child calls are
 * cached: composer.N supplies the stored object, and a new one is built and passed to composer.j0
 * only when the relevant mask bits show a change or the stored object is the f62.a marker.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import com.belroro.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.belroro.repositories.models.VideoType;

public abstract class HistoryScreens {
    /**
     * Fixed sample data built through b02.i: two holders of two entries each, the first with two
     * EPISODE entries, the second with one MOVIE and one EPISODE entry.
     */
    public static final List sections;

    static {
        VideoType contentType = VideoType.EPISODE;
        sections = b02.i(new HistoryEntityHolder[]{new HistoryEntityHolder("Сегодня", b02.i(new HistoryEntity[]{new HistoryEntity(contentType, "Series Name", "Season 1 episode 1", 35), new HistoryEntity(contentType, "Series Name", "Season 1 episode 2", 3)})), new HistoryEntityHolder("Вчера, 21 августа", b02.i(new HistoryEntity[]{new HistoryEntity(VideoType.MOVIE, "Movie", "", 35), new HistoryEntity(contentType, "Series Name 2", "Season 3 episode 1", 35)}))});
    }

    public static final void showUppercaseTitle(int i, String str, wo6 composer, uk9 combinable) {
        composer.b0(1326759473);
        // The 6 always sets bits 2 and 4, and str adds 32 or 16. Example: i = 0 with composer.g
        // false gives i2 = 22, i2 & 19 = 18, so Q receives false; with composer.g true, i2 = 38,
        // i2 & 19 = 2, so Q receives true.
        int i2 = i | 6 | (composer.g(str) ? 32 : 16);
        uk9 titleModifier;
        if (composer.Q(i2 & 1, (i2 & 19) != 18)) {
            // Locale.ROOT keeps the uppercase result independent of the device locale, so letters
            // such as i convert the same way on every device.
            String upperCase = str.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            nxe style = TextStyles2.secondaryStyle(qif.a, composer);
            kse align = new kse(3);
            // In this branch the text gets rk9.b, not combinable, and that same value is what
            // TextRestartLambda captures below.
            titleModifier = rk9.b;
            jwe.b(upperCase, titleModifier, 0L, 0L, 0L, align, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020);
        } else {
            composer.T();
            titleModifier = combinable;
        }
        wwb composerScopeS = composer.s();
        if (composerScopeS != null) {
            composerScopeS.d = new TextRestartLambda(titleModifier, str, i, 1);
        }
    }

    public static final void showClickableBlock(History history, Function1 function1, wo6 composer, int i) {
        // getClass throws NullPointerException at once when function1 is null, before any composer
        // call.
        function1.getClass();
        composer.b0(26050453);
        int i2 = (composer.i(history) ? 4 : 2) | i | (composer.i(function1) ? 32 : 16);
        if (composer.Q(i2 & 1, (i2 & 19) != 18)) {
            boolean z = ((ThemeSettings) composer.k(DividerRenderer.local)).isCompact;
            boolean z2 = history.isRefreshing();
            uk9 combinableC = SizeKt.fillMaxSize(rk9.b, 1.0f);
            // Holds only when composer.i(function1) returned true, since the false case sets bit
            // 16, and i sets neither 16 nor 64; then the ErrorRetryAction is rebuilt even if
            // composer.N still holds one.
            boolean z3 = (i2 & 112) == 32;
            Object objN = composer.N();
            if (z3 || objN == f62.a) {
                objN = new ErrorRetryAction(function1, 22);
                composer.j0(objN);
            }
            gta.a(3078, 0, (Function0) objN, t8h.D(483280016, new ScopeUpdateCallback(z, history, function1, 8), composer), composer, combinableC, z2);
        } else {
            composer.T();
        }
        wwb composerScopeS = composer.s();
        if (composerScopeS != null) {
            // Variant 0 of HistoryRestartLambda; showActionRow stores variant 1 and
            // showThumbnailCard variant 2 with the same two captured arguments.
            composerScopeS.d = new HistoryRestartLambda(history, function1, i, 0);
        }
    }

    public static final void showEpisodeRow(HistoryEntity historyEntity, boolean z, boolean z2, Function0 function0, Function0 function02, wo6 composer, int i) {
        composer.b0(-1980765759);
        // Entity adds 4 or 2, z 32 or 16, function0 2048 or 1024, function02 16384 or 8192, and z2
        // adds nothing. 9363 tests bits 1, 2, 16, 128, 1024 and 8192: with i = 128 and every check
        // false, i2 = 9362, i2 & 9363 = 9362, and Q receives false.
        int i2 = i | (composer.g(historyEntity) ? 4 : 2) | (composer.h(z) ? 32 : 16) | (composer.i(function0) ? 2048 : 1024) | (composer.i(function02) ? 16384 : 8192);
        if (composer.Q(i2 & 1, (i2 & 9363) != 9362)) {
            rk9 modifierCompanion = rk9.b;
            uk9 combinableD = androidx.compose.foundation.b.e(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), function02, function0);
            udc rowPolicy = tdc.a(dcc.a, i07.l, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            foa tagMapM = composer.m();
            uk9 combinableO = i6h.O(composer, combinableD);
            z52.w1.getClass();
            m72 defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            // composer.l with the ComposeUiNode constructor runs when composer.S is true,
            // composer.m0 otherwise; after either, the setters below apply policy, locals, key
            // hash, assertion and modifier in that order.
            composer.d0();
            if (composer.S) {
                composer.l(defaultValueFactory);
            } else {
                composer.m0();
            }
            // Setters are kept in locals because the text column below reuses them.
            ct layoutNodeSetter2 = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(rowPolicy, layoutNodeSetter2, composer);
            ct layoutNodeSetter22 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(tagMapM, layoutNodeSetter22, composer);
            ct layoutNodeSetter23 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(Integer.valueOf(hashCode), layoutNodeSetter23, composer);
            rn mappingFunction2 = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.init(mappingFunction2, composer);
            ct layoutNodeSetter24 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(combinableO, layoutNodeSetter24, composer);
            composer.X(-1109359572, z);
            // r27.e is drawn only when z or z2 is true; with both false only composer.Z and
            // composer.q(false) run.
            if (z || z2) {
                composer.Z(-30331792);
                composer.Z(-1109354942);
                uub emptyMarker7 = f62.a;
                uk9 combinableP;
                // Only z2 adds the t8h.r layer; its SelectionLayerLambda captures z and is rebuilt
                // when composer.h(z) returned true and i adds neither bit 16 nor 64.
                if (z2) {
                    boolean z3 = (i2 & 112) == 32;
                    Object objN = composer.N();
                    if (z3 || objN == emptyMarker7) {
                        objN = new SelectionLayerLambda(z, 2);
                        composer.j0(objN);
                    }
                    combinableP = t8h.r(modifierCompanion, (Function1) objN);
                } else {
                    combinableP = modifierCompanion;
                }
                composer.q(false);
                u73 cardColorsR = qt6.r(composer);
                boolean z4 = historyEntity.getSelected();
                // 57344 covers bits 8192, 16384 and 32768, so the ActionFunction over function02
                // is rebuilt only when composer.i(function02) returned true and i adds neither
                // 8192 nor 32768, or the cache holds f62.a.
                boolean z5 = (i2 & 57344) == 16384;
                Object objN2 = composer.N();
                if (z5 || objN2 == emptyMarker7) {
                    objN2 = new ActionFunction(0, function02);
                    composer.j0(objN2);
                }
                r27.e(z4, (Function1) objN2, combinableP, false, null, cardColorsR, composer, 0, 24);
                composer.q(false);
            } else {
                composer.Z(-29919523);
                composer.q(false);
            }
            composer.q(false);
            // The text column is a second node built the same way, reusing the row's setters and
            // constructor.
            n12 columnPolicy = m12.a(dcc.c, i07.o, composer, 0);
            int hashCode2 = Long.hashCode(composer.T);
            foa tagMapM2 = composer.m();
            uk9 combinableO2 = i6h.O(composer, modifierCompanion);
            composer.d0();
            if (composer.S) {
                composer.l(defaultValueFactory);
            } else {
                composer.m0();
            }
            NodeUpdater.set(columnPolicy, layoutNodeSetter2, composer);
            NodeUpdater.set(tagMapM2, layoutNodeSetter22, composer);
            // uf1.y takes the column's key hash together with the key hash setter and assertion
            // function that the row applied in two separate calls.
            uf1.y(hashCode2, composer, layoutNodeSetter23, composer, mappingFunction2);
            NodeUpdater.set(combinableO2, layoutNodeSetter24, composer);
            uk9 combinableV = l22.V(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 13);
            String str = historyEntity.getTitle();
            TextBlockStyles:
            {
            }
            jwe.b(str, combinableV, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.bodyStyle(qif.a, composer), composer, 0, 0, 65532);
            jwe.b(historyEntity.getDescription(), l22.V(modifierCompanion, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_2dp, composer), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 5), r02.c, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.smallStyle(qif.a, composer), composer, 0, 0, 65528);
            // These two composer.q(true) calls follow the two composer.d0 calls that opened the
            // row and the column.
            composer.q(true);
            composer.q(true);
        } else {
            composer.T();
        }
        wwb composerScopeS = composer.s();
        if (composerScopeS != null) {
            composerScopeS.d = new EntryRestartLambda(historyEntity, z, z2, function0, function02, i);
        }
    }

    public static final void showActionRow(History history, Function1 function1, wo6 composer, int i) {
        composer.b0(-1214720724);
        int i2 = i | (composer.i(history) ? 4 : 2) | (composer.i(function1) ? 32 : 16);
        if (composer.Q(i2 & 1, (i2 & 19) != 18)) {
            uk9 combinableV = l22.V(l22.T(SizeKt.fillMaxSize(rk9.b, 1.0f), DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 2), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13);
            nea listState = uf2.d(0.0f, composer, 1);
            // The single | evaluates both sides, so composer.i(history) still runs even when the
            // function1 bits already equal 32, unless the history bits equal 4, where || skips it;
            // HistoryListContent variant 0 is rebuilt when either side is true.
            boolean z = ((i2 & 112) == 32) | ((i2 & 14) == 4 || composer.i(history));
            Object objN = composer.N();
            if (z || objN == f62.a) {
                objN = new HistoryListContent(history, function1, 0);
                composer.j0(objN);
            }
            zsg.b(combinableV, null, listState, null, null, null, false, null, (Function1) objN, composer, 0, 506);
        } else {
            composer.T();
        }
        wwb composerScopeS = composer.s();
        if (composerScopeS != null) {
            composerScopeS.d = new HistoryRestartLambda(history, function1, i, 1);
        }
    }

    public static final void showThumbnailCard(History history, Function1 function1, wo6 composer, int i) {
        composer.b0(-688347072);
        int i2 = i | (composer.i(history) ? 4 : 2) | (composer.i(function1) ? 32 : 16);
        if (composer.Q(i2 & 1, (i2 & 19) != 18)) {
            // 0.73 when isWide, 0.68 otherwise; the fraction goes to fillMaxWidth on a full-height
            // modifier.
            float fraction = ((ThemeSettings) composer.k(DividerRenderer.local)).isWide ? 0.73f : 0.68f;
            rk9 modifierCompanion = rk9.b;
            uk9 combinableC = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            // Unlike showActionRow, the list sits inside a full-size node built with j31.c(i07.d,
            // false); the one composer.q(true) below follows its single composer.d0.
            u09 boxPolicy = j31.c(i07.d, false);
            int hashCode = Long.hashCode(composer.T);
            foa tagMapM = composer.m();
            uk9 combinableO = i6h.O(composer, combinableC);
            z52.w1.getClass();
            m72 defaultValueFactory = ComposeUiNode.Companion.getConstructor();
            composer.d0();
            if (composer.S) {
                composer.l(defaultValueFactory);
            } else {
                composer.m0();
            }
            NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.set(tagMapM, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.set(Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.set(combinableO, ComposeUiNode.Companion.getSetModifier(), composer);
            uk9 combinableV = l22.V(l22.T(SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(modifierCompanion, 1.0f), fraction), DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 2), 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13);
            nea listState = uf2.d(0.0f, composer, 1);
            // Same check as in showActionRow with the sides swapped; variant 1 of
            // HistoryListContent is built here.
            boolean z = ((i2 & 14) == 4 || composer.i(history)) | ((i2 & 112) == 32);
            Object objN = composer.N();
            if (z || objN == f62.a) {
                objN = new HistoryListContent(history, function1, 1);
                composer.j0(objN);
            }
            zsg.b(combinableV, null, listState, null, null, null, false, null, (Function1) objN, composer, 0, 506);
            composer.q(true);
        } else {
            composer.T();
        }
        wwb composerScopeS = composer.s();
        if (composerScopeS != null) {
            composerScopeS.d = new HistoryRestartLambda(history, function1, i, 2);
        }
    }
}
