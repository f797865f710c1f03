// Stand-in for the data binding runtime (not served at the API the binding classes use): the
// component interface that generated bindings take; this app declares no binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
