/*
 * Reacts to the device-boot broadcast by starting background rescheduling work. Hilt injects the
 * data-access, launcher, storage and rescheduler fields through AppComponent before the intent is
 * read. For BOOT_COMPLETED, it keeps the broadcast alive with goAsync and creates a new IO scope
 * backed by a supervisor job. It then launches BootCompletedBlock with the receiver, the
 * application context, that scope and the pending result. All other actions return right after
 * injection.
 */
package io.github.solrora.termuxrunner.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.AppComponent;
import unnamed.AutomationExecutorContract;
import unnamed.BootCompletedBlock;
import unnamed.ChainRepositoryContract;
import unnamed.Rescheduler;
import unnamed.ScriptLauncher;
import unnamed.StorageManager;

public final class DeviceBootReceiver extends BroadcastReceiver {
   /**
    * Assigned in onReceive from the broadcast's context just before the launch, and also passed to
    * the block directly.
    */
   public Context appContext;
   public AutomationExecutorContract automationDao;
   public volatile boolean injected;
   public final Object lock = new Object();
   public Rescheduler rescheduler;
   public ScriptLauncher launcher;
   public ChainRepositoryContract scriptDao;
   public StorageManager storageManager;

   public DeviceBootReceiver() {
      this.injected = false;
   }

   public final void inject(Context context, Intent intent) {
      if (!this.injected) {
         synchronized(this.lock) {
            if (!this.injected) {
               ((AppComponent)BroadcastReceiverComponentManager.generatedComponent(context)).injectBootReceiver(this);
               this.injected = true;
            }
         }
      }

   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.inject(context, intent);
      String action = intent.getAction();
      // The action is compared with a null-tolerant equality check, so an intent with no action is
      // simply ignored.
      if (Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED")) {
         this.appContext = context.getApplicationContext();
         // goAsync lets the broadcast outlive the return of onReceive. The pending result is
         // handed to the block together with the scope it runs in.
         PendingResult result = this.goAsync();
         Context applicationContext = this.appContext;
         if (applicationContext != null) {
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // A supervisor job keeps one failing child coroutine from cancelling the rest of the
            // scope. A new scope is created for each boot broadcast.
            CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
            // Background scope for the rescheduling work
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BootCompletedBlock(this, applicationContext, scope, result, null));
         }

      }
   }
}
