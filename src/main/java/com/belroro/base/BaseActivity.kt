/*
 * Base activity that writes the process token on every state save and, on creation, lets the
 * health check restart the app when the restored state came from a dead process.
 */
package com.belroro.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.belroro.apprestart.ProcessHealth

/**
 * Базовая активити приложения.
 * Перезапускает приложение, если состояние восстановлено после гибели процесса.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    abstract protected val processHealth : ProcessHealth

    protected val simpleName = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        processHealth.restartIfStale(this, savedInstanceState)
    }

    /**
     * Final so subclasses cannot skip writing the token.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        processHealth.saveProcessToken(outState)
        super.onSaveInstanceState(outState)
    }

}
