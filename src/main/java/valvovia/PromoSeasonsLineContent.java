package valvovia;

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
        ComposerScope composer = (ComposerScope) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0: {
                int flags = changed;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    PromoScreenComposables.drawPromoSeasonsLine(showcaseLinePromoSeasons, composer, 0);
                } else {
                    composer.skipContent();
                }
                return Unit.INSTANCE;
            }
            default:
                changed.getClass();
                PromoScreenComposables.drawPromoSeasonsLine(showcaseLinePromoSeasons, composer, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }

    public PromoSeasonsLineContent(ShowcaseLinePromoSeasons seasons, int i) {
        this.variant = 1;
        this.seasons = seasons;
    }
}
