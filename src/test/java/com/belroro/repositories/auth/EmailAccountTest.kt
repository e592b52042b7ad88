package com.belroro.repositories.auth

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belroro.compose.auth.Accounts
import com.belroro.compose.settings.profile.profiles.SettingsProfilesViewModel
import com.belroro.managers.auth.AuthType
import com.belroro.repositories.models.SignInUp
import com.belroro.repositories.source.network.exceptions.AuthException
import com.belroro.start.Screen
import com.belroro.start.StubServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 9 below the screens: e-mail sign-up and sign-in through the app's AccountManager (from the
 * Hilt graph, as a settings view model gets it), its EmailAuth and AuthRepositoryImpl, against the
 * stub server.
 */
@RunWith(RobolectricTestRunner::class)
class EmailAccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    /** Sign-up signs the new account in; after sign-out a wrong password is refused with the server's reason, the right one signs in again. */
    @Test
    fun signUpThenSignIn() {
        val activity = Screen.launch(null, Duration.ofSeconds(1)) as ViewModelStoreOwner
        val manager = ViewModelProvider(activity).get(SettingsProfilesViewModel::class.java).accountManager
        val auth = manager.selectAuthStrategy(AuthType.EMAIL)
        val email = Accounts.newEmail()

        await { auth.signUp(SignInUp.signUp(email, "secret123")) }
        val account = manager.accountFlow.value
        assertTrue(account.toString(), account.token.isNotEmpty() && Accounts.exists(email))

        await { manager.logout() }
        val refused = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { manager.errorEvent.first() }
        await { auth.signIn(SignInUp.signInByEmail(email, "wrong"), null) }
        val error = await(refused)
        assertEquals(error.toString(), "passwordNotAccept", (error as AuthException).details?.reason)
        assertTrue(manager.accountFlow.value.token.isEmpty())

        await { auth.signIn(SignInUp.signInByEmail(email, "secret123"), null) }
        assertEquals(account.tokenInfo.accountId, manager.accountFlow.value.tokenInfo.accountId)
    }

    /** Runs the call off the main thread while the main looper turns (the app hands results back there). */
    private fun await(call: suspend () -> Unit) {
        await(CoroutineScope(Dispatchers.IO).async { call() })
    }

    private fun <T> await(job: Deferred<T>): T {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (job.isActive && System.nanoTime() < end) {
            Screen.pump(Duration.ofMillis(100))
        }
        assertTrue("no answer in 20 s", job.isCompleted)
        return runBlocking { job.await() }
    }
}
