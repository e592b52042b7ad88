/*
 * Kotlinx-serializable models for a FAQ payload nested as results, then groups, then answers, each
 * answer entry holding one question.
 */
package ru.obverix.core.network.api.models.common

import kotlinx.serialization.Serializable

@Serializable
data class FaqListApi(
    val results: List<FaqGroupsApi> = emptyList(),
) {
    @Serializable
    data class FaqGroupApi(
        val id: Int = 0,
        val logo: String = "",
        val number: Int = 0,
        val title: String = "",
        val answers: List<FaqQuestionApi> = emptyList(),
    ) {
        /**
         * Only answer has no default, so decoding fails when a question object lacks it, while
         * other absent fields fall back to zero or empty.
         */
        @Serializable
        data class FaqQuestionApi(
            val id: Int = 0,
            val number: Int = 0,
            val question: String = "",
            val answer: String,
        )
    }

    @Serializable
    data class FaqGroupsApi(
        val id: Int = 0,
        val groups: List<FaqGroupApi> = emptyList(),
    )
}
