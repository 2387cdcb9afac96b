// Stand-in: the lifecycle library's ViewModelProvider, only its Factory (a_2: a = create(Class), b = create(Class, extras)) as InitializerViewModelFactory implements it.
package androidx.lifecycle;

import viewmodel.MutableExtras;

public final class g0_2 {
    private g0_2() {
    }

    public interface a_2 {
        ViewModel a(Class modelClass);

        ViewModel b(Class modelClass, MutableExtras extras);
    }
}
