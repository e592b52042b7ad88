/*
 * Empty marker interface for parsed playlists.
 */
package com.dorsaren.sdk.playlists;

public interface Playlist {
}
