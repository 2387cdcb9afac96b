// Stand-in: an ads SDK result (no members are called).
package com.google.android.gms.internal.ads;

public class ct0 {
}
