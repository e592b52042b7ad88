package com.belroro.databinding;

import androidx.viewbinding.ViewBinding;

public final class VDownloadNotificationBinding implements ViewBinding {
}
