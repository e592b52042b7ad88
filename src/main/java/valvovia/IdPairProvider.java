package valvovia;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Builds a single-entry id map from a download, keyed by which id kind was chosen.
 */
public final class IdPairProvider implements Function0 {
    public final int kind;
    public final DownloadEntity item;

    public IdPairProvider(DownloadEntity downloadEntity, int i) {
        this.kind = i;
        this.item = downloadEntity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        DownloadEntity downloadEntity = this.item;
        // Only kind 0 yields contentId; every other kind yields episodeId, which for an episode
        // download is its contentId.
        switch (i) {
            case 0:
                return MapsKt.mapOf(new Pair<>("contentId", downloadEntity.getContentId()));
            default:
                return MapsKt.mapOf(new Pair<>("episodeId", downloadEntity.getContentId()));
        }
    }
}
