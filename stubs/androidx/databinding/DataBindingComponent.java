// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime): the type the
// binding classes pass around. This app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
