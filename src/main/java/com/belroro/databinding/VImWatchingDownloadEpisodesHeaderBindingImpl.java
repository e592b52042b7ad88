/*
 * Binds the download-episodes header to its view model: two live values become title text, colors
 * and visibility, and button clicks become view model actions. onFieldChange, setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits and updates only the views they touch. Click listeners carry numeric ids that onClick
 * switches on, and they are wired to buttons only on a full refresh.
 */
package com.belroro.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belroro.R;
import com.belroro.entity.DownloadEntity;
import com.belroro.generated.callback.OnClickListener;
import com.belroro.mvvm.watching.download.episodes.WatchingDownloadEpisodesViewModel;
import com.belroro.utils.MutableSafeLiveData;
import com.belroro.widget.binding.BindingAdapters;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public class VImWatchingDownloadEpisodesHeaderBindingImpl extends VImWatchingDownloadEpisodesHeaderBinding implements OnClickListener.Listener {

    /**
     * Bit 0x1 marks a selectedCount change, 0x2 a selectionMode change, 0x4 a new view model and
     * 0x8 a full refresh. The constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;

    // click callbacks
    @Nullable
    public final OnClickListener selectAllCallback;
    @Nullable
    public final OnClickListener moreCallback;
    @Nullable
    public final OnClickListener backCallback;
    @Nullable
    public final OnClickListener resetCallback;
    @Nullable
    public final OnClickListener deleteCallback;

    public VImWatchingDownloadEpisodesHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps the layout's 10 tagged views into an array by binding index, with no included
        // layouts and no extra id lookups.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, null));
    }

    private VImWatchingDownloadEpisodesHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from field order: slot 1 is back, 6 delete, 5 select-all, 2 reset, 7
        // more and 8 close.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8]);

        // UI
        headerLayout.setTag(null);
        // Slots 3, 4 and 9 hold the title, count and divider. Tags are cleared once the views have
        // been mapped.
        titleText = (TextView) bindings[3];
        titleText.setTag(null);
        countText = (TextView) bindings[4];
        countText.setTag(null);
        divider = (View) bindings[9];
        divider.setTag(null);
        backButton.setTag(null);
        deleteButton.setTag(null);
        selectAllButton.setTag(null);
        resetButton.setTag(null);
        moreButton.setTag(null);
        closeButton.setTag(null);

        setRootTag(view);

        // init click callbacks
        selectAllCallback = new OnClickListener(this, 2);
        // These ids are what onClick switches on; by field name they are 1 back, 2 select-all, 3
        // delete, 4 more and 5 reset.
        moreCallback = new OnClickListener(this, 4);
        backCallback = new OnClickListener(this, 1);
        resetCallback = new OnClickListener(this, 5);
        deleteCallback = new OnClickListener(this, 3);

        invalidateAll();
    }

    /**
     * Each branch needs a view model. Id 1 leaves through the router, 2 clears the selection, 4
     * toggles select-all and 5 opens the update-access dialog.
     */
    @Override
    public final void onClick(View v, int viewId) {
        WatchingDownloadEpisodesViewModel vm;
        switch (viewId) {
            case 1:
                vm = viewModel;
                if (vm != null) {
                    vm.getRouter().openBack();
                }
                break;
            case 2:
                vm = viewModel;
                if (vm != null) {
                    vm.clearSelection();
                }
                break;
            case 3:
                vm = viewModel;
                if (vm != null) {
                    Set selected = vm.getSelectedIds();
                    // Deletion runs only when something is selected; an empty set leaves the list,
                    // the backups and the counters untouched.
                    if (selected.size() > 0) {
                        // keep copies of the downloads and the selection before removing the selected items
                        Iterable downloads = vm.getEntities().getValue();
                        // Rebuilds every download and each of its items through withItems into new
                        // lists, before removeItems changes the entities. Each list is sized to
                        // its source, or to 10 if the source is not a Collection.
                        ArrayList downloadCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(downloads, 10));
                        for (DownloadEntity entity : (Iterable<DownloadEntity>) downloads) {
                            Iterable<DownloadEntity> episodes = (Iterable) entity.getItems();
                            ArrayList episodeCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(episodes, 10));
                            for (DownloadEntity episode : episodes) {
                                episodeCopies.add(episode.withItems(episode.getItems()));
                            }
                            downloadCopies.add(entity.withItems(episodeCopies));
                        }
                        vm.setBackupDownloads(downloadCopies);
                        Set backupSelection = vm.getBackupSelection();
                        backupSelection.clear();
                        backupSelection.addAll(selected);
                        vm.removeItems(selected);
                        // Order matters here: the count is read before the selection is cleared.
                        // With 3 ids selected, deletedCount becomes 3, then selection mode turns
                        // off and selectedCount returns to 0.
                        vm.getDeletedCount().setValue(selected.size());
                        selected.clear();
                        vm.getSelectionMode().setValue(Boolean.FALSE);
                        vm.getSelectedCount().setValue(0);
                    }
                }
                break;
            case 4:
                vm = viewModel;
                if (vm != null) {
                    vm.toggleSelectAll();
                }
                break;
            case 5:
                vm = viewModel;
                if (vm != null) {
                    vm.showUpdateAccessDialog();
                }
                break;
        }
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives while views update
     * sets bits for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlagSnapshot;
        synchronized (this) {
            dirtyFlagSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }

        String v1 = null;
        boolean b1 = false, b3 = false, b4 = false;
        int headerBg = 0;
        Boolean b = null;

        WatchingDownloadEpisodesViewModel vm = viewModel;
        // Each mask joins one value bit with the model and full-refresh bits: 0xd is 0x1|0x4|0x8
        // for selectedCount and 0xe is 0x2|0x4|0x8 for selectionMode.
        if ((dirtyFlagSnapshot & 0xfL) != 0) {
            if ((dirtyFlagSnapshot & 0xdL) != 0) {
                MutableSafeLiveData<Integer> selectedCount = vm != null ? vm.getSelectedCount() : null;
                // Registers the LiveData in slot 0 so that its changes reach onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, selectedCount);

                // A missing value unboxes to 0. A count of 0 gives title "0" and hides it, while 2
                // gives "2" and shows it.
                int s = ViewDataBinding.safeUnbox(selectedCount != null ? selectedCount.getValue() : null);
                v1 = String.valueOf(s);
                b1 = s > 0;
            }

            if ((dirtyFlagSnapshot & 0xeL) != 0) {
                MutableSafeLiveData<Boolean> selectionMode = vm != null ? vm.getSelectionMode() : null;
                updateLiveDataRegistration(1, selectionMode);

                b3 = ViewDataBinding.safeUnbox(selectionMode != null ? selectionMode.getValue() : b);
                if ((dirtyFlagSnapshot & 0xeL) != 0) {
                    dirtyFlagSnapshot |= b3 ? 32 : 16;
                }

                // Selection mode picks the dark background and sets b4 false; otherwise the
                // regular background is used and b4 is true.
                headerBg = b3 ? getColorFromResource(headerLayout, R.color.background_dark) : getColorFromResource(headerLayout, R.color.background);
                b4 = !b3;
            }
        }

        if ((dirtyFlagSnapshot & 0xeL) != 0) {
            // In selection mode the divider and the delete, reset, more and close buttons show,
            // while count, back and select-all hide; outside it the two sets swap.
            headerLayout.setBackground(new ColorDrawable(headerBg));
            BindingAdapters.setVisible(countText, b4);
            BindingAdapters.setVisible(divider, b3);
            BindingAdapters.setVisible(backButton, b4);
            BindingAdapters.setVisible(deleteButton, b3);
            BindingAdapters.setVisible(selectAllButton, b4);
            BindingAdapters.setVisible(resetButton, b3);
            BindingAdapters.setVisible(moreButton, b3);
            BindingAdapters.setVisible(closeButton, b3);
        }

        if ((dirtyFlagSnapshot & 0xdL) != 0) {
            TextViewBindingAdapter.setText(titleText, v1);
            BindingAdapters.setVisible(titleText, b1);
        }

        // Going by the code, back triggers id 1, delete id 3, reset id 2 (clear selection), more
        // id 4 (toggle select-all) and close id 5 (update-access dialog).
        if ((dirtyFlagSnapshot & 0x8L) != 0) {
            backButton.setOnClickListener(backCallback);
            deleteButton.setOnClickListener(deleteCallback);
            resetButton.setOnClickListener(selectAllCallback);
            moreButton.setOnClickListener(moreCallback);
            closeButton.setOnClickListener(resetCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone is enough because every mask includes it; for example, 0x8 & 0xd
            // is 0x8.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 (selectedCount) sets 0x1 and slot 1 (selectionMode) sets 0x2. Only property id 0, a
     * LiveData value change, counts, and returning true asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object vm, int id) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableSafeLiveData<Boolean> h = (MutableSafeLiveData<Boolean>) vm;
            if (id == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L; // generic bit for selectionMode
                }
                return true;
            }
            return false;
        } else {
            MutableSafeLiveData<Integer> h = (MutableSafeLiveData<Integer>) vm;
            if (id == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L; // generic bit for selectedCount
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Sets 0x4 so both values are reread and re-registered from the new model, then notifies
     * property 14 and schedules a rebind.
     */
    @Override
    public final void setViewModel(@Nullable WatchingDownloadEpisodesViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
