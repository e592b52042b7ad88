/*
 * Models a FAQ response as a list of id-tagged sets of groups, where each group holds numbered
 * questions with answers; getMobileGroup picks one set out of results.
 */
package com.belroro.repositories.models

data class FaqList(
    val results: List<FaqGroups> = listOf()
) {

    data class FaqGroups(
        val id: Int = 0,
        val groups: List<FaqGroup> = listOf()
    ) {
        companion object {
            val EMPTY = FaqGroups()
        }
    }

    // 1 - id of mobile faq
    fun getMobileGroup(): List<FaqGroup> {
        // Takes the first set whose id is 1; if none matches, the all-default FaqGroups supplies
        // an empty list rather than null.
        return results.find { it.id == 1 }
            .let { it ?: FaqGroups.EMPTY }
            .groups
    }

    data class FaqGroup(
        val id: Int = 0,
        val logo: String = "",
        val number: Int = 0,
        val title: String = "",
        val answers: List<FaqQuestion> = listOf()
    ) {

        /**
         * answer is the only field with no default, so every FaqQuestion must be given one.
         */
        data class FaqQuestion(
            val id: Int = 0,
            val number : Int = 0,
            val question: String = "",
            val answer : String
        )
    }

    companion object {
        // refers to the companion object itself, not to an empty FaqList
        val EMPTY = FaqList
    }
}
