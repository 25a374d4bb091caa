package io.github.solrora.termuxrunner;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import io.github.solrora.termuxrunner.di.ScriptRunnerApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent;

/** The started application as Robolectric hosts it, with Room's invalidation service bound as on a phone. */
final class TestHost {
    static ScriptRunnerApp app() {
        ScriptRunnerApp app = (ScriptRunnerApp) RuntimeEnvironment.getApplication();
        MultiInstanceInvalidationService service = Robolectric.setupService(MultiInstanceInvalidationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class), service.onBind(new Intent()));
        return app;
    }

    static AppComponent component(ScriptRunnerApp app) {
        return (AppComponent) app.generatedComponent();
    }
}
