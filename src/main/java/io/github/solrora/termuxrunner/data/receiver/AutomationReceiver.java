package io.github.solrora.termuxrunner.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.github.solrora.termuxrunner.data.worker.AutomationWorker;

import unnamed.AutomationReceiverComponent;
import unnamed.Objects2;
import unnamed.OutOfQuotaPolicy;
import unnamed.Pair;
import unnamed.cr0;
import unnamed.dr0;
import unnamed.e03;
import unnamed.f25;
import unnamed.g25;
import unnamed.r25;
import unnamed.x5;

/**
 * Turns a broadcast carrying an automation id into one expedited work request for
 * AutomationWorker.
 */
public final class AutomationReceiver extends BroadcastReceiver {
   public volatile boolean injected;
   public final Object lock = new Object();

   public AutomationReceiver() {
      this.injected = false;
   }

   public final void inject(Context context, Intent intent) {
      if (!this.injected) {
         synchronized(this.lock) {
            if (!this.injected) {
               // Resolve the application component once per receiver instance
               ((AutomationReceiverComponent)Objects2.fromApplication(context)).getClass();
               this.injected = true;
            }
         }
      }

   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.inject(context, intent);
      // -1 marks a missing extra. Such broadcasts return without scheduling anything, so -1 can
      // never serve as a real automation id.
      int automationId = intent.getIntExtra("automation_id", -1);
      if (automationId == -1) {
         return;
      }
      x5 builder = new x5(AutomationWorker.class);
      Pair[] pairs = new Pair[]{new Pair("automation_id", automationId)};
      cr0 dataBuilder = new cr0(0);
      Pair pair = pairs[0];
      // The worker gets the id under the same "automation_id" key it arrived with.
      dataBuilder.c(pair.second, (String)pair.first);
      dr0 inputData = dataBuilder.a();
      r25 workSpec = (r25)builder.b;
      workSpec.e = inputData;
      // Expedited, falling back to regular work when the expedited quota is used up
      workSpec.q = true;
      workSpec.r = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
      e03 request = builder.j();
      f25 workManager = g25.i0(context);
      workManager.y(request);
   }
}
