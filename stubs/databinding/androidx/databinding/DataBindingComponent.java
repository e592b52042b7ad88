// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by the
// registry). In the real build the compiler fills this interface with getters for instance binding
// adapters; this app's bindings only pass it through, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
