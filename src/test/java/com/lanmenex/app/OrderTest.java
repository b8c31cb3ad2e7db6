/*
 * Drives the my-orders flows end to end. buy() places orders through the real checkout screens,
 * providerPays() marks them paid through the server's notify endpoint, and myOrders() with tab()
 * open the orders screen on an icon's page and wait for that page's list. Each test logs in,
 * creates orders in the states it needs, then reads rows, the detail screen or tracking, often
 * checking the server's record with order(). State changes happen on the server, so a wait or a
 * pull is needed before the UI shows them. orderId() refers to the latest order, so it is read
 * right after the buy it belongs to.
 */
package com.lanmenex.app;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmenex.app.view.acitivity.CourierActivity;
import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.app.view.acitivity.MyorderActivity;
import com.lanmenex.app.view.acitivity.OrderInfoActivity;
import com.lanmenex.app.view.acitivity.SureorderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.lanmenex.app.BuyTest.checkout;
import static com.lanmenex.app.BuyTest.chooseNewAddress;
import static com.lanmenex.app.BuyTest.confirmPay;
import static com.lanmenex.app.BuyTest.filled;
import static com.lanmenex.app.BuyTest.installWeChat;
import static com.lanmenex.app.BuyTest.order;
import static com.lanmenex.app.BuyTest.orderId;
import static com.lanmenex.app.BuyTest.pay;
import static com.lanmenex.app.BuyTest.pickup;
import static com.lanmenex.app.BuyTest.session;
import static com.lanmenex.app.BuyTest.sessions;
import static com.lanmenex.app.BuyTest.show;
import static com.lanmenex.app.BuyTest.toWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by tab, the order detail, cancelling, paying an unpaid order, delivery tracking. */
public class OrderTest extends AppCase {

    /**
     * Buys one ticket of 《雷雨》 (or of the session chosen in a session dialog) as a user does: express (to a new 北京
     * address the first time) or pickup, paid with Alipay (whose stand-in leaves it unpaid) or WeChat; the order
     * detail checkout opens. Its id is orderId().
     */
    private static OrderInfoActivity buy(boolean express, boolean wx) {
        // Every plain buy goes through the session dialog of show "3", so the orders share one
        // show and price unless a test passes its own dialog.
        return buy(sessions(show("3")), express, wx);
    }

    /**
     * Takes a dialog that is already open so a test can pick another session first; checkout()
     * carries that choice to the confirm screen.
     */
    private static OrderInfoActivity buy(Dialog sessions, boolean express, boolean wx) {
        SureorderActivity sure = checkout(sessions);
        // Pickup needs no address. For express, an empty receiver name means no address is saved
        // yet, so only the first express order adds one (choice 1) and later ones reuse it.
        if (!express) pickup(sure);
        else if (text(sure, R.id.name).isEmpty()) chooseNewAddress(sure, 1);
        // Without WeChat, pay() finishes checkout and returns the detail screen itself.
        if (!wx) return pay(sure);
        // The WeChat path confirms with WeChat chosen, lets toWeChat() take the request, then
        // waits for the detail screen the app opens and for its data.
        confirmPay(sure, true);
        toWeChat();
        return filled(opened(OrderInfoActivity.class));
    }

    /** The payment provider's notification (Alipay or WeChat): the only way an order becomes paid. */
    private static void providerPays(int orderId) {
        // The endpoint answers with result 1 when it has marked the order paid; any other answer
        // fails here, before a later assertion could point at the wrong step.
        assertTrue(api("/api/pay/notify", "{\"order_id\":" + orderId + "}").contains("\"result\":1"));
    }

    /** 我的 tab → one of its order icons (the home tab has an icon_pe of its own): my orders. */
    private static MyorderActivity myOrders(int icon) {
        // The icons sit in the mine tab's layout, so that tab is shown first; the icon chosen
        // decides which page of my orders opens, as the tests below check.
        MainActivity main = onTab(R.id.tab_mine);
        tap(main.findViewById(R.id.mine).findViewById(icon));
        return opened(MyorderActivity.class);
    }

    /** Shows a tab and waits for its list of this many orders (0: the empty image). */
    private static RecyclerView tab(MyorderActivity orders, int pos, final int count) {
        ((ViewPager) orders.findViewById(R.id.pager)).setCurrentItem(pos, false);
        // Idling the main looper lets the page switch and its fragment take effect before the
        // page's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The list and the empty image are looked up inside that page only, so another tab's list
        // is never read by mistake.
        final View page = pagerPage(orders, R.id.pager, pos).getView();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.recylerView);
        // A count of 0 is judged by the empty image turning visible, not by an item count of 0,
        // because a list that has not loaded yet also counts 0; tab(orders, 3, 0) therefore waits
        // for the image.
        waitFor(() -> count == 0 ? page.findViewById(R.id.image).getVisibility() == View.VISIBLE : list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View button(RecyclerView list, int i) {
        // R.id.type is the row's action button, which reads 去支付 or 查看物流.
        return row(list, i).findViewById(R.id.type);
    }

    private static String status(RecyclerView list, int i) {
        // The row's status label; the tests find it empty for some states rather than hidden.
        return text(row(list, i), R.id.order_struts);
    }

    private static OrderInfoActivity openRow(RecyclerView list, int i) {
        // Tapping the row itself, not its button, opens the detail.
        tap(row(list, i));
        return filled(opened(OrderInfoActivity.class));
    }

    // ---- my orders by tab

    @Test
    public void anOrderIconOpensItsTabWithMyOrdersAndARowOpensTheOrder() throws Exception {
        login();
        buy(false, false);
        String sn = order(orderId()).getString("order_sn");
        // icon_obligation opens page 1, the unpaid tab, as the next asserts confirm.
        MyorderActivity orders = myOrders(R.id.icon_obligation);
        assertEquals("我的订单", text(orders, R.id.textHeadTitle));
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
        assertTrue(texts(orders.findViewById(R.id.pager)).contains("待付款"));
        RecyclerView list = tab(orders, 1, 1);
        List<String> shown = texts(row(list, 0));
        // The expected strings keep the spacing and the full-width bracket exactly as the row
        // renders them.
        assertTrue(shown.containsAll(Arrays.asList("订单号:" + sn, "经典话剧《雷雨》", "深圳保利剧院", "¥180", "(运费0）", " 去支付 ")));
        // Visiting the empty ended tab and coming back checks that page 1 still lists its one
        // order.
        tab(orders, 3, 0);
        OrderInfoActivity info = openRow(tab(orders, 1, 1), 0);
        assertEquals(sn, text(info, R.id.order_sn));
    }

    @Test
    public void eachIconsTabListsItsOrdersWithTheirStatusAndButton() throws Exception {
        login();
        // Four orders in four states: unpaid pickup, paid express, cancelled pickup and paid
        // pickup.
        buy(false, false);
        int unpaid = orderId();
        buy(true, false);
        int shipped = orderId();
        providerPays(shipped);
        // The cancel call is asynchronous, so the test waits until the server's order_struts reads
        // "-1" before buying again.
        click(buy(false, false), R.id.cancel_order);
        int cancelled = orderId();
        waitFor(() -> order(cancelled).getString("order_struts").equals("-1"));
        buy(false, false);
        providerPays(orderId());

        // Page 0 lists three orders; the cancelled one is left out.
        RecyclerView upcoming = tab(myOrders(R.id.icon_music), 0, 3);
        assertEquals("查看物流", text(row(upcoming, 0), R.id.type));
        assertEquals(View.VISIBLE, button(upcoming, 0).getVisibility());
        assertEquals("待收货", status(upcoming, 1));
        assertEquals(View.INVISIBLE, button(upcoming, 1).getVisibility());
        assertEquals(" 去支付 ", text(row(upcoming, 2), R.id.type));

        // Only the unpaid order is on page 1, with its button showing and its status label empty.
        RecyclerView toPay = tab(myOrders(R.id.icon_obligation), 1, 1);
        assertEquals(View.VISIBLE, button(toPay, 0).getVisibility());
        assertEquals("", status(toPay, 0));

        MyorderActivity orders = myOrders(R.id.icon_delivery);
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
        // The two paid orders wait on page 2.
        RecyclerView toCollect = tab(orders, 2, 2);
        assertEquals("", status(toCollect, 1));
        assertEquals("查看物流", text(row(toCollect, 1), R.id.type));
        assertEquals(View.VISIBLE, button(toCollect, 1).getVisibility());

        orders = myOrders(R.id.icon_pe);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
        // The cancelled order is the only one on page 3, labelled in red and without a button.
        RecyclerView ended = tab(orders, 3, 1);
        assertEquals("已取消", status(ended, 0));
        assertEquals(Color.RED, ((TextView) row(ended, 0).findViewById(R.id.order_struts)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, button(ended, 0).getVisibility());
        // Listing leaves the unpaid order untouched: its pay_struts is still "1".
        assertTrue(order(unpaid).getString("pay_struts").equals("1"));
    }

    @Test
    public void anOrderPaidWhileListedReads查看物流OnceThePullReloadsIt() {
        login();
        buy(false, false);
        // The order is paid behind the list's back. The row keeps 去支付 until a pull on the list's
        // parent reloads it.
        RecyclerView upcoming = tab(myOrders(R.id.icon_music), 0, 1);
        assertEquals(" 去支付 ", text(row(upcoming, 0), R.id.type));
        providerPays(orderId());
        pull((View) upcoming.getParent());
        settle();
        assertEquals("查看物流", text(row(upcoming, 0), R.id.type));
    }

    @Test
    public void upcomingListsOrdersNearestShowFirstAndAPaidOrderForAShowThatIsOverHasEnded() throws Exception {
        login();
        // 开心麻花 tomorrow, then 《雷雨》 in two days, then 开心麻花 last night (its first session), paid
        Dialog laugh = sessions(show("16"));
        // Choosing session 1 at price 180 gives the session the comment calls tomorrow.
        session(laugh, 1, Arrays.asList("180"));
        buy(laugh, false, false);
        buy(false, false);
        // The default session of show "16" is the one already over; paying for it makes the order
        // ended rather than upcoming.
        buy(sessions(show("16")), false, false);
        providerPays(orderId());
        MyorderActivity orders = myOrders(R.id.icon_music);
        // Only the two unpaid orders for future shows are upcoming, the nearer one first.
        assertEquals(Arrays.asList("开心麻花爆笑舞台剧", "经典话剧《雷雨》"), names(tab(orders, 0, 2)));
        // The paid order for the past show does not wait for collection.
        tab(orders, 2, 0);
        assertEquals("已完成", status(tab(orders, 3, 1), 0));
        // The server has moved the paid past order to order_struts "3", which the list shows as
        // 已完成.
        assertEquals("3", order(orderId()).getString("order_struts"));
    }

    @Test
    public void aRecreatedOrdersScreenKeepsEachTabsType() {
        login();
        buy(false, false);
        // The icon_delivery intent opens page 2. recreate() rebuilds the activity and its pages
        // from saved state, and each page must still load its own kind of orders: page 2 stays
        // empty and page 1 still shows the unpaid order.
        ActivityController<MyorderActivity> orders = Robolectric.buildActivity(MyorderActivity.class,
                myOrders(R.id.icon_delivery).getIntent()).setup().recreate();
        tab(orders.get(), 2, 0);
        assertEquals(" 去支付 ", text(row(tab(orders.get(), 1, 1), 0), R.id.type));
    }

    // ---- the order detail and cancelling

    @Test
    public void theDetailShowsTheOrderAndCountsDownToItsPaymentDeadline() {
        login();
        // An express order, so the detail has a receiver, an address and a shipping fee of 15: 180
        // + 15 = 195.
        buy(true, false);
        OrderInfoActivity info = openRow(tab(myOrders(R.id.icon_obligation), 1, 1), 0);
        assertEquals("订单详情", text(info, R.id.textHeadTitle));
        assertEquals("经典话剧《雷雨》", text(info, R.id.goods_name));
        assertEquals("1张", text(info, R.id.goods_num));
        assertEquals("180", text(info, R.id.goods_price));
        assertEquals("15", text(info, R.id.yun_price));
        assertEquals("195", text(info, R.id.sum_price));
        assertEquals("张三", text(info, R.id.receiver));
        assertEquals("13800000001", text(info, R.id.phone));
        assertEquals("北京市北京市朝阳区建国路1号", text(info, R.id.address));
        assertTrue(text(info, R.id.add_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("待付款", text(info, R.id.text));
        // The countdown starts at 15 minutes and has just begun, so it reads 15:00 or 14:xx.
        assertTrue(text(info, R.id.countdown).matches("1[45]:\\d\\d"));
        assertEquals(View.GONE, info.findViewById(R.id.courier).getVisibility());
        // Moving the looper's clock 15 minutes ahead lets the countdown run out, after which the
        // detail shows the order cancelled and hides the pay line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("已取消", text(info, R.id.text));
        assertEquals(View.GONE, info.findViewById(R.id.line2).getVisibility());
    }

    @Test
    public void aPaidOrderShowsItsDeliveryInsteadOfPayment() {
        login();
        buy(true, false);
        providerPays(orderId());
        // Paying moves the express order to page 2, whose detail shows shipping data in place of
        // the payment lines.
        OrderInfoActivity info = openRow(tab(myOrders(R.id.icon_delivery), 2, 1), 0);
        assertEquals("快递状态：已发货", text(info, R.id.shopping_struts));
        assertTrue(text(info, R.id.nu).matches("快递单号：SF\\d{13}"));
        assertEquals("快递公司：顺丰速运", text(info, R.id.com));
        assertEquals(View.VISIBLE, info.findViewById(R.id.courier).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.head_line).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.line2).getVisibility());
    }

    @Test
    public void cancellingAnUnpaidOrderCancelsItOnTheServer() throws Exception {
        login();
        // Records the price endpoint's answer before ordering, so the last assert shows that
        // cancelling leaves it as it was.
        String stock = api("/api/app/price", "{\"ev_id\":1004}");
        final OrderInfoActivity info = buy(false, false);
        click(info, R.id.cancel_order);
        waitFor(() -> text(info, R.id.text).equals("已取消"));
        assertEquals(View.GONE, info.findViewById(R.id.line1).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.line2).getVisibility());
        assertEquals("-1", order(orderId()).getString("order_struts"));
        assertEquals(stock, api("/api/app/price", "{\"ev_id\":1004}"));
    }

    @Test
    public void theDetailAndItsPayAndCancelSayWhenTheNetworkFails() {
        // Port 1 has nothing listening, so every request from the screen fails.
        useServer(1);
        // Started with no order extras; only the failure toast and the content view that appears
        // are checked.
        OrderInfoActivity info = start(OrderInfoActivity.class);
        View content = ((ViewGroup) info.findViewById(R.id.multiple_status_view)).getChildAt(0);
        waitFor(() -> content.getVisibility() == View.VISIBLE && "网络连接失败".equals(toast()));
        for (int id : new int[]{R.id.buy, R.id.cancel_order}) {
            // Each button is tried in turn; settling and clearing the toasts first stops the
            // previous toast from satisfying the next wait.
            settle();
            ShadowToast.reset();
            click(info, id);
            waitFor(() -> "网络连接失败".equals(toast()));
        }
    }

    // ---- paying an unpaid order (also with the detail's 立即付款)

    @Test
    public void payingFromTheListLeavesTheOrderUnpaidUntilTheProviderNotifies() throws Exception {
        login();
        buy(false, false);
        MyorderActivity orders = myOrders(R.id.icon_obligation);
        RecyclerView toPay = tab(orders, 1, 1);
        // 去支付 pays by the default route and lands on the detail, but the order stays unpaid
        // (pay_struts "1") until the notification arrives.
        tap(button(toPay, 0));
        final OrderInfoActivity info = filled(opened(OrderInfoActivity.class));
        assertEquals("待付款", text(info, R.id.text));
        assertEquals("1", order(orderId()).getString("pay_struts"));
        providerPays(orderId());
        // After the pull the unpaid tab empties and the order shows up on page 2 with its delivery
        // block.
        pull((View) toPay.getParent());
        waitFor(() -> toPay.getAdapter().getItemCount() == 0);
        OrderInfoActivity paid = openRow(tab(orders, 2, 1), 0);
        assertEquals(View.GONE, paid.findViewById(R.id.line2).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.courier).getVisibility());
    }

    @Test
    public void payingFromTheDetailAsksAlipayAndRefreshesOrSendsWeChatThePrepay() throws Exception {
        // WeChat must appear installed before the app offers it.
        installWeChat();
        login();
        final OrderInfoActivity info = buy(false, false);
        ((TextView) info.findViewById(R.id.sum_price)).setText("");
        click(info, R.id.buy);
        waitFor(() -> text(info, R.id.sum_price).equals("180"));
        assertEquals("待付款", text(info, R.id.text));
        OrderInfoActivity wx = buy(false, true);
        click(wx, R.id.buy);
        waitFor(() -> shadowOf(wx).peekNextStartedActivity() != null);
        Bundle req = toWeChat();
        // The prepay id sent to WeChat ends with the order id, which ties the request to the
        // latest order.
        assertTrue(req.getString("_wxapi_payreq_prepayid").endsWith(String.valueOf(orderId())));
        assertEquals("1", order(orderId()).getString("pay_struts"));
    }

    // ---- delivery tracking

    @Test
    public void trackingShowsTheCarrierWaybillAndEventsOrNoInformation() {
        login();
        buy(true, false);
        providerPays(orderId());
        MyorderActivity orders = myOrders(R.id.icon_delivery);
        // The row's 查看物流 button opens tracking directly, without the detail.
        tap(button(tab(orders, 2, 1), 0));
        final CourierActivity courier = opened(CourierActivity.class);
        waitFor(() -> text(courier, R.id.com).equals("顺丰速运"));
        assertTrue(text(courier, R.id.nu).matches("运单号：SF\\d{13}"));
        assertEquals("官方电话：95338", text(courier, R.id.phone));
        RecyclerView events = (RecyclerView) courier.findViewById(R.id.recyclerView);
        // Events come newest or oldest first as the server sends them; only the first row's
        // opening text is checked.
        assertTrue(texts(row(events, 0)).get(0).startsWith("商家已发货，顺丰速运已揽收"));

        buy(false, false);
        providerPays(orderId());
        // Two paid orders now; row 0 is the pickup one, and its courier link shows the
        // no-information text and an empty event list.
        OrderInfoActivity pickup = openRow(tab(myOrders(R.id.icon_delivery), 2, 2), 0);
        click(pickup, R.id.courier);
        final CourierActivity none = opened(CourierActivity.class);
        waitFor(() -> text(none, R.id.nu).equals("快递信息：暂无快递信息"));
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
