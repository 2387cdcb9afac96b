// Stand-in: the data binding runtime's mapper from a bound view to its binding (the runtime is not served).
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }

    public abstract ViewDataBinding b(DataBindingComponent component, View view);
}
