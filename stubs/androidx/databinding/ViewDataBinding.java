// Stands in for the data-binding runtime's ViewDataBinding (androidx.databinding): a binding holds its root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Component and local field count are ignored here; the runtime class sizes its field
        // observers from that count.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
