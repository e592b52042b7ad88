/*
 * Backs a download-settings screen for video quality, the Wi-Fi-only flag, storage behavior and
 * reminder behavior. When created, it loads each setting from the repository into LiveData and
 * records the matching position in the choice lists. Each click handler opens a list dialog with
 * the recorded position preselected. On the positive button, it maps the chosen position back to
 * an enum value, shows it at once through LiveData, and then saves it in a separate coroutine. The
 * selected index fields are shared by the initial load and the handlers, so a dialog always
 * reopens on the last loaded or chosen entry.
 */
package com.belroro.mvvm.settings.downloads

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.collectOnce
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.settings.download.DownloadSettingsRepository
import com.belroro.repositories.settings.download.entities.VideoQuality
import com.belroro.repositories.settings.download.entities.VideoReminderBehavior
import com.belroro.repositories.settings.download.entities.VideoStorageBehavior
import com.belroro.router.SettingsRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsDownloadsViewModel @Inject constructor(
    val router:SettingsRouter,
    val settingsRepository: DownloadSettingsRepository,
    val resReader: ResourceReader,
    val dialogResolver: DialogResolver,
    private val downloadHelper: DownloadHelper
): BaseViewModel() {

  // ── choice lists ─────────────────────────────────────────────────
  val qualityLabels = ArrayList(
      VideoQuality.values()
          .filter { it != VideoQuality.UNKNOWN }
          .map { resReader.getString(resId = it.title) })

  /**
   * Uses the same filter and order as qualityLabels, so position i in both lists describes the
   * same quality; the dialog shows these desc strings as sub-items.
   */
  val qualityValues = ArrayList(
      VideoQuality.values()
          .filter { it != VideoQuality.UNKNOWN }
          .map { resReader.getString(it.desc) })
  /**
   * Lists every value in declaration order, so a dialog position equals the ordinal that
   * onStorageClick indexes with.
   */
  val storageLabels =
      ArrayList(VideoStorageBehavior.values()
          .map{ resReader.getString(resId = it.title) })
  val reminderLabels =
      ArrayList(VideoReminderBehavior.values()
          .map{resReader.getString(resId = it.title)})
  /**
   * These stay 0 until the init coroutine replaces them with the stored settings' positions.
   */
  var selectedQualityIndex = 0
  var selectedStorageIndex = 0
  var selectedReminderIndex = 0
  // ── LiveData ─────────────────────────────────────────────────────
  val qualityLiveData = MutableLiveData<VideoQuality>()
/**
 * Starts at false until the stored Wi-Fi setting is loaded.
 */
val networkSwitchState = MutableSafeLiveData(false)
val storageBehaviorLiveData = MutableLiveData<VideoStorageBehavior>()
val reminderBehaviorLiveData = MutableLiveData<VideoReminderBehavior>()

  /**
   * Reads each setting one after another in a single coroutine. Each index is assigned before its
   * value is posted.
   */
  init { viewModelScope.launch {
      val q = settingsRepository.getVideoQuality()
      // The index is taken in the filtered list so it lines up with qualityLabels.
      selectedQualityIndex = VideoQuality.values().filter { it != VideoQuality.UNKNOWN }.indexOf(q)
      qualityLiveData.postValue(q)
      networkSwitchState.postValue(settingsRepository.isUseWifiNetwork())
      val storageBehavior = settingsRepository.getStorageBehavior()
      selectedStorageIndex = VideoStorageBehavior.values().indexOf(storageBehavior)
      storageBehaviorLiveData.postValue(storageBehavior)
      val reminderBehavior = settingsRepository.getReminderBehavior()
      selectedReminderIndex = VideoReminderBehavior.values().indexOf(reminderBehavior)
      reminderBehaviorLiveData.postValue(reminderBehavior)
  }
  }
  /* quality dialog -------------------------------------------------- */
  fun onQualityClick(){
      dialogResolver.showListDialog(
          items = qualityLabels,
          message = resReader.getString(resId = com.belroro.R.string.choose_video_quality),
          title = resReader.getString(resId = com.belroro.R.string.quality),
          selected = selectedQualityIndex,
          subItems = qualityValues,
          neutral = resReader.getString(resId = com.belroro.R.string.cancel)

      ).collectOnce(viewModelScope) { out ->
          if (out.buttonId == DialogInterface.BUTTON_POSITIVE) {
              // The confirmed row becomes the new preselection for the next time this dialog
              // opens.
              selectedQualityIndex = out.position
              val q = VideoQuality.values()[selectedQualityIndex]
              // Assigning value directly updates observers right away, before the save below has
              // finished.
              qualityLiveData.value = q
              // setQualitySelected runs after setVideoQuality in the same coroutine, so it starts only once
              // the new value is stored.
              viewModelScope.launch { settingsRepository.setVideoQuality(q)
                  settingsRepository.setQualitySelected()
              }
          }
      }
  }

    fun onReminderClick() {
        dialogResolver.showListDialog(
                items = reminderLabels,
                message = resReader.getString(resId = com.belroro.R.string.choose_reminder_behavior),
                title = resReader.getString(resId = com.belroro.R.string.behavior_title),
                selected = selectedReminderIndex,
                subItems = null,
                neutral = resReader.getString(resId = com.belroro.R.string.cancel)
        ).collectOnce(viewModelScope) { out ->
            if (out.buttonId == DialogInterface.BUTTON_POSITIVE) {
                selectedReminderIndex = out.position
                val rb = VideoReminderBehavior.values()[selectedReminderIndex]
                // The screen reflects the choice immediately, while persisting happens in the
                // launched coroutine.
                reminderBehaviorLiveData.value = rb
                viewModelScope.launch { settingsRepository.setReminderBehavior(rb) }
            }
        }
    }

    fun onStorageClick() {
        dialogResolver.showListDialog(
                items = storageLabels,
                message = resReader.getString(resId = com.belroro.R.string.choose_storage_behavior),
                title = resReader.getString(resId = com.belroro.R.string.behavior_title),
                selected = selectedStorageIndex,
                subItems = null,
                neutral = resReader.getString(resId = com.belroro.R.string.cancel)
        ).collectOnce(viewModelScope) { out ->
            if (out.buttonId == DialogInterface.BUTTON_POSITIVE) {
                selectedStorageIndex = out.position
                val sb= VideoStorageBehavior.values()[selectedStorageIndex]
                // Like the other handlers, this updates the UI first and saves afterwards,
                // asynchronously.
                storageBehaviorLiveData.value = sb
                viewModelScope.launch {
                    settingsRepository.setStorageBehavior(sb)
                }
            }
        }
    }


    fun onNetworkSwitchChange(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because this coroutine runs on Dispatchers.IO, off the
            // main thread, where assigning value directly is not allowed.
            networkSwitchState.postValue(enabled)
            settingsRepository.setUseWifiNetwork(enabled)
            // The download worker restarts only after the new setting is saved.
            downloadHelper.startDownloadWorker()
        }
    }

}
