/*
 * Holds two small integer codes, zzf and zzg, and a bit mask zze that records which of them has
 * been set. B and C store a code as one less than given and set bit 1 or 2. A and z add the one
 * back and give 1 for values they do not know. v and w both return the default instance registered
 * at class load, and t answers numbered requests from the base class.
 */
package com.google.android.gms.internal.ads;

public final class ll extends m62<ll, il> implements r72 {
  private static final ll zzb = new ll();
  private int zzf;
  private int zzg;

  static { m62.n(ll.class, zzb); }

  private int zze;

  public final boolean y() {
    return (zze & 1) != 0;
  }

  /**
   * For example, zzf = 2 gives 3, and zzf = 3 falls to the default and gives 1.
   */
  public final int A() {
    switch (zzf) {
      case 0: return 1;
      case 1: return 2;
      case 2: return 3;
      default: return 1;
    }
  }

  public final boolean x() {
    return (zze & 2) != 0;
  }

  /**
   * zzg = 4 gives 5, while zzg = 3 has no case and gives 1.
   */
  public final int z() {
    switch (zzg) {
      case 0: return 1;
      case 1: return 2;
      case 2: return 3;
      case 4: return 5;
      default: return 1;
    }
  }

  public static ll v() {
    return zzb;
  }

  public static ll w() {
    return zzb;
  }

  public static il u() {
    return (il) zzb.p();
  }

  /** set integer value (zzf kind) */
  public static void B(ll m, int v) {
    // B(m, 3) stores 2, which A later turns back into 3.
    m.zzf = v - 1;
    m.zze |= 1;
  }

  /** set integer value (zzg kind) */
  public static void C(ll m, int v) {
    m.zzg = v - 1;
    m.zze |= 2;
  }

  /**
   * Request 4 gives a new instance, 5 a new il, 6 the default instance, 1 the byte 1, and 3 an a82
   * built from the default instance and a field table; any other request gives null.
   */
  @Override public final Object t(int method, m62 par) {
    switch (method) {
      case 4:
        return new ll();
      case 5:
        return new il(0);
      case 6:
        return zzb;
      case 1:
        return (byte) 1;
      case 3: {
        Object[] fields = {"", "", kl.a, "", jl.a};
        a82 info = new a82(zzb, "", fields);
        return info;
      }
      default:
        return null;
    }
  }
}
