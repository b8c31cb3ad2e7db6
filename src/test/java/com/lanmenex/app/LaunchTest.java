/*
 * Robolectric tests of cold start. The launcher intent starts the splash, and the splash starts a
 * data preload and a countdown. RxJava's computation scheduler is replaced with a TestScheduler,
 * so the countdown only moves when a test advances the clock. The splash passes the preload id to
 * MainActivity, or -1 when the preload got no answer.
 */
package com.lanmenex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.app.view.acitivity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the splash's countdown and its home preload. */
public class LaunchTest extends AppCase {
    /**
     * A new clock is made for each test instance, so virtual time never carries over between
     * tests.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void holdTheCountdown() {
        // The hook must be in place before launch so that the splash's timer is scheduled on the
        // test clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void releaseTheCountdown() {
        // The reset returns other test classes to the real schedulers.
        RxJavaHooks.reset();
    }

    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanmenex.app");
        return start(intent);
    }

    private MainActivity afterCountdown(final Activity splash) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // peekNextStartedActivity leaves the start queued, so next(splash) can still take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void launcherShowsTheHomeTabWithTheDataTheSplashPreloaded() {
        final Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // preLoaderId is private, so it is read by reflection. It is positive once the preload has
        // started.
        waitFor(() -> (int) ReflectionHelpers.getField(splash, "preLoaderId") > 0);
        // No navigation happens before the clock moves.
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
        final MainActivity main = afterCountdown(splash);
        assertTrue(main.getIntent().getIntExtra("preLoaderId", -1) > 0);
        waitFor(() -> texts(main.findViewById(R.id.home)).contains("星河巡回演唱会 深圳站"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine).getVisibility());
        assertEquals("深圳", text(main, R.id.btnBack));
    }

    @Test
    public void homeLoadsItselfWhenThePreloadHasNoAnswer() {
        // Pointing at port 1 makes the preload fail.
        useServer(1);
        final Activity splash = launch();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The real server is restored before MainActivity loads, so the home tab can fetch its
        // data itself.
        useServer(server.getPort());
        final MainActivity main = next(splash);
        assertEquals(-1, main.getIntent().getIntExtra("preLoaderId", 0));
        waitFor(() -> texts(main.findViewById(R.id.home)).contains("星河巡回演唱会 深圳站"));
    }
}
