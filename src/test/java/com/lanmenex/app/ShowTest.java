/*
 * Checks a show's detail page: what it shows, when it refuses to sell, its sale countdown, load
 * failures and favourites, plus the version check screens run. Most tests reach a loaded detail
 * through show() or detailIntent() with loaded(). Several point the app at an unreachable or
 * silent port with useServer() to force failures, then switch back to the real server. Timed
 * behaviour is driven by advancing Robolectric's system clock and idling the main looper.
 */
package com.lanmenex.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.lanmenex.app.view.acitivity.AboutActivity;
import com.lanmenex.app.view.acitivity.LoginActivity;
import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.app.view.acitivity.PrInfoActivity;
import com.lanmenex.app.view.acitivity.WantperforActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

import static com.lanmenex.app.BuyTest.detailIntent;
import static com.lanmenex.app.BuyTest.loaded;
import static com.lanmenex.app.BuyTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A show's detail page, favourites, and the version check every screen runs. */
public class ShowTest extends AppCase {

    @Test
    public void aHomeCardOpensTheShowsDetail() {
        final MainActivity main = start(MainActivity.class);
        waitFor(() -> texts(main.findViewById(R.id.home)).contains("星河巡回演唱会 深圳站"));
        // Row 1 of the home list holds a nested list of cards; its first card is the show opened
        // here.
        RecyclerView cards = row((RecyclerView) main.findViewById(R.id.recyclerView), 1).findViewById(R.id.recylerView);
        row(cards, 0).performClick();
        PrInfoActivity a = loaded(next(main));
        assertEquals("星河巡回演唱会 深圳站", text(a, R.id.goods_name));
        assertEquals("深圳湾体育中心", text(a, R.id.v_name));
        assertEquals("¥380起", text(a, R.id.lowest_price));
        assertEquals("实名制", text(a, R.id.verify));
        assertTrue(text(a, R.id.say).contains("限购：每单限购4张"));
        assertTrue(text(a, R.id.htmlContent).startsWith("星河乐队全新巡演，两晚连唱经典曲目。"));
        // The HTML content is shown as text, so no tags remain.
        assertFalse(text(a, R.id.htmlContent).contains("<p>"));
        assertEquals("立即购买", text(a, R.id.cp_status));
        // Not liked yet, so the unfilled heart shows.
        assertEquals(R.mipmap.icon_focus, icon(a, R.id.icon_like));
        RecyclerView rec = a.findViewById(R.id.recylerView);
        assertEquals(4, rec.getAdapter().getItemCount());
        assertTrue(texts(row(rec, 0)).contains("星河巡回演唱会 广州站"));
        // The date range prints as yyyy.MM.dd-MM.dd.
        assertTrue(text(a, R.id.date).matches("\\d{4}\\.\\d\\d\\.\\d\\d-\\d\\d\\.\\d\\d"));
    }

    @Test
    public void aRecommendationOpensItsOwnDetailInsteadOfThisOne() {
        PrInfoActivity a = show("1");
        // Opening a recommendation starts a new detail and finishes this one.
        row((RecyclerView) a.findViewById(R.id.recylerView), 1).performClick();
        PrInfoActivity b = loaded(next(a));
        assertTrue(a.isFinishing());
        assertEquals("夏日摇滚之夜", text(b, R.id.goods_name));
    }

    @Test
    public void showsThatCannotBeBoughtSayWhy() {
        // Pairs of show id and the status that show displays; buying does nothing for any of them.
        String[][] cases = {{"8", "演出待定"}, {"6", "演出开始"}, {"9", "演出结束"}};
        for (String[] c : cases) {
            PrInfoActivity a = show(c[0]);
            assertEquals(c[1], text(a, R.id.cp_status));
            click(a, R.id.choose_pay);
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        PrInfoActivity a = show("8");
        assertTrue(text(a, R.id.say).contains("限购：不限购"));
        assertEquals("", text(a, R.id.verify));
    }

    @Test
    public void aSaleStillToComeCountsDownToItsStart() throws Exception {
        // Reads the sale start hs_time from the same endpoint, so the expected time left can be
        // computed.
        String hs = JsonParser.parseString(api("/api/app/link", "{\"goods_id\":2}")).getAsJsonObject()
                .getAsJsonObject("list").get("hs_time").getAsString();
        PrInfoActivity a = show("2");
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(hs).getTime() - System.currentTimeMillis();
        String status = text(a, R.id.cp_status);
        assertTrue(status, status.matches("\\d\\d 天 \\d\\d 时 \\d\\d 分 \\d\\d 秒 "));
        // Only days and hours are compared, because minutes and seconds move while the test runs;
        // 90061000 ms left gives 1 day and 25 hours, and 25 % 24 = 1, so "01 天 01 时".
        assertEquals(String.format("%02d 天 %02d 时", left / 86400000, left / 3600000 % 24), status.substring(0, 9));
        click(a, R.id.choose_pay);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Moves the clock to three seconds before the start; ten more seconds of looper time must
        // turn the countdown into 立即购买.
        ShadowSystemClock.advanceBy(Duration.ofMillis(left - 3000));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(a, R.id.cp_status), text(a, R.id.cp_status).startsWith("00 天 00 时 00 分 0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("立即购买", text(a, R.id.cp_status));
    }

    @Test
    public void otherKeysReachTheSystemAndLeavingStopsTheCountdown() {
        ActivityController<PrInfoActivity> c = Robolectric.buildActivity(PrInfoActivity.class, detailIntent("2")).setup();
        PrInfoActivity a = loaded(c.get());
        // onKeyDown returns false for keys it does not handle, leaving them to the system.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // After destroy the countdown must stop: five seconds later the status text is unchanged.
        c.pause().stop().destroy();
        String left = text(a, R.id.cp_status);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, text(a, R.id.cp_status));
    }

    @Test
    public void aFailedLoadToastsAndAPullLoadsAgain() {
        useServer(1);
        final PrInfoActivity a = start(detailIntent("3"));
        waitFor(() -> "网络连接失败".equals(toast()));
        useServer(server.getPort());
        // The failed load leaves the progress bar up until a pull succeeds.
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar).getVisibility());
        pull(a.findViewById(R.id.smartRefreshLayout));
        assertEquals("经典话剧《雷雨》", text(loaded(a), R.id.goods_name));
    }

    @Test
    public void leavingThePageWhileItLoadsReportsNothing() throws Exception {
        // This socket accepts connections but never replies, so the request stays pending.
        // Destroying the page and closing the socket must lead to no toast once the looper
        // settles.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            useServer(silent.getLocalPort());
            ActivityController<PrInfoActivity> a = Robolectric.buildActivity(PrInfoActivity.class, detailIntent("3")).setup();
            a.pause().stop().destroy();
        }
        useServer(server.getPort());
        settle();
        assertNull(toast());
    }

    @Test
    public void anUnknownShowToastsTheServersAnswer() {
        // For id 999 the page toasts the server's own message and stays loading.
        PrInfoActivity a = start(detailIntent("999"));
        waitFor(() -> "演出不存在".equals(toast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theHeartKeepsShowsUnder想看的演出() {
        login();
        // Likes shows "1" and "3"; the list then shows "3" before "1".
        for (String id : new String[]{"1", "3"}) {
            final PrInfoActivity a = show(id);
            click(a, R.id.like);
            waitFor(() -> icon(a, R.id.icon_like) == R.mipmap.icon_focusing);
        }
        MainActivity main = onTab(R.id.tab_mine);
        click(main, R.id.wantperfor);
        final WantperforActivity list = next(main);
        assertEquals("想看的演出", text(list, R.id.textHeadTitle));
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rows, 0)).contains("经典话剧《雷雨》"));
        assertTrue(texts(row(rows, 1)).contains("星河巡回演唱会 深圳站"));
        assertEquals(View.GONE, list.findViewById(R.id.image).getVisibility());

        // Unliking show "3" from a fresh detail and pulling the list leaves one row.
        final PrInfoActivity a = show("3");
        assertEquals(R.mipmap.icon_focusing, icon(a, R.id.icon_like));
        click(a, R.id.like);
        waitFor(() -> icon(a, R.id.icon_like) == R.mipmap.icon_focus);
        pull(list.findViewById(R.id.smartRefreshLayout));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rows, 0)).contains("星河巡回演唱会 深圳站"));
    }

    @Test
    public void aLoggedOutHeartAsksForLoginAndNoFavouritesShowEmpty() {
        PrInfoActivity a = show("1");
        click(a, R.id.like);
        // Logged out, the heart opens login and stays unfilled.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(R.mipmap.icon_focus, icon(a, R.id.icon_like));
        login();
        MainActivity main = onTab(R.id.tab_mine);
        click(main, R.id.wantperfor);
        final WantperforActivity list = next(main);
        // With no favourites the empty image shows instead of rows.
        waitFor(() -> list.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void everyScreenOffersANewerVersion() {
        // Raises the system property server.version_code to 8 while the screen starts, then
        // restores the old value or clears it in finally, so later tests run with the default.
        String before = System.setProperty("server.version_code", "8");
        final AboutActivity a;
        try {
            a = start(AboutActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            if (before == null) System.clearProperty("server.version_code");
            else System.setProperty("server.version_code", before);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> shown = texts(d.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("发现新版本"));
        assertTrue(shown.toString(), shown.get(1).startsWith("最新版本: 1.0.8\n新版本大小: 16.8M"));
        // Yes opens the download link for version 8 in a viewer and closes the dialog.
        d.findViewById(R.id.yes).performClick();
        Intent update = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertTrue(update.getDataString().endsWith("/apk/lanmenex-8.apk"));
        assertFalse(d.isShowing());
    }

    @Test
    public void noDialogWhenTheAppIsCurrent() {
        // At the default version no update dialog appears.
        start(AboutActivity.class);
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
