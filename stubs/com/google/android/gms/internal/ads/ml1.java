// Stand-in: the ads SDK's creator of an ll1 from a parcel written by ll1.writeToParcel (parcel.ParcelWriter's layout).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ml1 implements Parcelable.Creator<ll1> {
    @Override
    public ll1 createFromParcel(Parcel in) {
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        int[] values = new int[8];
        String label = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if (field == 5) {
                label = in.readString();
            } else {
                values[field] = in.readInt();
            }
        }
        return new ll1(values[1], values[2], values[3], values[4], label, values[6], values[7]);
    }

    @Override
    public ll1[] newArray(int size) {
        return new ll1[size];
    }
}
