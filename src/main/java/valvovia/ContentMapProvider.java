/*
 * Zero-argument callback whose behavior depends on variant. Variant 0 returns an analytics
 * parameter map for the showcase with its content id added; any other value reports the showcase
 * to its analytics and returns Unit.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentMapProvider implements Function0 {
    public final int variant;
    public final ShowcaseLinePromoSeasons showcase;

    public ContentMapProvider(ShowcaseLinePromoSeasons showcaseLinePromoSeasons, int i) {
        this.variant = i;
        this.showcase = showcaseLinePromoSeasons;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    AnalyticsData analyticsData = ScreenHelpers.buildAnalyticsData(this.showcase);
                    long contentId = this.showcase.content.id;
                    LinkedHashMap map = MultiTypeHelper.toMap(analyticsData);
                    // Copies the converted map so adding contentId leaves it untouched; the id is
                    // boxed to a Long and comes last in insertion order.
                    Map params = new LinkedHashMap(map);
                    params.put("contentId", contentId);
                    return params;
                }
            default:
                this.showcase.analytics.report(this.showcase);
                return Unit.INSTANCE;
        }
    }
}
