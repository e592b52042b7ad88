package valvovia;

public final class ResponseMapper {
    public static ShowcaseLineItemCollection fromResponse(ShowcaseLineItemCollectionApi showcaseLineItemCollectionApi) {
        showcaseLineItemCollectionApi.getClass();
        Object companion = ShowcaseLineItemCollection.Companion;
        long id = showcaseLineItemCollectionApi.id;
        ContentType mediaType = ComposeUtilsKt2.toMediaType(showcaseLineItemCollectionApi.type);
        LineType lineType = ComposeHelpers.mapSectionType(showcaseLineItemCollectionApi.collectionType);
        String titleString = showcaseLineItemCollectionApi.titleString;
        String seoTitle = showcaseLineItemCollectionApi.seoTitle;
        String seoDescription = showcaseLineItemCollectionApi.seoDescription;
        AssetsModel empty = AssetsModel.EMPTY;

        AssetsApi model = showcaseLineItemCollectionApi.assets;
        model.getClass();
        AssetsModel assetsModel = new AssetsModel(
                model.image,
                model.video,
                model.poster,
                model.banner);

        return new ShowcaseLineItemCollection(id, mediaType, lineType, titleString, seoTitle, seoDescription,
                assetsModel,
                showcaseLineItemCollectionApi.slug,
                showcaseLineItemCollectionApi.url,
                showcaseLineItemCollectionApi.webUrl,
                showcaseLineItemCollectionApi.color,
                showcaseLineItemCollectionApi.backgroundColor
        );
    }
}
