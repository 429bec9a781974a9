/*
 * Finds or adds one o_2 fragment per y_2 fragment manager, with a shared instance held in a_2.a.
 * The method a first asks the manager for the tag, then checks the pending map f. Only when both
 * miss does it remove stray o_2 fragments, add a new one and record it in f. Message 2, posted to
 * the main looper, later drops that f entry, so calls made before it is handled reuse the same
 * instance rather than add a second. handleMessage clears entries from d, f, g or h by message
 * code.
 */
package com.gyf.immersionbar;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import n1.y_2;

public final class n_2 implements Handler.Callback {
    public final String b = f_2.class.getName() + ".";
    public final HashMap d = new HashMap();
    public final HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final HashMap h = new HashMap();
    /**
     * Bound to the main looper with this class as callback, so handleMessage always runs on the
     * main thread whatever thread posts the message.
     */
    public final Handler c = new Handler(Looper.getMainLooper(), this);

    public final o_2 a(y_2 fragmentManager, String tag) {
        o_2 fragment = (o_2) fragmentManager.C(tag);
        if (fragment == null) {
            fragment = (o_2) this.f.get(fragmentManager);
            if (fragment == null) {
                // Remove stale instances left behind without a tag or with a non-unique tag
                for (n1.n_2 existing : fragmentManager.c.f()) {
                    if (existing instanceof o_2) {
                        String existingTag = existing.A;
                        if (existingTag == null) {
                            n1.a_2 transaction = new n1.a_2(fragmentManager);
                            transaction.k(existing);
                            transaction.d();
                        } else if (existingTag.contains(".tag.notOnly.")) {
                            n1.a_2 transaction = new n1.a_2(fragmentManager);
                            transaction.k(existing);
                            transaction.d();
                        }
                    }
                }
                o_2 newFragment = new o_2();
                this.f.put(fragmentManager, newFragment);
                n1.a_2 transaction = new n1.a_2(fragmentManager);
                transaction.g(0, newFragment, tag, 1);
                transaction.d();
                this.c.obtainMessage(2, fragmentManager).sendToTarget();
                return newFragment;
            }
        }
        return fragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Codes 1 to 4 each remove msg.obj from one map and report the message as handled; any
        // other code returns false.
        switch (msg.what) {
            case 1:
                this.d.remove((FragmentManager) msg.obj);
                return true;
            case 2:
                this.f.remove((y_2) msg.obj);
                return true;
            case 3:
                this.g.remove((String) msg.obj);
                return true;
            case 4:
                this.h.remove((String) msg.obj);
                return true;
            default:
                return false;
        }
    }

    public static final class a_2 {
        public static final n_2 a = new n_2();
    }
}
