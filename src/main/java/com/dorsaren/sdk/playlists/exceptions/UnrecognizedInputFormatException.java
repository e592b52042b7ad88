package com.dorsaren.sdk.playlists.exceptions;

/**
 * <p>Исключение для обработки некорректных файлов</p>
 */
public class UnrecognizedInputFormatException extends ParserException {

    /**
     * HlsPlaylistParser.parse throws this when no line contains #EXTM3U.
     */
    public UnrecognizedInputFormatException(String message){
        super(message);
    }
}
