/*
 * Converts a showcase collection API response into a ShowcaseLineItemCollection. Type and
 * collection type go through mapping helpers, and the other fields are copied across.
 */
package valvovia;

public final class ResponseMapper {
    public static ShowcaseLineItemCollection fromResponse(ShowcaseLineItemCollectionApi showcaseLineItemCollectionApi) {
        // A null response fails here with a NullPointerException.
        showcaseLineItemCollectionApi.getClass();
        Object companion = ShowcaseLineItemCollection.Companion;
        long id = showcaseLineItemCollectionApi.getId();
        ContentType mediaType = ComposeUtilsKt2.toMediaType(showcaseLineItemCollectionApi.getType());
        LineType lineType = ComposeHelpers.mapSectionType(showcaseLineItemCollectionApi.getCollectionType());
        String titleString = showcaseLineItemCollectionApi.titleString;
        String seoTitle = showcaseLineItemCollectionApi.getSeoTitle();
        String seoDescription = showcaseLineItemCollectionApi.getSeoDescription();
        AssetsModel empty = AssetsModel.EMPTY;

        // The assets object is also required, since null assets throw at getClass(). Its image,
        // video, poster and banner are copied into a new AssetsModel in that order.
        AssetsApi model = showcaseLineItemCollectionApi.getAssets();
        model.getClass();
        AssetsModel assetsModel = new AssetsModel(
                model.image,
                model.video,
                model.poster,
                model.banner);

        // Arguments must follow the constructor's order: id, media type, line type, title, SEO
        // title and description, assets, then slug, URL, web URL, color and background color.
        return new ShowcaseLineItemCollection(id, mediaType, lineType, titleString, seoTitle, seoDescription,
                assetsModel,
                showcaseLineItemCollectionApi.getSlug(),
                showcaseLineItemCollectionApi.getUrl(),
                showcaseLineItemCollectionApi.getWebUrl(),
                showcaseLineItemCollectionApi.getColor(),
                showcaseLineItemCollectionApi.getBackgroundColor()
        );
    }
}
