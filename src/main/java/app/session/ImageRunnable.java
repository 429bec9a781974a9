/*
 * Runs one of four deferred jobs chosen by kind, each using the two stored objects. Kind 0 has a
 * session host's stub dispatch command 9 for a client. Kinds 1 and 2 and any other kind pass the
 * two objects, cast to their expected types, to static methods elsewhere.
 */
package app.session;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public final class ImageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;

    public ImageRunnable(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SessionHost owner = (SessionHost) this.target;
                Session.ClientInfo request = (Session.ClientInfo) this.source;
                SessionStub dispatcher = owner.stub;
                dispatcher.getClass();
                // The dispatch uses Integer.MIN_VALUE as its sequence number and wraps a
                // SwitchingAdapter of kind 1; getClass above throws first if the stub is null.
                dispatcher.dispatch(request, Integer.MIN_VALUE, 9, SessionStub.wrap(new SwitchingAdapter(1)));
                return;
            case 1:
                com.applovin.impl.adview.a_2.q((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.source);
                return;
            case 2:
                com.applovin.impl.sdk.j_2.q((com.applovin.impl.sdk.j_2) this.target,
                        (AppLovinSdk.SdkInitializationListener) this.source);
                return;
            default:
                ImageViewUtils.b((Uri) this.target, (ImageView) this.source);
                return;
        }
    }
}
