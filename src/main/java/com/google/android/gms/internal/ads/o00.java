/*
 * Implements several callback interfaces in one object: q is a kind tag, and r and s are untyped
 * slots whose meaning depends on the constructor used. Each interface method casts r and s to the
 * types it expects, so it must be called on an instance built with matching contents. Only e
 * branches on q.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class o00 implements t90, dg, ne0, sq0,h81{
  public final int q;
  public Object r;
  public Object s;

  public o00() {
      this.q = 4;
  }

  /**
   * Kind 0 stores the future in r and the engine in s, the reverse of the argument order.
   */
  public o00(a00 engine, s90 future){
        this.q = 0;
        this.r = future;
        this.s = engine;
  }

  public o00(int kind, Object first, Object second){
        this.q = kind;
        this.r = first;
        this.s = second;
  }

  @Override
  public final void L(boolean success) {
    // Expects r to hold an rv0 and s a Map; the message it builds is handed to the validator's b.
    rv0 validator = (rv0)this.r;
    Map params = (Map)this.s;
    validator.getClass();
    HashMap message = new HashMap();
    message.put("messageType", "validatorHtmlLoaded");
    message.put("", (String)params.get(""));
    validator.b.c(message);
  }

  @Override
  public final eg zza_2() {
        sb0 owner = (sb0)this.r;
        dg outer = (dg)this.s;
        return new ob0(
            owner.s,
            outer.zza_2(),
            owner.G,
            owner.H,
            owner,
            new k7_2(owner));
  }

  /**
   * Expects the kind 0 layout: fails the future in r with an i00, then calls h on the engine in s.
   */
  @Override
  public final void zza_3() {
        ((s90)this.r).b(new i00("Unable to obtain a JavascriptEngine."));
        ((a00)this.s).h();
  }

  @Override
  public final void e(Object target) {
  // Kind 3 reads r as a gm1 and s as a Throwable and passes them to a tm1 target. Every other kind
  // reads s as a wr and passes it to the target's k.
  switch(this.q){
      case 3: {
        gm1 pair = (gm1) this.r;
        Throwable error = (Throwable) this.s;
        tm1 listener = (tm1) target;
        pm1 receiver = (pm1) pair.q;
        listener.r(receiver, pair.r, error);
        break;
      }
      default: {
        wr reason = (wr)this.s;
        ((bd2)target).k(reason);
      }
    }
  }
}
