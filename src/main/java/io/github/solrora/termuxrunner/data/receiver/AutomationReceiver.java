/*
 * Turns an automation broadcast into background work. It reads the automation id from the intent
 * and builds a one-time WorkManager request for AutomationWorker that carries the id under the
 * same key. It asks for expedited execution and then enqueues the request. The Hilt component is
 * resolved once per receiver before any intent is handled.
 */
package io.github.solrora.termuxrunner.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.github.solrora.termuxrunner.data.worker.AutomationWorker;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import unnamed.AutomationReceiverComponent;

public final class AutomationReceiver extends BroadcastReceiver {
   public volatile boolean injected;
   public final Object lock = new Object();

   public AutomationReceiver() {
      this.injected = false;
   }

   public final void inject(Context context, Intent intent) {
      if (!this.injected) {
         // The second check inside the lock keeps concurrent first broadcasts from resolving the
         // component twice. Once the volatile flag is set, later calls skip the lock.
         synchronized(this.lock) {
            if (!this.injected) {
               // Resolve the application component once per receiver instance
               ((AutomationReceiverComponent)BroadcastReceiverComponentManager.generatedComponent(context)).getClass();
               this.injected = true;
            }
         }
      }

   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.inject(context, intent);
      // -1 is the default returned when the extra is missing, and it makes the method return
      // without scheduling anything. As a result, an automation whose real id is -1 can never be
      // scheduled this way.
      int automationId = intent.getIntExtra("automation_id", -1);
      if (automationId == -1) {
         return;
      }
      OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AutomationWorker.class);
      Data.Builder dataBuilder = new Data.Builder();
      // The worker reads the id under the same "automation_id" key used on the intent.
      dataBuilder.put("automation_id", automationId);
      Data inputData = dataBuilder.build();
      builder.setInputData(inputData);
      // Expedited, falling back to regular work when the expedited quota is used up
      builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
      OneTimeWorkRequest request = builder.build();
      WorkManager workManager = WorkManager.getInstance(context);
      // A plain, non-unique enqueue, so two broadcasts carrying the same id queue two separate
      // requests.
      workManager.enqueue(request);
   }
}
