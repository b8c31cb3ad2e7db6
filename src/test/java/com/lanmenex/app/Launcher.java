/*
 * Launches the app the way the home screen would: it resolves the package's launch intent, starts
 * that activity, waits until it has started another one and follows to it. Once that screen shows
 * more than ten texts, it prints each of them; nothing is asserted.
 */
package com.lanmenex.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: the host's part. Starts the launcher activity from the launcher intent,
 * follows it to the screen it opens and prints that screen once its data has come.
 */
public class Launcher extends AppCase {

    @Test
    public void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final Activity splash = start(intent);
        System.out.println("started " + splash.getClass().getSimpleName());
        // The first screen moves on by itself, so the test waits for the intent it started instead
        // of tapping anything.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        final Activity main = next(splash);
        // More than ten texts is the sign that the screen's data has arrived; printing earlier
        // would list a half-filled layout.
        waitFor(() -> texts(main).size() > 10);
        System.out.println("landed on " + main.getClass().getSimpleName() + ":");
        for (String text : texts(main)) {
            System.out.println("  " + text);
        }
    }
}
