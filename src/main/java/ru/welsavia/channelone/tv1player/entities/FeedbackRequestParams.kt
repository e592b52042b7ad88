/*
 * Builds feedback request parameters. A Builder collects the chosen options and free text, and
 * build() reduces the options to their ids as strings. Because the constructor is private,
 * instances can only come from the Builder.
 */
package ru.welsavia.channelone.tv1player.entities

class FeedbackRequestParams private constructor(
    val idsList: List<String>,
    val text: String
) {
    class Builder {
        private var feedbackOption: List<FeedbackOption> = emptyList()
        private var text: String = ""

        fun putFeedbackOptions(feedbackOption: List<FeedbackOption>): Builder {
            this.feedbackOption = feedbackOption
            return this
        }

        fun putCustomText(text: String): Builder {
            this.text = text
            return this
        }

        fun build(): FeedbackRequestParams {
            // Options with ids 3 and 12 give ["3", "12"]. If no options were set, the list is
            // empty and the text stays "".
            val feedbackOptionsIdsList: List<String> = feedbackOption
                .map { it.id.toString() }
                .toList()
            return FeedbackRequestParams(
                feedbackOptionsIdsList,
                text
            )
        }
    }
}
