package com.belroro.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public interface Listener {
    }
    public final com.belroro.databinding.ActMainBindingImpl binding;

    public OnClickListener(com.belroro.databinding.ActMainBindingImpl binding) {
         this.binding = binding;
    }

    @Override
    public final void onClick(android.view.View view) {
        // mViewModel may be unbound, and the click is then ignored. Otherwise it switches to tab
        // index 1.
        com.belroro.mvvm.main.MainViewModel viewModel = binding.mViewModel;
        if (viewModel != null) {
            viewModel.tabSwitcher.switchTo(1);
            viewModel.hasActiveDownloads.k(Boolean.FALSE);
        }
    }
}
