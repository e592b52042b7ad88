package com.belroro.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the status, progress and percent views of the download state bar. All three are non-null
 * and fixed at construction.
 */
public final class VDownloadStateBarBinding implements ViewBinding {

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView percentText;

    /**
     * The two TextViews sit on either side of the ProgressBar, so swapping statusText and
     * percentText still compiles.
     */
    public VDownloadStateBarBinding(@NonNull final TextView statusText,
            @NonNull final ProgressBar progressBar, @NonNull final TextView percentText) {
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

}
