/*
 * Enumerates six media kinds: series, season, episode, movie, TV movie and TV.
 */
package valvovia;

public enum MediaType3 {
    Series,
    Season,
    Episode,
    Movie,
    TvMovie,
    Tv
}
