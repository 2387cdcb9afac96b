// Stand-in: an ads SDK flag; its value starts at the default it is declared with (f reads it).
package com.google.android.gms.internal.ads;

public final class sr<T> {
    public T value;

    public sr(T defaultValue) {
        this.value = defaultValue;
    }

    public T f() {
        return value;
    }
}
