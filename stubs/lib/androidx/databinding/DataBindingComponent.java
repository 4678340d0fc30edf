// Stand-in for androidx.databinding (not served in any registry): the component a binding is built with.
package androidx.databinding;

public interface DataBindingComponent {
}
