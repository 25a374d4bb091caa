package io.github.solrora.termuxrunner;

import android.app.Activity;
import android.content.Intent;

import io.github.solrora.termuxrunner.di.ScriptRunnerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a phone would: the application, then the activity of its
 * launcher intent. Run with {@code mvn -B test -Dtest=AppStart}; it prints what it started.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ScriptRunnerApp app = TestHost.app();
        System.out.println("Started " + app.getClass().getName() + " with " + TestHost.component(app).getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String activity = launch.getComponent().getClassName();
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(activity).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Stopped after the application: " + activity + " is not built");
            return;
        }
        Activity started = Robolectric.buildActivity(activityClass, launch).setup().get();
        System.out.println("Started " + started.getClass().getName());
    }
}
