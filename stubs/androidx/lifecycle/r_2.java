// Adapter: the MutableLiveData of androidx.lifecycle under the name the code calls (i = setValue, j = postValue).
package androidx.lifecycle;

public class r_2<T> extends MutableLiveData<T> {
    public void i(T value) {
        setValue(value);
    }

    public void j(T value) {
        postValue(value);
    }
}
