/*
 * Loads FAQ groups, support contacts and a legal page from the common data source, copying each
 * network model into a domain model field by field. Each method calls one endpoint and wraps the
 * mapped data in ApiSuccess2 on success. Any other result becomes ApiError2 through toErrorState.
 * The data source is reached by casting a property of the injected MutationGuard to
 * CommonDataSource, so a different type there throws at the call.
 */
package valvovia

import ru.obverix.core.network.api.models.common.SupportContactApi

import com.belroro.core.network.impl.internal.datasource.common.CommonDataSource

internal class FaqLegalContactsSource(private val dataSource: MutationGuard) {

    suspend fun loadFaq(id: Int): ApiResult2<List<FaqGroup>> {
        // This fetches the whole FAQ list and filters it locally: the first result whose id equals
        // the argument supplies the groups. If no result matches, the safe-call chain yields null
        // and orEmpty turns it into an empty list. So a missing id still returns success rather
        // than an error. For example, results with ids 1 and 2 and a request for id 3 give
        // ApiSuccess2 of an empty list.
        return when (val result = (dataSource.commonDataSource as CommonDataSource).getFaq()) {
            is ApiSuccess<FaqListResponse> -> {
                val group = result.data.results
                    .firstOrNull { it.id == id }
                    ?.groups
                    ?.map {
                        // Groups and their answers are rebuilt in the same order. Each answer
                        // becomes a FaqQuestionItem carrying the same four fields.
                        FaqGroup(
                            id = it.id,
                            logo = it.logo,
                            number = it.number,
                            title = it.title,
                            answers = it.answers.map { question ->
                                FaqQuestionItem(
                                    questionId = question.questionId,
                                    number = question.number,
                                    question = question.question,
                                    answer = question.answer,
                                )
                            },
                        )
                    }.orEmpty()
                ApiSuccess2(group)
            }
            is ApiResult -> ApiError2(result.toErrorState())
        }
    }

    suspend fun loadSupportContacts(): ApiResult2<List<SupportContact>> {
        return when (val result = (dataSource.commonDataSource as CommonDataSource).getSupportContacts()) {
            is ApiSuccess<List<SupportContactApi>> -> {
                val supportContactsNetwork = result.data
                // Contacts keep the order the server sent them in, and an empty list maps to an
                // empty success.
                val items = supportContactsNetwork
                    .map {
                        SupportContact(
                            id = it.id,
                            slug = it.slug,
                            title = it.title,
                            text = it.text,
                        )
                    }
                ApiSuccess2(items)
            }
            is ApiResult -> ApiError2(result.toErrorState())
        }
    }

    suspend fun loadLegal(id: Long): ApiResult2<LegalPageInfo> {
        return when (val result = (dataSource.commonDataSource as CommonDataSource).getLegal(id)) {
            is ApiSuccess<LegalPage> -> {
                val legalData = result.data
                // Inside with, a bare id would resolve to the function parameter, because locals
                // take precedence over the implicit receiver. The this.id qualifier takes the
                // page's own id instead. The other fields resolve to the page's properties.
                val item = with(legalData) {
                    LegalPageInfo(
                        id = this.id,
                        number = number,
                        slug = slug,
                        title = title,
                        text = text,
                    )
                }
                ApiSuccess2(item)
            }
            is ApiResult -> ApiError2(result.toErrorState())
        }
    }
}
