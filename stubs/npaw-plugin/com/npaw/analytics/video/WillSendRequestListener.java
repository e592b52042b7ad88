// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the listener a
// VideoAdapter calls before it would send one of its requests.
package com.npaw.analytics.video;

import java.util.Map;

public interface WillSendRequestListener {
    void willSendRequest(String serviceName, VideoAdapter videoAdapter, Map<String, String> params);
}
