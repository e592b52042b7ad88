package com.belroro.workers

import android.Manifest
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.belroro.AppDelegate
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.auth.AuthRepository
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.source.network.api.SignInUpType
import com.belroro.compose.settings.SignIn
import com.belroro.repositories.downloads.DownloadRepository
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.start.Screen
import com.belroro.start.StubServer
import com.belroro.utils.DownloadHelper
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Jobs 46-48: the download workers, enqueued by the app's DownloadHelper and run by WorkManager,
 * which the app initialises itself (AppDelegate's Configuration with Hilt's WorkerFactory).
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DownloadWorkersTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as AppDelegate

    /**
     * WorkManager keeps its instance in a static for the JVM, bound to an earlier test's
     * application: forget it, so that this application makes its own on first use.
     */
    @Before
    fun freshWorkManager() {
        // Robolectric names no process, so WorkManager would take this for a secondary one and leave its in-process scheduler idle.
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** A singleton of the app's Hilt component, as its provider field names it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> single(provider: String): T {
        val component = app.componentManager().generatedComponent()
        val field = component.javaClass.getDeclaredField(provider).apply { isAccessible = true }
        return (field.get(component) as javax.inject.Provider<*>).get() as T
    }

    private fun until(what: String, check: () -> Boolean) {
        for (i in 0 until 80) {
            if (check()) return
            Screen.run(Duration.ofMillis(250))
        }
        throw AssertionError(what)
    }

    private fun states(downloads: DownloadRepository) = runBlocking(Dispatchers.IO) { downloads.getAllDownloads().associate { it.id to it.state } }

    @Test
    fun job47_stateWorkerMarksExpiredDownloadsUnavailable() {
        val downloads = single<DownloadRepository>("downloadRepositoryImplProvider")
        val now = System.currentTimeMillis()
        val (expired, current) = runBlocking(Dispatchers.IO) {
            listOf(now - 1000, now + 86_400_000).map {
                downloads.saveDownload(DownloadItem(state = DownloadState.COMPLETED, prolongation = it)).id
            }
        }
        // The helper's first use queues the state worker.
        single<DownloadHelper>("downloadHelperProvider")
        until("expired download still " + states(downloads)) { states(downloads)[expired] == DownloadState.NOT_AVAILABLE }
        assertEquals(DownloadState.COMPLETED, states(downloads)[current])
    }

    @Test
    fun job48_reminderIsScheduledInThreeDaysAndPostsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val helper = single<DownloadHelper>("downloadHelperProvider")
        // Called by DownloadWorker when a download completes; the default reminder is three days.
        runBlocking(Dispatchers.IO) { helper.scheduleDownloadedVideoNotification() }
        val work = WorkManager.getInstance(app)
        val scheduled = work.getWorkInfosForUniqueWork("NOTIFICATION_THREE_DAYS_TAG").get()
        assertEquals(1, scheduled.size)
        assertEquals(WorkInfo.State.ENQUEUED, scheduled[0].state)
        assertEquals(TimeUnit.DAYS.toMillis(3), scheduled[0].initialDelayMillis)

        // Run the same worker now instead of in three days.
        work.cancelUniqueWork("NOTIFICATION_THREE_DAYS_TAG").result.get()
        val now = OneTimeWorkRequest.from(NotificationWorker::class.java)
        work.enqueue(now)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        until("no reminder posted: " + work.getWorkInfoById(now.id).get()) { notifications.allNotifications.isNotEmpty() }
        val tap = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        assertEquals("mediaapp://downloads", tap.dataString)
    }

    @Test
    fun job46_syncCancelsOrphansOnServerAndMarksLocalOnesUnavailable() {
        val email = "sync-" + System.nanoTime() + "@example.com"
        val token = SignIn.account(email, "secret123")
        // Signs the app in as its sign-in screen does: the repository's answer goes to the account manager.
        val accounts = single<AccountManager>("accountManagerProvider")
        val auth = AccountManager::class.java.getDeclaredField("authRepository").apply { isAccessible = true }.get(accounts) as AuthRepository
        // Off the main thread, which the account manager posts to while the test pumps it.
        val signedIn = GlobalScope.async(Dispatchers.IO) { accounts.updateAccount(auth.signIn(SignInUpType.EMAIL, SignInUp(email, "secret123")).data) }
        until("not signed in") { signedIn.isCompleted }
        // The server holds a download that this device no longer has.
        SignIn.call("PUT", "gateway/v1/playback-options/download-consume/101", token, "{}")
        val downloads = single<DownloadRepository>("downloadRepositoryImplProvider")
        val local = runBlocking(Dispatchers.IO) {
            downloads.saveDownload(DownloadItem(state = DownloadState.COMPLETED, pboDownloadId = 9999)).id
        }
        single<DownloadHelper>("downloadHelperProvider").enqueueSyncDownloadsWorker()
        val sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SyncDownloadsWorker.WORK_TAG)
        until("local download still " + states(downloads) + ", " + sync.get() + ", signed in as " + accounts.accountFlow.value.tokenInfo.accountId) { networkUp(); states(downloads)[local] == DownloadState.NOT_AVAILABLE }
        assertEquals("[]", SignIn.call("GET", "gateway/v1/download/api/downloads/device/", token, null).trim())
    }

    /** Tells the registered network callbacks (WorkManager's tracker) that the network is up and validated, as the system would. */
    private fun networkUp() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        for (c in listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
            shadowOf(caps).addCapability(c)
        }
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        for (callback in shadowOf(connectivity).networkCallbacks) {
            callback.onCapabilitiesChanged(connectivity!!.activeNetwork!!, caps)
        }
    }
}
