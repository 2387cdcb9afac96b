// Stand-in: an ads SDK reason that o00 hands to a bd2 (no members are called).
package com.google.android.gms.internal.ads;

public class wr {
}
