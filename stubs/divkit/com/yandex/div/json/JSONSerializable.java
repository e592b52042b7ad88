// Stand-in for DivKit's com.yandex.div.json.JSONSerializable (DivKit is not served by the registry):
// an object that can write itself back as JSON.
package com.yandex.div.json;

import org.json.JSONObject;

public interface JSONSerializable {
    JSONObject writeToJSON();
}
