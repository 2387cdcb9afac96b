/*
 * Sends events to the listener set held by tq0 through M0. a sends ib.q, e wraps the error in
 * IndexedCallback(3, ...), and t0 sends only while the ds.y6 setting is true.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

import callbacks.IndexedCallback;

public final class oo0 extends tq0<so0> implements mo0 {
  public oo0(Set<rr0<so0>> set) {
    super(set);
  }

  @Override
  public final void a() {
    M0(ib.q);
  }

  @Override
  public final void e(final cn adError) {
    M0(new IndexedCallback(3, adError));
  }

  @Override
    public final void t0(ct0 result) {
      if(io.d.c.a(ds.y6).booleanValue()){
        M0(new qm0(3, result));
      }
    }
}
