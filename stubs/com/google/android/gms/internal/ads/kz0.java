// Stand-in: the ads SDK's configuration that l11 keeps.
package com.google.android.gms.internal.ads;

public final class kz0 {
}
