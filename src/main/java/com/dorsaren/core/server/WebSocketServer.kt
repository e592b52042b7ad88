/*
 * Marks WebSocket server types; it declares no members.
 */
package com.dorsaren.core.server

internal interface WebSocketServer
