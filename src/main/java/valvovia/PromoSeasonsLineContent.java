/*
 * Composable content for a promo seasons showcase line, drawn with a default Modifier. The
 * one-argument constructor sets variant 0, which treats the int argument as changed flags and may
 * skip drawing. The two-argument constructor sets variant 1 and ignores its int; that variant
 * always draws and passes flags derived from 1.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.belroro.compose.showcases.lines.promo.seasons.ShowcaseLinePromoSeasonsKtKt;
import com.belroro.repositories.models.showcases.lines.promo.seasons.ShowcaseLinePromoSeasons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PromoSeasonsLineContent implements Function2 {
    public final int variant;
    public final ShowcaseLinePromoSeasons seasons;

    public PromoSeasonsLineContent(ShowcaseLinePromoSeasons seasons) {
        this.variant = 0;
        this.seasons = seasons;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ShowcaseLinePromoSeasons showcaseLinePromoSeasons = this.seasons;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0: {
                int flags = changed;
                // Asks the composer whether to run, passing whether the low two bits differ from 2
                // and the lowest bit. For example, flags 2 pass false and 0, while flags 3 pass
                // true and 1.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // 48 is passed as the changed flags for this call.
                    ShowcaseLinePromoSeasonsKtKt.ShowcaseLinePromoSeasons(showcaseLinePromoSeasons, Modifier.Companion, composer, 48);
                } else {
                    // When not executing, the composer skips to the end of the current group so
                    // the earlier output is reused.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Only forces the argument to be a non-null Integer; its value is not used.
                changed.getClass();
                ShowcaseLinePromoSeasonsKtKt.ShowcaseLinePromoSeasons(showcaseLinePromoSeasons, Modifier.Companion, composer, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public PromoSeasonsLineContent(ShowcaseLinePromoSeasons seasons, int i) {
        this.variant = 1;
        this.seasons = seasons;
    }
}
