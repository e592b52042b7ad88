// Stand-in for androidx.databinding.library.baseAdapters.R (resources of databinding-adapters, not
// served by the registry). The only id used is the view tag key that holds a view's binding; the
// app declares the same id (src/main/res/values/ids.xml), so this points at it.
package androidx.databinding.library.baseAdapters;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int dataBinding = com.belroro.R.id.dataBinding;
    }
}
