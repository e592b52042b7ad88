package com.belroro.mvvm.settings.downloads

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belroro.dialogs.DialogResolver
import com.belroro.extensions.observeOnce
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.settings.SettingsRepository
import com.belroro.repositories.settings.VideoQuality
import com.belroro.repositories.settings.VideoReminderBehavior
import com.belroro.repositories.settings.VideoStorageBehavior
import com.belroro.router.SettingsRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.ResourceReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsDownloadsViewModel @Inject constructor(
    val router:SettingsRouter,
    val settingsRepository: SettingsRepository,
    val resReader: ResourceReader,
    val dialogResolver: DialogResolver,
    private val downloadHelper: DownloadHelper
): BaseViewModel() {

  // ── choice lists ─────────────────────────────────────────────────
  val qualityLabels = ArrayList(
      VideoQuality.values()
          .filter { it != VideoQuality.UNKNOWN }
          .map { resReader.getString(resId = it.getLabelResId()) })

  /**
   * Uses the same filter and order as qualityLabels, so entry i of both lists describes one
   * quality. The dialog shows it as the pre-description beside each label.
   */
  val qualityValues = ArrayList(
      VideoQuality.values()
          .filter { it != VideoQuality.UNKNOWN }
          .map { resReader.getString(it.getValueResId()) })
  val storageLabels =
      ArrayList(VideoStorageBehavior.values()
          .map{ resReader.getString(resId = it.getLabelResId()) })
  val reminderLabels =
      ArrayList(VideoReminderBehavior.values()
          .map{resReader.getString(resId = it.getLabelResId())})
  /**
   * The current choice's position, passed to the dialog as its preselected entry.
   */
  var selectedQualityIndex = 0
  var selectedStorageIndex = 0
  var selectedReminderIndex = 0
  // ── LiveData ─────────────────────────────────────────────────────
  val qualityLiveData = MutableLiveData<VideoQuality>()
val networkSwitchState = MutableSafeLiveData(false)
val storageBehaviorLiveData = MutableLiveData<VideoStorageBehavior>()
val reminderBehaviorLiveData = MutableLiveData<VideoReminderBehavior>()

  /**
   * The repository reads are suspend calls, so they run in viewModelScope and are posted. Until
   * they finish, the nullable LiveData fields hold no value and every selected index stays 0.
   */
  init { viewModelScope.launch {
      val q = settingsRepository.getQuality()
      // The index is taken in the list without UNKNOWN, so it lines up with qualityLabels and
      // qualityValues. If q is not in that list, indexOf gives -1.
      selectedQualityIndex = VideoQuality.values().filter { it != VideoQuality.UNKNOWN }.indexOf(q)
      qualityLiveData.postValue(q)
      networkSwitchState.postValue(settingsRepository.getNetworkEnabled())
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
      // observeOnce takes a single result from this dialog. Only BUTTON_POSITIVE changes anything;
      // any other result keeps the previous choice.
      observeOnce(

          dialogResolver.showChoiceDialog(
          label=qualityLabels,
          hint = resReader.getString(resId = com.belroro.R.string.choose_video_quality),
          title = resReader.getString(resId = com.belroro.R.string.quality),
          quantity = selectedQualityIndex,
          preDescription = qualityValues,
          actionText = resReader.getString(resId = com.belroro.R.string.cancel),
          radioList = false,
          revert = false

      )) { out ->
          if (out.resultCode == DialogInterface.BUTTON_POSITIVE) {
              selectedQualityIndex = out.position
              val q = VideoQuality.values()[selectedQualityIndex]
              qualityLiveData.value = q
              // applyQuality runs after setQuality in the same coroutine, so it starts only once
              // the new value is stored.
              viewModelScope.launch { settingsRepository.setQuality(q) 
                  settingsRepository.applyQuality()
              }
          }
      }
  }

    fun onReminderClick() {
        observeOnce(
            dialogResolver.showChoiceDialog(
                label = reminderLabels,
                hint = resReader.getString(resId = com.belroro.R.string.choose_reminder_behavior),
                title = resReader.getString(resId = com.belroro.R.string.behavior_title),
                quantity = selectedReminderIndex,
                preDescription = null,
                actionText = resReader.getString(resId = com.belroro.R.string.cancel),
                radioList = false,
                revert = false
            )
        ) { out ->
            if (out.resultCode == DialogInterface.BUTTON_POSITIVE) {
                // reminderLabels lists every VideoReminderBehavior in values() order, so the
                // chosen position indexes values() directly.
                selectedReminderIndex = out.position
                val rb = VideoReminderBehavior.values()[selectedReminderIndex]
                reminderBehaviorLiveData.value = rb
                viewModelScope.launch { settingsRepository.setReminderBehavior(rb) }
            }
        }
    }

    fun onStorageClick() {
        observeOnce(
            dialogResolver.showChoiceDialog(
                label = storageLabels,
                hint = resReader.getString(resId = com.belroro.R.string.choose_storage_behavior),
                title = resReader.getString(resId = com.belroro.R.string.behavior_title),
                quantity = selectedStorageIndex,
                preDescription = null,
                actionText = resReader.getString(resId = com.belroro.R.string.cancel),
                radioList = false,
                revert = false
            )
        ) { out ->
            if (out.resultCode == DialogInterface.BUTTON_POSITIVE) {
                // storageLabels lists every VideoStorageBehavior in values() order, so the chosen
                // position indexes values() directly.
                selectedStorageIndex = out.position
                val sb= VideoStorageBehavior.values()[selectedStorageIndex]
                storageBehaviorLiveData.value = sb
                viewModelScope.launch {
                    settingsRepository.setStorageBehavior(sb)
                }
            }
        }
    }


    fun onNetworkSwitchChange(enabled: Boolean) {
        // This runs on Dispatchers.IO, so the switch state is published with postValue, not by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            networkSwitchState.postValue(enabled)
            settingsRepository.setNetworkSwitch(enabled)
            // Downloads restart and the queue refreshes only after the new setting is saved.
            downloadHelper.restartDownloads(true)
            downloadHelper.refreshQueue()
        }
    }

}
