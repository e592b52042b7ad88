/*
 * Captures the stored config's report URL once, at construction; null without a config.
 */
package com.microsoft.clarity.config

import android.content.Context
import com.microsoft.clarity.store.ClarityConfigStore

internal class ReportUrlHolder(context: Context) {
    val reportUrl: String? = ClarityConfigStore.load(context)?.reportUrl
}
