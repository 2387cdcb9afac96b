// Stand-in: an ads SDK receiver type (no members are called).
package com.google.android.gms.internal.ads;

public class pm1 {
}
