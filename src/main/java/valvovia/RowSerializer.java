/*
 * Picks the deserializer for one showcase row by reading the string under the "type" key of the
 * row's JSON object. Each known type string maps to the serializer of one row class. A missing
 * key, a null string or any unknown value falls back to the ShowcaseLineDefault serializer, so
 * such rows still get a serializer rather than none.
 */
package valvovia;

import kotlinx.serialization.json.JsonElement;

public final class RowSerializer extends SerializerBase {

    /**
     * Single shared instance whose base type is the Kotlin class of ShowcaseItemDto.
     */
    public static final RowSerializer INSTANCE = new RowSerializer(ReflectionSupport.FACTORY.kotlinClass(ShowcaseItemDto.class));

    public RowSerializer(ClassReference type) {
        super(type);
    }

    @Override
    public final LazyListSerializer selectSerializer(JsonElement element) {
        String type;
        LazyListSerializer lazyListSerializer;

        // The element is read as a JSON object, and get returns null when the row has no type key.
        JsonElement jsonElement = (JsonElement) JsonElements.asObject(element).get("type");

        // The assignment inside the condition stores the content when present. A missing key or
        // null content leaves type null, which skips the switch entirely.
        if (jsonElement == null
            || (type = JsonElements.asPrimitive(jsonElement).getContent()) == null
        ) {
            type = null;
        }

        if (type != null) {
            // Matching is exact and case-sensitive, so "Top-10" or " cw" reaches the default
            // branch rather than a typed serializer.
            switch (type) {
                case "cw":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineContinueApi.Companion.serializer();
                    return lazyListSerializer;

                // nw shares the editors serializer with the editors case below, so both strings
                // decode to the same class.
                case "nw":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineEditorsApi.Companion.serializer();
                    return lazyListSerializer;

                case "favourites":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineFavourites2.Companion.serializer();
                    return lazyListSerializer;

                case "you-watched":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineYouWatchedApi.Companion.serializer();
                    return lazyListSerializer;

                case "catalogue":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineCatalogue.Companion.serializer();
                    return lazyListSerializer;

                case "promo-external-link":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePromoExternalLink.Companion.serializer();
                    return lazyListSerializer;

                case "partner":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineGovTvApi.Companion.serializer();
                    return lazyListSerializer;

                case "content-video-banner":
                    lazyListSerializer = (LazyListSerializer) ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineVideoBannerApi.Companion.serializer();
                    return lazyListSerializer;

                case "catalogue-category":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineCatalogueCategory.Companion.serializer();
                    return lazyListSerializer;

                case "categories":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineCategory.Companion.serializer();
                    return lazyListSerializer;

                case "dazn-genres":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineBroadcastCategoryApi.Companion.serializer();
                    return lazyListSerializer;

                case "genres":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineGenres.Companion.serializer();
                    return lazyListSerializer;

                case "channels":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineChannels.Companion.serializer();
                    return lazyListSerializer;

                // Same serializer as nw; changing either case alters only the mapping for that one
                // string.
                case "editors":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineEditorsApi.Companion.serializer();
                    return lazyListSerializer;

                case "promo-playback":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePlayback.Companion.serializer();
                    return lazyListSerializer;

                case "promo-episodes":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePromoEpisodes.Companion.serializer();
                    return lazyListSerializer;

                case "promo-seasons":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePromoSeasons2.Companion.serializer();
                    return lazyListSerializer;

                case "collections":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineCollection.Companion.serializer();
                    return lazyListSerializer;

                case "kids-profile-banner":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineKidsBanner.Companion.serializer();
                    return lazyListSerializer;

                case "top-10":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLineTopTen2.Companion.serializer();
                    return lazyListSerializer;

                case "promo-trailers":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePromoTrailers2.Companion.serializer();
                    return lazyListSerializer;

                case "promo-editors":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePromoEditors.Companion.serializer();
                    return lazyListSerializer;

                case "promo-product":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePromoProduct2.Companion.serializer();
                    return lazyListSerializer;

                case "promo-subject":
                    lazyListSerializer = (LazyListSerializer) ShowcaseLinePromoSubject2.Companion.serializer();
                    return lazyListSerializer;

                // Unknown type strings leave the switch here and fall through to the default
                // serializer below.
                default:
                    break;
            }
        }
        // Reached when type is null or matches no case.
        lazyListSerializer = (LazyListSerializer) ShowcaseLineDefault.Companion.serializer();
        return lazyListSerializer;
    }
}
