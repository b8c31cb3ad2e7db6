/*
 * Gives Robolectric tests the app's real activities, wired to a local HTTP stub, plus helpers that
 * act as a user would and wait for OkHttp answers. Before each test the stub server is started if
 * none is held, and its address goes into the system property that useServer writes. Within one
 * test, answerAll or useServer can point that property elsewhere. The @After hook drains every
 * call and stops any fixed server before the next test runs. Helpers such as tap, row and drag run
 * the main looper or lay views out first, so what they read reflects the screen, and most waiting
 * ends in waitFor's loop.
 */
package com.lanmenex.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lanmenex.app.common.AppManager;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.view.acitivity.LoginActivity;
import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.server.StubServer;
import com.sun.net.httpserver.HttpServer;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's own classes in Robolectric against the stub server, started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Started once on port 0, so the OS picks a free port, then reused by every test while this
     * static field holds it.
     */
    protected static StubServer server;
    /**
     * Counter behind newPhone; it only grows, so each call gives a fresh suffix.
     */
    private static int phones = 0;
    /**
     * The answerAll server of the running test, or null; settleCalls stops it and clears it.
     */
    private static HttpServer fixed;

    @Before
    public void pointAtServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Runs before every test, so a port that an earlier test's answerAll or useServer set
        // never carries over.
        useServer(server.getPort());
        // AppManager's stack and ButterKnife's click guard live as long as the process; every test is a new process
        ReflectionHelpers.setStaticField(AppManager.class, "instance", null);
        // Re-enables the guard in case a test ended between a click and the looper run that lets
        // the next click through.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the user has granted what BaseFragmentActivity asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Sends the app's requests to this port of this machine: the stub server's, unless a test points them elsewhere. */
    public static void useServer(int port) {
        // Only the port changes; the host is always the loopback address.
        System.setProperty("lanmenex.server", "http://127.0.0.1:" + port);
    }

    /** Sends the app's requests to a server of this machine that answers every one with this body and status, until the test ends. */
    public static void answerAll(int status, String body) {
        try {
            // Port 0 gives a free port, and backlog 0 leaves the queue size to the system.
            fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The context "/" matches every path, so every endpoint gets the same status and body.
        fixed.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact UTF-8 byte count, not the character count, so
            // multi-byte text is sent whole.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        fixed.start();
        useServer(fixed.getAddress().getPort());
    }

    /**
     * Lets no call of this test outlive it: HttpClient's OkHttp client and the main looper last as long as
     * the process, so an answer still on its way would reach the next test. Its answer is posted before the
     * call counts as done, so once none runs and the looper has nothing left, every answer was handled here.
     */
    @After
    public void settleCalls() {
        // Drains first, so any answer still handled on the looper reaches this test's screens and
        // not the next test's.
        settle();
        if (fixed != null) fixed.stop(0);
        // Clearing the field keeps the next test from stopping a server that is already stopped.
        fixed = null;
    }

    /** HttpClient's OkHttp dispatcher: the app's calls that are running or queued. */
    public static Dispatcher calls() {
        // Reads the private static field by reflection; the cast holds because the app keeps its
        // OkHttp client there.
        return ((OkHttpClient) ReflectionHelpers.getStaticField(HttpClient.class, "client")).dispatcher();
    }

    /** Runs the main looper until every request the app made has been answered and handled. */
    public static void settle() {
        final Dispatcher calls = calls();
        // Both halves are needed: an empty dispatcher can still leave a posted answer unhandled,
        // and an idle looper can still have calls in flight.
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the condition holds: answers come from OkHttp's threads. */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten-second deadline. fail throws an AssertionError, which is an Error, so the catch
        // below does not wrap it; only exceptions from the condition or the sleep get wrapped.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idling before each check lets answers posted by OkHttp threads run on the main
                // looper, so the condition sees their effects.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out");
                // The pause gives background threads time to finish; the loop checks about every
                // 20 ms until the deadline.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity as Android would for this intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name its component explicitly, since the class is loaded from that
            // name.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible, as a launch
            // does.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        // The activity is made from an empty intent, so any extras it needs come only through the
        // Intent overload.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** A new main screen on this tab. */
    public static MainActivity onTab(int tab) {
        MainActivity main = start(MainActivity.class);
        // tab is a view id in MainActivity, not a page index.
        click(main, tab);
        return main;
    }

    /** Starts the activity that this one asked for last. */
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the one
        // started before it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("nothing started from " + from);
        return start(intent);
    }

    public static String toast() {
        // Only the latest toast is kept, so an earlier message is lost once another one shows.
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap as the user makes it; ButterKnife's click guard lets the next one through once the main looper runs. */
    public static void tap(View view) {
        view.performClick();
        // ButterKnife's guard re-enables itself through a post, so without this idle a second tap
        // would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void clickRow(RecyclerView list, int i) {
        tap(row(list, i));
    }

    /** The goods names the list shows, row by row. */
    public static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Every adapter position must have a bound row; row fails for any position beyond the 4000
        // px layout.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.goods_name)).getText().toString());
        }
        return out;
    }

    public static List<String> namesWhenLoaded(final RecyclerView list, final int count) {
        // Waits on the adapter count only, then reads names once the rows are laid out.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return names(list);
    }

    /** The activity of this class the app asked for last, once it did (started intents are kept last first). */
    public static <T extends Activity> T opened(final Class<T> cls) {
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // peekNextStartedActivity does not consume the intent, so polling leaves it in place until
        // it matches.
        waitFor(() -> app.peekNextStartedActivity() != null
                && cls.getName().equals(app.peekNextStartedActivity().getComponent().getClassName()));
        return start(app.getNextStartedActivity());
    }

    /** Hands the finished screen's result to the one that started it, as Android does. */
    public static void returnTo(Activity caller, Activity called) {
        // The called screen's own intent matches it to the request the caller made, and its result
        // code and data go back as set by setResult.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The resource the image view was given. */
    public static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The page a FragmentPagerAdapter has made for this position of the pager. */
    public static Fragment pagerPage(FragmentActivity host, int pager, int position) {
        // FragmentPagerAdapter tags each page with the pager's view id and the item id; by default
        // the item id is the position, so page 2 of pager id P is found under
        // android:switcher:P:2.
        return host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + position);
    }

    /** Every shown text under the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // GONE and INVISIBLE both skip the whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out, so a layout of blank text views gives an empty list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first order puts a group's own text before its children's, in child order.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Asks the server directly, as a check of what it holds: the body of its answer. */
    public static String api(String path, String json) {
        // Always goes to the stub server's port, even while the app's requests point elsewhere.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try {
            // A separate client keeps this request out of HttpClient's dispatcher, so calls() and
            // settle never count it.
            return new OkHttpClient().newCall(request).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's pull-down gesture on a pull-to-refresh layout. */
    public static void pull(View layout) {
        // One finger at x 100 goes down at y 100, moves to 250 and then 400, and lifts at 400: a
        // 300 px pull over 150 ms.
        drag(layout, new int[]{100, 100, 100, 100}, new int[]{100, 250, 400, 400}, 50);
        // Two seconds of looper time lets the refresh layout's delayed steps and animations run to
        // the reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The user's finger on the view through these points in turn, step ms apart: down, moves, up. */
    public static void drag(View view, int[] xs, int[] ys, int step) {
        // All events share the first event's down time, as one gesture does.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // First point down, last point up, the rest moves; a single point sends only a down
            // and never lifts.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event i is timed i*step after the down, so with step 50 the fourth point comes at
            // +150 ms; ys must be at least as long as xs.
            MotionEvent e = MotionEvent.obtain(t, t + i * step, action, xs[i], ys[i], 0);
            view.dispatchTouchEvent(e);
            // The obtained event is returned to the pool after use.
            e.recycle();
        }
    }

    /** The row the list shows at this position, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        // Exact size of 1080 by 4000 px lays out enough rows to bind holders for the positions
        // tests read; a position off that area has no holder and fails below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("no row " + position);
        return holder.itemView;
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        // Pads the counter to four digits after a fixed prefix: the first call gives 13900000001,
        // the second 13900000002.
        return String.format("1390000%04d", ++phones);
    }

    /** Asks for an SMS code for the phone, as the user does, until the app says it was sent. */
    public static void askCode(LoginActivity login, String phone) {
        type(login, R.id.phone, phone);
        click(login, R.id.countdown);
        // Waits for the toast text the app shows once the code request succeeds.
        waitFor(() -> "发送成功".equals(toast()));
    }

    /** Logs a new user in through LoginActivity and returns the phone. */
    public static String login() {
        String phone = newPhone();
        final LoginActivity login = start(LoginActivity.class);
        askCode(login, phone);
        // The code is whatever the stub server last issued for this phone, so askCode must run
        // first.
        type(login, R.id.code, server.lastCode(phone));
        click(login, R.id.login);
        // LoginActivity finishes itself after a successful login; waiting on that makes the login
        // complete before the phone is returned.
        waitFor(login::isFinishing);
        return phone;
    }
}
