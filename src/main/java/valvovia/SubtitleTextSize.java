package valvovia;

import com.belroro.core.network.api.models.common.playerconfig.PlayerSubtitlesTextSizeApi$Companion;

@SerializableEnum
public enum SubtitleTextSize {
   @SerializedValue("small")
   Small,
   @SerializedValue("middle")
   Medium,
   @SerializedValue("big")
   Large;

   public static final PlayerSubtitlesTextSizeApi$Companion Companion = new PlayerSubtitlesTextSizeApi$Companion();
   public static final KSerializer2 serializer = LazyFactory2.create(ContentSource2.PUBLICATION, new LazyDefaultFactory(6));
}
