/*
 * Unchecked playlist-handling failure, optionally carrying a message and a cause.
 */
package com.dorsaren.sdk.playlists.exceptions;

public class HandlePlaylistException extends RuntimeException{

    public HandlePlaylistException(){}

    public HandlePlaylistException(String message, Throwable cause){
        super(message, cause);
    }
}
