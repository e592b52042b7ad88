/*
 * Coroutine body: kind 0 loads FAQ groups from preferences, flattens them into FaqEntity rows and
 * writes them into the view model's state; any other kind reruns kind 0 on the IO dispatcher.
 */
package valvovia

import com.belroro.entity.FaqEntity as FaqItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadItemsLambda(
    @JvmField val viewModel: ContentStateViewModel,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val result = viewModel.preferences.getFaq()
                val groups = when {
                    // A failed load yields an empty list, so state is still updated.
                    !result.hasError() -> result.data
                    else -> emptyList()
                }
                val list = ArrayList<FaqItem>()
                // Item ids run on across all groups
                var id = 0L
                for (faqGroup in groups) {
                    val group = faqGroup.title
                    val items = faqGroup.answers.mapIndexed { n, answer ->
                        id += 1L
                        // The flag is true only for each group's first answer; two answers in A
                        // then one in B give ids 1, 2, 3 flagged true, false, true.
                        FaqItem(id, group, answer.question, answer.answer, n == 0)
                    }
                    list.addAll(items)
                }
                viewModel.mutableState.update { it.copy(list, false) }
            }
            else -> {
                withContext(Dispatchers.IO, LoadItemsLambda(viewModel, 0))
            }
        }
    }
}
