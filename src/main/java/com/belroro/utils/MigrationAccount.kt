/*
 * Moves a stored login from key-value rows into an Account. It reads four keys and returns null if
 * any of them is missing. It parses two of the values as UUIDs and deletes all four rows. It turns
 * on the loop setting when the app has been updated since first install.
 */
package com.belroro.utils

import android.content.Context
import com.belroro.repositories.models.Account
import com.belroro.repositories.models.TokenInfo
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.source.database.rk.dao.KeyValueDao
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MigrationAccount @Inject constructor(
    private val keyValueDao: KeyValueDao,
    @ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository
) {
    suspend fun migrateAccount(): Account? {
        // getOrNull(0) takes the first of possibly several rows, or null when the key has no row.
        val token = keyValueDao.getByKey("token").getOrNull(0)?.value
        val userId = keyValueDao.getByKey("userid").getOrNull(0)?.value
        val billingId = keyValueDao.getByKey("billingid").getOrNull(0)?.value
        val accountId = keyValueDao.getByKey("accountId").getOrNull(0)?.value

        if (token == null || userId == null || billingId == null || accountId == null) {
            return null
        }

        // UUID.fromString throws on a malformed value before any row is deleted, so the stored
        // keys remain.
        val tokenInfo = TokenInfo(
            UUID.fromString(accountId),
            UUID.fromString(userId),
            billingId
        )

        keyValueDao.deleteByKey("token")
        keyValueDao.deleteByKey("userid")
        keyValueDao.deleteByKey("billingid")
        keyValueDao.deleteByKey("accountId")

        val firstInstallTime = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        val lastUpdateTime = context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime

        // Equal times mean an install with no update since, so the setting is left unchanged.
        if (lastUpdateTime > firstInstallTime){
            settingsRepository.setLoop(true)
        }

        return Account(
            tokenInfo,
            token
        )
    }

    companion object
}
