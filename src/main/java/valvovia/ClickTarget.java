/*
 * Each constant carries a fixed string, stored in value by the constructor and returned by
 * getValue.
 */
package valvovia;

public enum ClickTarget {
    /**
     * Every string except Undefined's is the constant's name with its first letter lowered, for
     * example ShowMore gives showMore.
     */
    Poster("poster"),
    Favourites("favourites"),
    ShowMore("showMore"),
    Close("close"),
    Support("support"),
    Watch("watch"),
    Back("back"),
    Channel("channel"),
    DeleteHistory("deleteHistory"),
    DeleteFavourites("deleteFavourites"),
    Tariff("tariff"),
    Card("card"),
    Download("download"),
    Season("season"),
    WatchHbo("watchHbo"),
    Episode("episode"),
    Likes("likes"),
    Share("share"),
    CancelDownload("cancelDownload"),
    Next("next"),
    Buy("buy"),
    Auth("auth"),
    Undefined("");


    /**
     * Set only by the constructor; getValue returns this same field, so both always read the same
     * string.
     */
    public final String value;

    ClickTarget(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
