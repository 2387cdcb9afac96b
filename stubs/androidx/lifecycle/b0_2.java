// Stand-in: the lifecycle library's initializer lambda that ViewModelInitializer takes (r is its one instance): each call builds a new view model.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;
import viewmodel.CreationExtras;

public final class b0_2 implements Function1<CreationExtras, ViewModel> {
    public static final b0_2 r = new b0_2();

    @Override
    public ViewModel invoke(CreationExtras extras) {
        return new ViewModel() {
        };
    }
}
