// Stand-in: the ads SDK's listeners that oo0 passes the mo0 events on to.
package com.google.android.gms.internal.ads;

public interface so0 extends mo0 {
}
