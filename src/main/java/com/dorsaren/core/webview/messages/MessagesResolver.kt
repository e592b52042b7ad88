/*
 * Holds pending send contexts in a concurrent map, keyed by the value a resolve message carries.
 */
package com.dorsaren.core.webview.messages

import java.util.concurrent.ConcurrentHashMap

class MessagesResolver {

	val contexts: ConcurrentHashMap<String, SendMessageContext> = ConcurrentHashMap()

}
