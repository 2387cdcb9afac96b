// Stand-in: the ads SDK's protobuf-lite message interface.
package com.google.android.gms.internal.ads;

public interface r72 {
}
