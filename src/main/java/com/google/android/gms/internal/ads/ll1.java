/*
 * A Parcelable value holding a kl1 constant with its ordinal, three sizes, a label, and close-rule
 * and flag codes. One constructor works from a Context and strings, the other from plain ints.
 * writeToParcel writes seven numbered fields inside a header. The Context, the kl1 constant itself
 * and z are not written; the ordinal r and the index x carry them.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class ll1 extends ParcelableBase {
  public final Context q;
  public final kl1 s;
  public final int t;
  public final int u;
  public final int v;
  public final String w;
  public final int z;
  public final int x;
  public final int y;
  public final int r;

  public ll1(Context context, kl1 theme, int minWidth, int minHeight, int maxHeight, String label, String closeRule, String event) {
    kl1.values();
    this.q = context;
    int ord = theme.ordinal();
    this.r = ord;
    this.s = theme;
    this.t = minWidth;
    this.u = minHeight;
    this.v = maxHeight;
    this.w = label;
    // "oldest" gives z = 1 and x = 0; any other value, null included, gives z = 2 and x = 1.
    this.z = "oldest".equals(closeRule) ? 1 : (("".equals(closeRule) || !"".equals(closeRule)) ? 2 : 3);
    this.x = this.z - 1;
    "onAdClosed".equals(event);
    this.y = 0;
  }

  public ll1(int ord, int minWidth, int minHeight, int maxHeight, String label, int closeRule, int flags) {
    kl1[] values = kl1.values();
    int[] flagValues = {1};
    this.q = null;
    this.r = ord;
    // ord indexes kl1.values(), so an ordinal outside it throws ArrayIndexOutOfBoundsException.
    this.s = values[ord];
    this.t = minWidth;
    this.u = minHeight;
    this.v = maxHeight;
    this.w = label;
    // closeRule indexes {1, 2, 3}, so z = closeRule + 1 and x keeps the index itself; values
    // outside 0 to 2 throw.
    this.z = (new int[]{1, 2, 3})[closeRule];
    this.x = closeRule;
    this.y = flags;
    // Index lookup rejects out-of-range flags.
    int flagValue = flagValues[flags];
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned position is handed to finishHeader once all fields are written.
    int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeInt(parcel, 1, this.r);
    ParcelWriter.writeInt(parcel, 2, this.t);
    ParcelWriter.writeInt(parcel, 3, this.u);
    ParcelWriter.writeInt(parcel, 4, this.v);
    ParcelWriter.writeString(parcel, 5, this.w);
    ParcelWriter.writeInt(parcel, 6, this.x);
    ParcelWriter.writeInt(parcel, 7, this.y);
    ParcelWriter.finishHeader(parcel, header);
  }

  public static final Parcelable.Creator<ll1> CREATOR = new ml1();
}
