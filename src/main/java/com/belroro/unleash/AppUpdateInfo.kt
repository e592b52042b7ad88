package com.belroro.unleash

import valvovia.AppUpdateInfoSerializer
import valvovia.ValueSerializer

/**
 * Has no properties; serialization is delegated entirely to AppUpdateInfoSerializer.
 */
public class AppUpdateInfo {
    public companion object {
        public fun serializer(): ValueSerializer<AppUpdateInfo> = AppUpdateInfoSerializer
    }
}
