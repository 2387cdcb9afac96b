/*
 * Callback interface that receives a non-null string together with a result object.
 */
package app.util2;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback<T, U> {

    void onResult(@RecentlyNonNull String s, @RecentlyNonNull final s8.f_2 result);
}
