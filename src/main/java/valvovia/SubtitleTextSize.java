package valvovia;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import ru.obverix.core.network.api.models.common.playerconfig.PlayerSubtitlesTextSizeApi;

/**
 * The compiled form of PlayerSubtitlesTextSizeApi: the same constants and wire names, and its
 * serializer reads and writes them under the twin's serial name.
 */
@kotlinx.serialization.Serializable
public enum SubtitleTextSize {
   // "small" on the wire
   Small,
   // "middle" on the wire
   Medium,
   // "big" on the wire
   Large;

   public static final PlayerSubtitlesTextSizeApi.Companion Companion = PlayerSubtitlesTextSizeApi.Companion;
   public static final Lazy<KSerializer<SubtitleTextSize>> serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () ->
           EnumsKt.createAnnotatedEnumSerializer("ru.obverix.core.network.api.models.common.playerconfig.PlayerSubtitlesTextSizeApi",
                   values(), new String[]{"small", "middle", "big"}, new java.lang.annotation.Annotation[][]{null, null, null}, null));
}
