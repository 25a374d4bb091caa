/*
 * Serves as a Glance app-widget receiver that renders through the FallbackAction instance created
 * with argument 0. Before passing each broadcast on to the Glance base class, it resolves the Hilt
 * component once, using double-checked locking on a volatile flag.
 */
package io.github.solrora.termuxrunner.data.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import unnamed.AutomationLogWidgetComponent;
import unnamed.FallbackAction;

public final class AutomationLogWidgetReceiver extends GlanceAppWidgetReceiver {
   public volatile boolean injected;
   public final Object lock = new Object();
   /**
    * This one instance is returned on every getGlanceAppWidget call for the lifetime of the
    * receiver.
    */
   public final FallbackAction widgetUpdater = new FallbackAction(0);

   public AutomationLogWidgetReceiver() {
      this.injected = false;
   }

   @Override
   public final GlanceAppWidget getGlanceAppWidget() {
      return this.widgetUpdater;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (!this.injected) {
         // The flag is checked again under the lock so that two threads that both saw false before
         // locking do not both resolve the component.
         synchronized(this.lock) {
            if (!this.injected) {
               // Resolve the application component once per receiver instance
               ((AutomationLogWidgetComponent)BroadcastReceiverComponentManager.generatedComponent(context)).getClass();
               this.injected = true;
            }
         }
      }

      // Runs after injection has finished, so the Glance update handling always sees a receiver
      // that has been through injection.
      super.onReceive(context, intent);
   }
}
