package io.github.solrora.termuxrunner;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.room.MultiInstanceInvalidationService;
import androidx.work.impl.WorkManagerImpl;

import io.github.solrora.termuxrunner.di.ScriptRunnerApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent;

/**
 * The started application as Robolectric hosts it, with Room's invalidation service bound as on a
 * phone. WorkManager keeps its instance in a static field that outlives each test's application:
 * it is cleared, so that WorkManager configures itself anew from this test's application.
 */
final class TestHost {
    static ScriptRunnerApp app() throws ReflectiveOperationException {
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        ScriptRunnerApp app = (ScriptRunnerApp) RuntimeEnvironment.getApplication();
        MultiInstanceInvalidationService service = Robolectric.setupService(MultiInstanceInvalidationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class), service.onBind(new Intent()));
        return app;
    }

    static AppComponent component(ScriptRunnerApp app) {
        return (AppComponent) app.generatedComponent();
    }

    /**
     * Runs the main looper and waits, up to 30 s, until the background work under test is done.
     * Like Compose's test rule when it waits for idle, it hands state changes to the compositions.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Runs what a test left on the main looper, frames included, and what background work (an
     * image that loads) still posts there, until nothing is left. Compose posts its snapshot
     * notifications and frames there; one that the reset after a test drops leaves the main
     * thread's UI dispatcher waiting for it, and later compositions without recompositions.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 100 && (i < 10 || !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
