/*
 * Implements SettingsViewModelSplitter, holding enabledLiveData, a MutableSafeLiveData created
 * with true.
 */
package com.belroro.splitters

import com.belroro.utils.MutableSafeLiveData

class SettingsViewModelSplitterImpl : SettingsViewModelSplitter{

    val enabledLiveData = MutableSafeLiveData(true)
}
