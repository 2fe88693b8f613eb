// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// component the generated bindings receive; the app's bindings declare no adapter instances.
package androidx.databinding;

public interface DataBindingComponent {
}
