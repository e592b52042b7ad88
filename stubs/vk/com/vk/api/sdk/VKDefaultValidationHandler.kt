// Stand-in for com.vk:android-sdk-core (not served by the registry): handles captcha/validation
// requests; none arrive here.
package com.vk.api.sdk

import android.content.Context

open class VKDefaultValidationHandler(val context: Context)
