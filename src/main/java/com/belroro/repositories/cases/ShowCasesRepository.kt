package com.belroro.repositories.cases

import com.belroro.repositories.Result

interface ShowCasesRepository {
    suspend fun loadCasePage(caseId: Long, pageId: Int)
    suspend fun getCaseDetails(caseId: Long)

    suspend fun setCaseFavorite(itemId: Long, favorite: Boolean)
    suspend fun getCases()

    suspend fun getCasesPage(page: Int, section: Int)

    suspend fun getCaseItems(caseId: Long, pageId: Int, section: Int)
    suspend fun fetchCase(code: String)
    suspend fun toggleCase(code: String, enable: Boolean)
    /**
     * This is the only member that returns a value, wrapped in Result.
     */
    suspend fun checkUnlocked(): Result<Boolean>
}
