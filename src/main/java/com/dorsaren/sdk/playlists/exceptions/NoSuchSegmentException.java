package com.dorsaren.sdk.playlists.exceptions;

/**
 * Исключение для случая, когда сегмент не найден в плейлисте.
 */
public class NoSuchSegmentException extends NullPointerException {
}
