/*
 * Marks UI state types as protobuf lite messages or builders, adding no members.
 */
package valvovia;

public interface BaseUiState extends com.google.protobuf.MessageLiteOrBuilder {}
