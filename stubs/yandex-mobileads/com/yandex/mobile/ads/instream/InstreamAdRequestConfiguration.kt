// Stand-in for com.yandex.android:mobileads (not served by the registry). No ads are served: loads fail.
package com.yandex.mobile.ads.instream

class InstreamAdRequestConfiguration private constructor(
    val pageId: String,
    val categoryId: String?,
    val parameters: Map<String, String>,
) {
    class Builder(private val pageId: String) {
        private var categoryId: String? = null
        private var parameters: Map<String, String> = emptyMap()

        fun setCategoryId(categoryId: String): Builder = apply { this.categoryId = categoryId }

        fun setParameters(parameters: Map<String, String>): Builder = apply { this.parameters = parameters }

        fun build() = InstreamAdRequestConfiguration(pageId, categoryId, parameters)
    }
}
