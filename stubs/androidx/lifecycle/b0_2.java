// Stand-in: the lifecycle library's initializer lambda that ViewModelInitializer takes (r is its one instance): each call builds a new view model.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;
import viewmodel.CreationExtras;

public final class b0_2 implements Function1<CreationExtras, f0_2> {
    public static final b0_2 r = new b0_2();

    @Override
    public f0_2 invoke(CreationExtras extras) {
        return new f0_2();
    }
}
