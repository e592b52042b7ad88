// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the HTTP method an
// analytics request goes out with.
package com.npaw.shared.core

enum class HttpMethod { GET, POST }
