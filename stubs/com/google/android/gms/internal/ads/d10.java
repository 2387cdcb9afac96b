// Stand-in: the ads SDK's adapter creator (no members are called).
package com.google.android.gms.internal.ads;

public final class d10 {
}
