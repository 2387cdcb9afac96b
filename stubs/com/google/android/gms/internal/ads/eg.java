// Stand-in: an ads SDK type that dg supplies (no members are called).
package com.google.android.gms.internal.ads;

public interface eg {
}
