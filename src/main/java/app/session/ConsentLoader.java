/*
 * Acts as one shared callback object for several unrelated interfaces. Each callback method casts
 * the same two fields, owner and info, to the types that method expects. An instance is therefore
 * only usable through the callback whose types match what was passed to the constructor; any other
 * callback would fail its casts.
 */
package app.session;

import com.applovin.impl.cc_2;
import com.applovin.impl.dc_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.kb_2;
import com.applovin.impl.nh_2;
import com.applovin.impl.un;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.obrenia.music.ui.activity.HomeActivity;

import app.ui.callbacks.ConsentDismissListener;
import state.ObservableValue;
import util.Consumer;

public final class ConsentLoader implements Consumer, gc_2.a_2, dc_2.a_2, ConsentInformation.OnConsentInfoUpdateSuccessListener {
   public final Object owner;
   public final Object info;

   public ConsentLoader(Object owner, Object info) {
      this.owner = owner;
      this.info = info;
   }

   @Override
   public void accept(Object target) {
      // In this role, owner is a SessionStub and info is the client that went away.
      SessionStub stub = (SessionStub)this.owner;
      Session.ClientInfo client = (Session.ClientInfo)this.info;
      BaseSessionImpl impl = (BaseSessionImpl)stub.implRef.get();
      // The stub holds its session only through implRef. A missing session or one already released
      // is ignored, so a late callback does no work.
      if (impl != null && !impl.isReleased()) {
         impl.onDisconnected(client, false);
      }

   }

   @Override
   public void onConsentInfoUpdateSuccess() {
      // In this role, owner is the activity and info is the consent state that was just refreshed.
      HomeActivity activity = (HomeActivity)this.owner;
      ConsentInformation consentInfo = (ConsentInformation)this.info;
      ObservableValue<Boolean> pendingFlag = HomeActivity.sPendingFlag;
      // The form is shown only when the consent SDK says it is required. ConsentDismissListener
      // receives the consent state for when the form closes.
      UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(consentInfo));
   }

   @Override
   public void a(kb_2 source, cc_2 result) {
      un.a((un)this.owner, (com.applovin.impl.sdk.j_2)this.info, source, result);
   }

   @Override
   public void a(Object ad) {
      com.applovin.impl.r0_2.s((com.applovin.impl.s0_2.a_2)this.owner, (nh_2)this.info, (com.applovin.impl.s0_2)ad);
   }
}
