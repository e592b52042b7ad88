package valvovia

import androidx.lifecycle.ViewModelProvider

/** The callers' name for androidx ViewModelProvider.Factory. */
typealias ViewModelProviderFactory = ViewModelProvider.Factory
