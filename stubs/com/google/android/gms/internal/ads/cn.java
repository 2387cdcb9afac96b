// Stand-in: the ads SDK's ad error (no members are called).
package com.google.android.gms.internal.ads;

public class cn {
}
