package com.dorsaren.sdk.playlists.exceptions;

import java.io.IOException;

/**
 * Исключение, вызываемое, когда невозможно обработать формат файла.
 */

public class ParserException extends IOException {

    /**
     * Being an IOException, it is caught by any IOException handler.
     */
    public ParserException(){super();}

    public ParserException(String message){ super(message);}

}
