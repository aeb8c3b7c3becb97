/*
 * Drives a whole app launch inside Robolectric and returns the game activity, both for the other
 * tests and for a manual run.
 */
package com.dalnezo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as its host, doing the host's part as Android would: the
 * manifest's launcher activity, the permissions granted as a user would, the main looper run
 * until the splash ad is dismissed, then the activity that the splash opened. The README's start
 * command runs it and prints the log as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        System.out.println("opened " + launch().getClass().getName());
    }

    /** Returns the activity that the splash screen opened. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = create(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash must have asked for permissions by the end of setup. Otherwise this request
        // is null and the next line throws.
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Runs every queued task and moves the clock past delayed ones, so the splash ad's timed
        // dismissal fires and the splash starts the next activity.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return create(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity create(Intent intent) throws Exception {
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        // setup carries the activity through create, start and resume.
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
    }
}
