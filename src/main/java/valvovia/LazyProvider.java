/*
 * Deferred computation that maps the captured section item through SectionMapper and passes the
 * result through CacheUtils.cache each time it is invoked.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int mode;
    public final SectionItem $source;

    public LazyProvider(SectionItem sectionItem, int i) {
        this.mode = i;
        this.$source = sectionItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        SectionItem sectionItem = this.$source;
        // Both branches run the same mapping, so every mode value gives the same result.
        switch (i) {
            case 0:
                return CacheUtils.cache(SectionMapper.map(sectionItem));
            default:
                return CacheUtils.cache(SectionMapper.map(sectionItem));
        }
    }
}
