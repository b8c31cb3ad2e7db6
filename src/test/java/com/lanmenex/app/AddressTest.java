/*
 * Robolectric checks that drive the address screens the way a user does. They compare the rows
 * shown on screen with the addresses the server holds, read back through the useradds API. Each
 * check logs in, saves addresses through AddaddrActivity and the city picker's chained dialogs,
 * then opens AddrsActivity with the action that sets its mode: mine for managing, CHOOSE for
 * checkout. Waits poll until the asynchronous loads settle.
 */
package com.lanmenex.app;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmenex.app.model.AddrsBean;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.view.acitivity.AddaddrActivity;
import com.lanmenex.app.view.acitivity.AddrsActivity;
import com.lanmenex.app.view.acitivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses, listed, added, edited, deleted and chosen at checkout. */
@Config(qualifiers = "w1080dp-h1920dp")
public class AddressTest extends AppCase {

    /** A user's finger on the screen keeps it in touch mode, where a fling gives no focus to a row's views. */
    @Before
    public void touchMode() {
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
    }

    /** Picks one item in each of the city picker's successive dialogs. */
    static void pick(int... items) {
        // Each choice is followed by idling the main looper before the next dialog is read. For
        // example, pick(2, 0, 1) chooses item 2, then item 0 and item 1 in the dialogs that
        // follow.
        for (int item : items) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(item);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void fill(Activity form, String name, String phone, String detail) {
        type(form, R.id.name, name);
        type(form, R.id.phone, phone);
        type(form, R.id.addr, detail);
    }

    /** Saves a new address through the app's own form. */
    private static void save(String name, String phone, String detail, int... region) {
        final AddaddrActivity form = start(AddaddrActivity.class);
        fill(form, name, phone, detail);
        // This opens the region dialogs that pick then answers.
        click(form, R.id.addrs);
        pick(region);
        click(form, R.id.save);
        // The form finishes only after a save goes through, so once the wait ends the address
        // exists for the next step.
        waitFor(form::isFinishing);
    }

    private static AddrsActivity addrs(String action) {
        // The action string, not an extra, selects the list's mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddrsActivity.class).setAction(action);
        return start(intent);
    }

    private static RecyclerView list(Activity addrs) {
        return (RecyclerView) addrs.findViewById(R.id.recyclerView);
    }

    private static void rows(Activity addrs, int n) {
        // This polls the adapter's count, because the list loads after the activity starts.
        waitFor(() -> list(addrs).getAdapter().getItemCount() == n);
    }

    /** What a tap on the row opens (or chooses): its content, beside the delete that a swipe shows. */
    private static View content(Activity addrs, int i) {
        return row(list(addrs), i).findViewById(R.id.layout_content);
    }

    /** The user's finger dragging the row leftwards. */
    private static void swipe(View row) {
        // x falls from 900 to 300 while y stays at 50, so the row is dragged about 600 px left.
        // That is past half the delete width, so SlidingButtonView snaps it open, and the
        // one-second idle lets smoothScrollTo finish.
        drag(row, new int[]{900, 850, 600, 300, 300}, new int[]{50, 50, 50, 50, 50}, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static JsonArray held() {
        // Asks the server directly, bypassing the app's list. The array order is the server's.
        return JsonParser.parseString(api("/api/app/useradds", "{\"user_id\":" + UserHelper.getUserId() + "}"))
                .getAsJsonObject().getAsJsonArray("adds");
    }

    private static String held(int i, String field) {
        // Every field is read as a string, so the default flag compares as "1" or "0".
        return held().get(i).getAsJsonObject().get(field).getAsString();
    }

    /** A new user with two saved addresses: 张三 in 深圳, the default, then 李四 in 北京. */
    private static void loginWithTwo() {
        login();
        save("张三", "13800000001", "科技园1号", 0, 0, 0);
        save("李四", "13800000002", "建国路2号", 1, 0, 0);
    }

    /** The list of the two addresses, opened for this action ("mine" or "CHOOSE"). */
    private static AddrsActivity listOfTwo(String action) {
        loginWithTwo();
        AddrsActivity addrs = addrs(action);
        rows(addrs, 2);
        return addrs;
    }

    @Test
    public void mineTabListsMyAddressesWithTheDefaultMarked() {
        loginWithTwo();
        // The mine tab opens only because login ran above. Without it, MainActivity would start
        // the login screen instead.
        MainActivity main = onTab(R.id.tab_mine);
        click(main, R.id.addrs);
        AddrsActivity addrs = next(main);
        rows(addrs, 2);
        assertEquals("我的地址", text(addrs, R.id.textHeadTitle));
        // Each row's texts appear in view order: name/phone, the 默认 mark on the default only, the
        // region plus the detail, and the delete label.
        assertEquals(Arrays.asList("张三/13800000001", "默认", "广东省深圳市南山区科技园1号", "删除"), texts(row(list(addrs), 0)));
        assertEquals(Arrays.asList("李四/13800000002", "北京市北京市朝阳区建国路2号", "删除"), texts(row(list(addrs), 1)));
    }

    @Test
    public void newAddressIsSavedWithThePickedRegionAndTheListReloads() {
        login();
        save("张三", "13800000001", "科技园1号", 0, 0, 0);
        AddrsActivity addrs = addrs("mine");
        rows(addrs, 1);
        click(addrs, R.id.newaddrs);
        AddaddrActivity form = next(addrs);
        assertEquals("新增地址", text(form, R.id.textHeadTitle));
        fill(form, "王五", "13800000003", "淮海路3号");
        click(form, R.id.addrs);
        // These indexes are expected to fill in 上海市上海市徐汇区, and the server stores the matching
        // region codes shown below.
        pick(2, 0, 1);
        assertEquals("上海市上海市徐汇区", text(form, R.id.addrs_text));
        click(form, R.id.save);
        waitFor(form::isFinishing);
        // Result code 2 goes back to the list, which then reloads to two rows after returnTo.
        assertEquals(2, shadowOf(form).getResultCode());
        returnTo(addrs, form);
        rows(addrs, 2);
        assertEquals(Arrays.asList("王五/13800000003", "上海市上海市徐汇区淮海路3号", "删除"), texts(row(list(addrs), 1)));
        JsonObject held = held().get(1).getAsJsonObject();
        assertEquals(Arrays.asList("310000", "310100", "310104", "淮海路3号", "王五", "13800000003", "0"),
                Arrays.asList(held.get("province").getAsString(), held.get("city").getAsString(), held.get("district").getAsString(),
                        held.get("address").getAsString(), held.get("reg_name").getAsString(), held.get("phone").getAsString(),
                        held.get("default").getAsString()));
    }

    @Test
    public void saveNeedsEveryFieldAndThenAValidPhone() {
        login();
        AddaddrActivity form = start(AddaddrActivity.class);
        // The phone has only ten digits, but the empty region is caught first, so the empty-field
        // message comes before the phone check.
        fill(form, "张三", "1380000000", "天河路1号");
        click(form, R.id.save);
        assertEquals("内容不为空", toast());
        click(form, R.id.addrs);
        pick(0, 1, 0);
        click(form, R.id.save);
        assertEquals("请检查手机号是否正确", toast());
        fill(form, "张三", "13800000001", "");
        click(form, R.id.save);
        assertEquals("内容不为空", toast());
        // Idling gives any save that went through wrongly time to finish the form or reach the
        // server, and neither may happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(form.isFinishing());
        assertEquals(0, held().size());
    }

    @Test
    public void tappingAnAddressEditsItAndTheToggleMovesTheDefault() {
        AddrsActivity addrs = listOfTwo("mine");
        content(addrs, 1).performClick();
        AddaddrActivity form = next(addrs);
        assertEquals("编辑地址", text(form, R.id.textHeadTitle));
        assertEquals(Arrays.asList("李四", "13800000002", "北京市北京市朝阳区", "建国路2号"),
                Arrays.asList(text(form, R.id.name), text(form, R.id.phone), text(form, R.id.addrs_text), text(form, R.id.addr)));
        assertEquals(R.mipmap.icon_unselect, icon(form, R.id.icon_def));
        type(form, R.id.phone, "13900000099");
        click(form, R.id.isdefault);
        assertEquals(R.mipmap.icon_select, icon(form, R.id.icon_def));
        click(form, R.id.save);
        waitFor(form::isFinishing);
        returnTo(addrs, form);
        // The wait is on the new phone because the reload is asynchronous. Both the list and the
        // server then put the new default first.
        waitFor(() -> texts(row(list(addrs), 0)).contains("李四/13900000099"));
        assertEquals(Arrays.asList("李四/13900000099", "默认", "北京市北京市朝阳区建国路2号", "删除"), texts(row(list(addrs), 0)));
        assertEquals(Arrays.asList("李四", "1", "110000", "张三", "0"),
                Arrays.asList(held(0, "reg_name"), held(0, "default"), held(0, "province"), held(1, "reg_name"), held(1, "default")));
        assertEquals(2, held().size());
    }

    @Test
    public void editingTheDefaultShowsItOnAndTurningItOffClearsIt() {
        AddrsActivity addrs = listOfTwo("mine");
        content(addrs, 0).performClick();
        AddaddrActivity form = next(addrs);
        assertEquals(R.mipmap.icon_select, icon(form, R.id.icon_def));
        // Switching the toggle off on the current default leaves the user with no default at all.
        click(form, R.id.isdefault);
        click(form, R.id.save);
        waitFor(form::isFinishing);
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(held(0, "default"), held(1, "default")));
    }

    @Test
    public void swipedDeleteRemovesTheAddressUntilTheListIsEmpty() {
        AddrsActivity addrs = listOfTwo("mine");
        View row = row(list(addrs), 0);
        swipe(row);
        // A full reveal leaves the row scrolled by exactly the delete button's width, the position
        // SlidingButtonView snaps to.
        assertEquals(row.findViewById(R.id.tv_delete).getWidth(), row.getScrollX());
        tap(row.findViewById(R.id.tv_delete));
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(1, list(addrs).getAdapter().getItemCount());
        assertEquals("李四/13800000002", texts(row(list(addrs), 0)).get(0));
        assertEquals("李四", held(0, "reg_name"));
        assertEquals(1, held().size());
        // The last address is deleted without a swipe first, and the list then falls back to its
        // empty state.
        tap(row(list(addrs), 0).findViewById(R.id.tv_delete));
        waitFor(() -> texts(addrs).contains("暂无数据"));
        assertEquals(0, held().size());
    }

    @Test
    public void aTapWhileTheDeleteIsShownOnlyHidesIt() {
        AddrsActivity addrs = listOfTwo("mine");
        View row = row(list(addrs), 1);
        swipe(row);
        // While row 1's delete is shown, a tap on row 0 only closes it: no activity starts and row
        // 1 scrolls back to 0.
        content(addrs, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list(addrs).draw(new Canvas()); // a frame: the row's scroll animation has ended
        assertNull(shadowOf(addrs).getNextStartedActivity());
        assertEquals(0, row.getScrollX());
        // With no row open, the same tap now opens the edit form.
        content(addrs, 0).performClick();
        assertTrue(next(addrs) instanceof AddaddrActivity);
    }

    @Test
    public void aListThatCannotLoadEndsItsLoadingAndSaysWhy() {
        useServer(1);
        AddrsActivity addrs = addrs("mine");
        View content = ((ViewGroup) addrs.findViewById(R.id.multiple_status_view)).getChildAt(0);
        // With useServer(1) the list cannot load. The wait ends only when the content child is
        // visible again and the network-failure toast has appeared.
        waitFor(() -> content.getVisibility() == View.VISIBLE && "网络连接失败".equals(toast()));
    }

    @Test
    public void choosingAtCheckoutReturnsTheTappedAddress() {
        AddrsActivity addrs = listOfTwo("CHOOSE");
        content(addrs, 1).performClick();
        // In CHOOSE mode a tap finishes the list at once with result code 2 and the address as a
        // Serializable extra, and starts nothing.
        assertTrue(addrs.isFinishing());
        assertEquals(2, shadowOf(addrs).getResultCode());
        AddrsBean.AddsBean chosen = (AddrsBean.AddsBean) shadowOf(addrs).getResultIntent().getSerializableExtra("addr");
        assertEquals(Arrays.asList("李四", held(1, "address_id"), "110105"),
                Arrays.asList(chosen.getReg_name(), chosen.getAddress_id(), chosen.getDistrict()));
        assertNull(shadowOf(addrs).getNextStartedActivity());
    }
}
