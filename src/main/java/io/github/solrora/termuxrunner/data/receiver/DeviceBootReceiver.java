package io.github.solrora.termuxrunner.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppComponent;
import unnamed.ApplicationComponentProvider;
import unnamed.AutomationExecutorContract;
import unnamed.BootCompletedBlock;
import unnamed.ChainRepositoryContract;
import unnamed.Objects2;
import unnamed.Rescheduler;
import unnamed.SettingsStore;
import unnamed.TaskRunner2;
import unnamed.b01;
import unnamed.dp2;
import unnamed.ew0;
import unnamed.j90;
import unnamed.l90;
import unnamed.tv0;
import unnamed.ua4;
import unnamed.vm0;
import unnamed.vt4;

public final class DeviceBootReceiver extends BroadcastReceiver {
   public Context appContext;
   public AutomationExecutorContract automationDao;
   public volatile boolean injected;
   public final Object lock = new Object();
   public Rescheduler workScheduler;
   public TaskRunner2 settingsRepository;
   public ChainRepositoryContract scriptDao;
   public SettingsStore settingsStore;

   public DeviceBootReceiver() {
      this.injected = false;
   }

   /**
    * Fills the public fields through the app component before onReceive reads them. The double
    * check keeps this to once per instance.
    */
   public final void inject(Context context, Intent intent) {
      if (!this.injected) {
         synchronized(this.lock) {
            if (!this.injected) {
               ((AppComponent)(ApplicationComponentProvider)Objects2.fromApplication(context)).injectBootReceiver(this);
               this.injected = true;
            }
         }
      }

   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.inject(context, intent);
      String action = intent.getAction();
      // Every other action is ignored, and nothing is rescheduled for it.
      if (Objects2.areEqual(action, "android.intent.action.BOOT_COMPLETED")) {
         // The application context is used because it outlives this receiver and the async work
         // below.
         this.appContext = context.getApplicationContext();
         // goAsync keeps the broadcast open after onReceive returns. The result is handed to the
         // block, which must call finish() or the system times the broadcast out.
         PendingResult result = this.goAsync();
         Context applicationContext = this.appContext;
         if (applicationContext != null) {
            // Read only for its class initialisation; the value itself is not used
            ew0 preloaded = b01.a;
            tv0 dispatcher = tv0.g;
            ua4 job = vt4.e();
            // Background scope for the rescheduling work
            vm0 scope = l90.c(j90.I(dispatcher, job));
            dp2.y(scope, null, null, new BootCompletedBlock(this, applicationContext, scope, result, null), 3);
         }

      }
   }
}
