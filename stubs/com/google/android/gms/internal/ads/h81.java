// Stand-in: an ads SDK interface that o00 implements (no members are called).
package com.google.android.gms.internal.ads;

public interface h81 {
}
