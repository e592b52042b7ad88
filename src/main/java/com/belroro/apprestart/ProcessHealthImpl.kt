/*
 * Detects process death by saving a random per-process token in the activity state bundle and
 * comparing it on restore; a different token means the state outlived its process, so the app is
 * relaunched.
 */
package com.belroro.apprestart

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.belroro.base.BaseActivity
import javax.inject.Inject

class ProcessHealthImpl @Inject constructor() : ProcessHealth {
    override fun restartIfStale(activity: BaseActivity<*>, savedInstanceState: Bundle?) : Boolean {
        val token = savedInstanceState?.getString("PROCESS_TOKEN")
        // A null token means there is no saved state, so only a present, different token triggers
        // a restart.
        if(token != null && token != processToken) {
            restartApp(activity)
            return true
        }
        return false
    }
    override fun saveProcessToken(outState: Bundle) {
        outState.putString("PROCESS_TOKEN", processToken)
    }

    fun restartApp(activity: AppCompatActivity) {
        val i: Intent? = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        i?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(i)
        // The process is killed after the launch intent is sent, so the new task starts in a fresh
        // process.
        Process.killProcess(Process.myPid())
    }

    companion object {
        /** Токен текущего процесса; после пересоздания процесса он отличается от сохранённого. */
        private val processToken: String = java.util.UUID.randomUUID().toString()
    }
}
