// Library-internal lambdas merged by R8 (Braze, ExoPlayer and Glide internals: kinds 0 to 17 of
// MainThreadTask), moved here from MainThreadTask and kept out of the build.
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import bo.app.b2;
import bo.app.g3_2;
import bo.app.l3_2;
import bo.app.p3_2;
import bo.app.x_2;

import com.appboy.Appboy;
import com.appboy.events.IEventSubscriber;
import com.appboy.events.IValueCallback;
import com.appboy.lrucache.AppboyLruImageLoader;
import com.appboy.ui.AppboyContentCardsFragment;
import com.appboy.ui.inappmessage.views.AppboyInAppMessageImmersiveBaseView;

import app.grid.item2.GridItem;
import app.belletix.InstagramDataMapper;

import connection.ConnectionState;

import i8.y_2;

import image.load.BitmapImageTarget;
import image.load.GpuFilterTransformation;
import image.load.ImageLoadListener;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import la.unum.design.core.ui.preview.GridItemPreview;

import r7.w_2;

import s6.j0_2;
import s6.k0_2;
import s6.l0_2;
import s6.m_2;
import s6.p_2;
import s6.s;
import s6.s0_2;
import s6.u0_2;
import s6.u_2;

import z6.v_2;

/**
 * Runs one of eighteen actions chosen by kind, with target and payload as its two arguments; each
 * constructor fixes the kind for its parameter types, and run() casts both fields back to those
 * types.
 */
public final class MainThreadTaskLibraryKinds implements Runnable {

    /**
     * Values 0 to 17 are used; the switch has no default, so any other value makes run() do
     * nothing.
     */
    public final int kind;
    /**
     * Stored as Object, so the only link between these fields and the casts in run() is the
     * constructor that set kind.
     */
    public final Object target;
    public final Object payload;

    /**
     * Creates a task that delivers an event to a subscriber.
     *
     * @param subscriber the subscriber the event is delivered to
     * @param eventData  the event payload to dispatch
     */
    public MainThreadTaskLibraryKinds(IEventSubscriber subscriber, Object eventData) {
        this.kind = 3;
        this.target = subscriber;
        this.payload = eventData;
    }

    public MainThreadTaskLibraryKinds(AppboyLruImageLoader.c loaderTask, Bitmap bitmap) {
        this.kind = 6;
        this.target = loaderTask;
        this.payload = bitmap;
    }

    /**
     * The list is the target here, not a player; run() passes it and the notification to p_2.O.
     */
    public MainThreadTaskLibraryKinds(CopyOnWriteArrayList copyOnWriteArrayList, s6.d_2.b_2 notification) {
        this.kind = 9;
        this.target = copyOnWriteArrayList;
        this.payload = notification;
    }

    public MainThreadTaskLibraryKinds(l3_2 imageCache, g3_2 inAppMessage) {
        this.kind = 0;
        this.target = imageCache;
        this.payload = inAppMessage;
    }

    public MainThreadTaskLibraryKinds(f8.f_2 owner, SurfaceTexture surfaceTexture) {
        this.kind = 14;
        this.target = owner;
        this.payload = surfaceTexture;
    }

    public MainThreadTaskLibraryKinds(u6.l_2.a_2 dispatcher, u_2 item) {
        this.kind = 12;
        this.target = dispatcher;
        this.payload = item;
    }

    public MainThreadTaskLibraryKinds(AppboyInAppMessageImmersiveBaseView appboyInAppMessageImmersiveBaseView, View view) {
        this.kind = 8;
        this.target = appboyInAppMessageImmersiveBaseView;
        this.payload = view;
    }

    public MainThreadTaskLibraryKinds(Appboy appboy, IValueCallback callback) {
        this.kind = 4;
        this.target = appboy;
        this.payload = callback;
    }

    public MainThreadTaskLibraryKinds(AppboyContentCardsFragment appboyContentCardsFragment, Bundle bundle) {
        this.kind = 7;
        this.target = appboyContentCardsFragment;
        this.payload = bundle;
    }

    public MainThreadTaskLibraryKinds(com.google.android.exoplayer2.video.d_2.a_2 dispatcher, Surface surface) {
        this.kind = 16;
        this.target = dispatcher;
        this.payload = surface;
    }

    /**
     * Two constructors take a p3_2, and the second argument's type picks the kind: b2 gives 1 and
     * List gives 2.
     */
    public MainThreadTaskLibraryKinds(p3_2 triggerManager, b2 request) {
        this.kind = 1;
        this.target = triggerManager;
        this.payload = request;
    }

    public MainThreadTaskLibraryKinds(p3_2 triggerManager, List items) {
        this.kind = 2;
        this.target = triggerManager;
        this.payload = items;
    }

    public MainThreadTaskLibraryKinds(s internal, k0_2 message) {
        this.kind = 11;
        this.target = internal;
        this.payload = message;
    }

    public MainThreadTaskLibraryKinds(g8.i_2.a_2 handler, g8.i_2 item) {
        this.kind = 15;
        this.target = handler;
        this.payload = item;
    }

    public MainThreadTaskLibraryKinds(w_2 loader, v_2 info) {
        this.kind = 13;
        this.target = loader;
        this.payload = info;
    }

    /**
     * Same target type as the Surface constructor above, but a u_2 payload selects kind 17 instead
     * of 16.
     */
    public MainThreadTaskLibraryKinds(com.google.android.exoplayer2.video.d_2.a_2 dispatcher, u_2 item) {
        this.kind = 17;
        this.target = dispatcher;
        this.payload = item;
    }

    /**
     * The target is the player itself, and under kind 10 run() updates its fields directly.
     */
    public MainThreadTaskLibraryKinds(p_2 player, s.d_2 update) {
        this.kind = 10;
        this.target = player;
        this.payload = update;
    }

    /**
     * Like the IValueCallback constructor this one takes an Appboy, but a Context payload selects
     * kind 5 rather than 4.
     */
    public MainThreadTaskLibraryKinds(Appboy appboy, Context context) {
        this.kind = 5;
        this.target = appboy;
        this.payload = context;
    }

    @Override
    public final void run() {
        // Most kinds pass the cast fields straight to a library method; kinds 10, 11, 13 and 14
        // carry their own steps.
        switch (kind) {
            case 0:
                l3_2.l((l3_2) target, (g3_2) payload);
                break;
            case 1:
                p3_2.b((p3_2) target, (b2) payload);
                break;
            case 2:
                p3_2.c((p3_2) target, (List) payload);
                break;
            case 3:
                // The event payload goes through as Object, with no cast.
                x_2.a((IEventSubscriber) target, payload);
                break;
            case 4:
                Appboy.G((Appboy) target, (IValueCallback) payload);
                break;
            case 5:
                Appboy.H((Appboy) target, (Context) payload);
                break;
            case 6:
                AppboyLruImageLoader.c.a((AppboyLruImageLoader.c) target, (Bitmap) payload);
                break;
            case 7:
                AppboyContentCardsFragment.L((AppboyContentCardsFragment) target, (Bundle) payload);
                break;
            case 8:
                AppboyInAppMessageImmersiveBaseView.a((AppboyInAppMessageImmersiveBaseView) target, (View) payload);
                break;
            case 9:
                p_2.O((CopyOnWriteArrayList) target, (s6.d_2.b_2) payload);
                break;
            case 10: {
                p_2 player = (p_2) target;
                s.d_2 update = (s.d_2) payload;
                // Kind 10 counts player.t down by update.c and applies the update only when t
                // reaches 0. With t = 2 and two updates of c = 1, the first leaves t = 1 and
                // returns; the second reaches 0 and calls U.
                player.t -= update.c;
                // The u, v and w fields are set even when t stays above 0, so an earlier update's
                // flags reach the U call of the update that completes the count.
                if (update.d) {
                    player.u = true;
                    player.v = update.e;
                }
                if (update.f) {
                    player.w = update.g;
                }
                if (player.t == 0) {
                    u0_2 content = update.b.a;
                    // z and A are reset to -1 and 0 only when player.y.a.q() is false and the new
                    // content's q() is true.
                    if (!player.y.a.q() && content.q()) {
                        player.z = -1;
                        player.A = 0L;
                    }
                    if (!content.q()) {
                        List list = Arrays.asList(((l0_2) content).i);
                        // content.i must have one entry per element of player.l, which i8.a_2.g
                        // checks, because entry i is written into l.get(i).b.
                        i8.a_2.g(list.size() == player.l.size());
                        for (int i = 0; i < list.size(); i++) {
                            player.l.get(i).b = (u0_2) list.get(i);
                        }
                    }
                    // u is read and cleared before U runs, so its value applies to this one call
                    // only.
                    boolean z = player.u;
                    player.u = false;
                    player.U(update.b, z, player.v, 1, player.w, false);
                }
                return;
            }
            case 11: {
                s internal = (s) target;
                k0_2 message = (k0_2) payload;
                // An m_2 thrown by internal.d is logged under the ExoPlayerImplInternal tag and
                // rethrown wrapped in a RuntimeException, so it still leaves run().
                try {
                    internal.d(message);
                    return;
                } catch (m_2 e) {
                    i8.l_2.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 12: {
                u6.l_2.a_2 dispatcher = (u6.l_2.a_2) target;
                u_2 item = (u_2) payload;
                int i = y_2.a;
                // Kinds 12, 16 and 17 each forward the payload to the dispatcher's b field: p for
                // kind 12, t for a Surface in kind 16 and q for a u_2 in kind 17.
                dispatcher.b.p(item);
                break;
            }
            case 13: {
                w_2 loader = (w_2) target;
                v_2 info = (v_2) payload;
                // Kind 13 stores info in loader.y only when loader.r is null; otherwise it stores
                // a v_2.b_2 built from -9223372036854775807L and 0.
                loader.y = loader.r == null ? info : new v_2.b_2(-9223372036854775807L, 0L);
                loader.z = info.i();
                // A is true only when loader.F and info.i() both equal -9223372036854775807L, and
                // B follows it: 7 when A is true, 1 when it is false.
                boolean z = loader.F == -9223372036854775807L && info.i() == -9223372036854775807L;
                loader.A = z;
                int i = z ? 7 : 1;
                loader.B = i;
                ((r7.x_2) loader.g).t(loader.z, info.d(), loader.A);
                // x() is called only while loader.v is false; either way the branch ends here.
                if (!loader.v) {
                    loader.x();
                    break;
                }
                break;
            }
            case 14: {
                f8.f_2 owner = (f8.f_2) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // Kind 14 saves the old texture and surface before replacing them and hands the
                // new Surface to the listener when owner.i is set. Only after that does it release
                // the old pair, so the listener receives the new surface first.
                SurfaceTexture surfaceTexture2 = owner.g;
                Surface surface = owner.h;
                owner.g = surfaceTexture;
                owner.h = new Surface(surfaceTexture);
                j0_2.c listener = owner.i;
                if (listener != null) {
                    ((s0_2) listener).V(owner.h);
                }
                // Each old value is released only if one was set.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    break;
                }
                break;
            }
            case 15: {
                g8.i_2 item = (g8.i_2) payload;
                g8.i_2.a_2 handler = (g8.i_2.a_2) target;
                g8.i_2.a_2 shared = g8.i_2.a_2.c;
                handler.b(item);
                break;
            }
            case 16: {
                com.google.android.exoplayer2.video.d_2.a_2 dispatcher = (com.google.android.exoplayer2.video.d_2.a_2) target;
                Surface surface2 = (Surface) payload;
                int i2 = y_2.a;
                dispatcher.b.t(surface2);
                break;
            }
            case 17: {
                com.google.android.exoplayer2.video.d_2.a_2 dispatcher = (com.google.android.exoplayer2.video.d_2.a_2) target;
                u_2 item = (u_2) payload;
                int i3 = y_2.a;
                dispatcher.b.q(item);
                break;
            }
        }
    }
}
