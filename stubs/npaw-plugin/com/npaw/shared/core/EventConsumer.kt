// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): where analytics
// data goes, as the bundled session code names it.
package com.npaw.shared.core

enum class EventConsumer { NQS, BLACK_HOLE }
