// Stand-in: the SDK's RecentlyNullable marker (only in the SDK's android.jar, not in the androidx.annotation artifact nor in android-all).
package androidx.annotation;

public @interface RecentlyNullable {
}
