/*
 * Supplies a value for one promo-episodes source, with the branch chosen by kind. Kind 0 builds a
 * parameter map from the source's content key. Any other kind sends the source to its analytics
 * tracker and returns Unit.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentMetadataProvider implements Function0 {
    public final int kind;
    public final ShowcaseLinePromoEpisodes source;

    public ContentMetadataProvider(ShowcaseLinePromoEpisodes showcaseLinePromoEpisodes, int i) {
        this.kind = i;
        this.source = showcaseLinePromoEpisodes;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ShowcaseLinePromoEpisodes showcaseLinePromoEpisodes = this.source;
        switch (i) {
            case 0:
                ContentKey contentKey = ContentKeys.toContentKey(showcaseLinePromoEpisodes);
                long j = showcaseLinePromoEpisodes.content.id;
                LinkedHashMap map = MultiTypeHelper.toMap(contentKey);
                // The helper's map is copied before contentId is added, so the map returned by
                // toMap is left unchanged. A contentId key already in that map is overwritten by
                // the content id.
                Map linkedHashMap = new LinkedHashMap<>(map);
                linkedHashMap.put("contentId", Long.valueOf(j));
                return linkedHashMap;
            default:
                showcaseLinePromoEpisodes.analytics.track(showcaseLinePromoEpisodes);
                return Unit.INSTANCE;
        }
    }
}
