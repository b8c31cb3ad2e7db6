/*
 * Robolectric tests that drive the buying flow through the app's real activities and dialogs,
 * against a test server. A detail page's buy button opens a session dialog, the dialog opens the
 * confirm screen, and paying opens the order detail. The static helpers chain in that order, and
 * each one waits for its screen's asynchronous load before returning, so callers can compose them.
 * Results are checked on screen and also through the server API. The user id comes from UserHelper
 * after login(), and the last order's id comes from SharedPreferences, so order queries need a
 * prior login and payment.
 */
package com.lanmenex.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.view.acitivity.AddaddrActivity;
import com.lanmenex.app.view.acitivity.AddrsActivity;
import com.lanmenex.app.view.acitivity.LoginActivity;
import com.lanmenex.app.view.acitivity.OrderInfoActivity;
import com.lanmenex.app.view.acitivity.PrInfoActivity;
import com.lanmenex.app.view.acitivity.SureorderActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.lanmenex.app.AddressTest.fill;
import static com.lanmenex.app.AddressTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name ID, session / price / quantity into the cart, checkout, payment, restock registration. */
public class BuyTest extends AppCase {

    // ---- the buyer's steps, also used by OrderTest to make orders as a user does

    /** A show's detail page as UIHelper.showPrInfoActivity asks for it: the goods id is the intent's action. */
    static Intent detailIntent(String goodsId) {
        // The page receives no extras. The activity reads the goods id only from the intent's
        // action string.
        return new Intent(RuntimeEnvironment.getApplication(), PrInfoActivity.class).setAction(goodsId);
    }

    /** Waits for the detail page to be filled. */
    static PrInfoActivity loaded(final PrInfoActivity pr) {
        // The detail request runs asynchronously, and the progress bar goes GONE when it has been
        // answered. Reading the page's views before then would find them empty.
        waitFor(() -> pr.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return pr;
    }

    /** A show's detail page, loaded. */
    static PrInfoActivity show(String goodsId) {
        return loaded(start(detailIntent(goodsId)));
    }

    /** Taps 立即购买: the session dialog once the first session's prices are shown. */
    static Dialog sessions(PrInfoActivity pr) {
        click(pr, R.id.choose_pay);
        // getLatestDialog returns the most recently shown dialog, so it must be read right after
        // the click that shows it.
        final Dialog d = ShadowDialog.getLatestDialog();
        // The price list fills asynchronously after the dialog appears. Any row at all means the
        // first session's prices have arrived.
        waitFor(() -> list(d, R.id.recyclerView2).getAdapter().getItemCount() > 0);
        return d;
    }

    /**
     * The cast throws ClassCastException if the id is not a RecyclerView in that dialog.
     */
    static RecyclerView list(Dialog d, int id) {
        return (RecyclerView) d.findViewById(id);
    }

    /** Taps a session and waits for its prices. */
    static void session(final Dialog d, int i, final List<String> prices) {
        tap(row(list(d, R.id.recyclerView), i));
        // This waits for an exact match rather than a non-empty list, because the previous
        // session's prices stay non-empty and would satisfy a weaker check too early.
        waitFor(() -> texts(list(d, R.id.recyclerView2)).equals(prices));
    }

    /** Taps 立即购票: the confirm screen it opens. */
    static SureorderActivity checkout(Dialog d) {
        tap(d.findViewById(R.id.buy));
        return opened(SureorderActivity.class);
    }

    /** Picks 现场取票 (on-site pickup), the second delivery row. */
    static void pickup(SureorderActivity sure) {
        // The delivery rows are ordered 快递 then 现场取票, as the delivery test asserts, so index 1 is
        // pickup.
        tap(row((RecyclerView) sure.findViewById(R.id.recyclerView), 1));
    }

    /** 选择地址 → 新增地址 with a region from the picker → the new address chosen: its freight shown. */
    static void chooseNewAddress(SureorderActivity sure, int province) {
        click(sure, R.id.choose_addr);
        final AddrsActivity addrs = opened(AddrsActivity.class);
        click(addrs, R.id.newaddrs);
        final AddaddrActivity form = opened(AddaddrActivity.class);
        // The province index selects the region. Index 0 produces 广东省深圳市南山区 and index 1 produces
        // 北京市北京市朝阳区, as the payment and delivery tests assert.
        fill(form, "张三", "13800000001", "建国路1号");
        click(form, R.id.addrs);
        pick(province, 0, 0);
        click(form, R.id.save);
        // Saving posts the form to the server, and the form finishes only after that answer.
        // Returning to the list any earlier would show it without the new address.
        waitFor(form::isFinishing);
        returnTo(addrs, form);
        final RecyclerView rows = (RecyclerView) addrs.findViewById(R.id.recyclerView);
        // The list reloads after the return, so its rows appear asynchronously.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Tapping the row's layout_content chooses the address, which finishes the list
        // synchronously, as the next assertion checks.
        tap(row(rows, 0).findViewById(R.id.layout_content));
        assertTrue(addrs.isFinishing());
        returnTo(sure, addrs);
    }

    /** 立即支付 → the pay dialog (Alipay, or WeChat) → 确认支付. */
    static void tapPay(SureorderActivity sure, boolean wx) {
        click(sure, R.id.pay);
        Dialog d = ShadowDialog.getLatestDialog();
        // Alipay is the dialog's default, so only the WeChat choice needs a tap.
        if (wx) tap(d.findViewById(R.id.wxpay));
        tap(d.findViewById(R.id.buy));
    }

    /** Pays: checkout closes once the server answered. */
    static void confirmPay(SureorderActivity sure, boolean wx) {
        tapPay(sure, wx);
        // The confirm screen finishes only after a successful server answer. On failure it stays
        // open, so this wait would not end.
        waitFor(sure::isFinishing);
    }

    /** Pays with Alipay: the order detail checkout opens, and opens again on Alipay's answer. */
    static OrderInfoActivity pay(SureorderActivity sure) {
        confirmPay(sure, false);
        // The first started OrderInfoActivity is the one returned and filled.
        OrderInfoActivity info = opened(OrderInfoActivity.class);
        // The second start, which follows the Alipay answer, is consumed here so that a later
        // opened() call does not pick it up by mistake.
        opened(OrderInfoActivity.class);
        return filled(info);
    }

    /** Waits for the order detail to be filled. */
    static OrderInfoActivity filled(final OrderInfoActivity info) {
        // An empty order_sn means the detail request has not been answered yet.
        waitFor(() -> text(info, R.id.order_sn).length() > 0);
        return info;
    }

    /** The order as the server holds it. */
    static JSONObject order(int orderId) throws Exception {
        // The request body is built by string concatenation with type 1 and the logged-in user's
        // id. getJSONObject throws if the reply has no "order" object.
        return new JSONObject(api("/api/app/detail", "{\"order_id\":" + orderId + ",\"type\":1,\"user_id\":" + UserHelper.getUserId() + "}"))
                .getJSONObject("order");
    }

    static int orderId() {
        // Returns 0 when no order id has been saved.
        return SharedPreferences.getInstance().getInt("order_id", 0);
    }

    /** A WeChat app on the device as the SDK checks for it (its signing certificate, its pay entry): what the SDK sends reaches it. */
    static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Signature(String) takes the certificate as hex characters. The SDK compares this
        // signature when it checks the installed app.
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // This metadata names the activity that the SDK targets for pay requests. Without it, the
        // request cannot reach the fake app.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // Registering the package through the shadow package manager makes the SDK's installed-app
        // check pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The next request the app sent to WeChat. */
    static Bundle toWeChat() {
        // getNextStartedActivity removes the oldest queued start. Call this before any other
        // helper takes that start, because the WeChat request is queued ahead of the order detail.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent.getExtras();
    }

    /**
     * The certificate bytes as one hex string, used only by installWeChat.
     */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f06"
            + "0355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e17"
            + "0d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b1331"
            + "54656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b7"
            + "23c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f48"
            + "1aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    // ---- choose session, price and quantity; the cart opens checkout

    @Test
    public void sessionPriceAndQuantityGoToTheCartAndOpenCheckout() throws Exception {
        login();
        PrInfoActivity pr = show("3");
        Dialog d = sessions(pr);
        assertEquals("场次", text(d, R.id.text1));
        // Show 3 has three sessions. The first session's prices are 180 and 380, and the second
        // session's prices are 180 and 280.
        assertEquals(3, list(d, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals(Arrays.asList("180", "380"), texts(list(d, R.id.recyclerView2)));
        session(d, 1, Arrays.asList("180", "280"));
        tap(row(list(d, R.id.recyclerView2), 1));
        tap(d.findViewById(R.id.pius));
        // The quantity starts at 1, and two taps raise it to 3.
        tap(d.findViewById(R.id.pius));
        assertEquals("3", text(d, R.id.size));
        final SureorderActivity sure = checkout(d);
        assertFalse(d.isShowing());
        assertEquals("确认订单", text(sure, R.id.textHeadTitle));
        assertEquals("经典话剧《雷雨》", text(sure, R.id.goods_name));
        assertEquals("280元*3", text(sure, R.id.goods_num));
        assertEquals("深圳保利剧院", text(sure, R.id.v_name));
        assertTrue(text(sure, R.id.date).endsWith("19:30"));
        // Express is the default delivery type. 280 × 3 = 840, plus 12 freight, gives 852.
        waitFor(() -> text(sure, R.id.goods_price).equals("852元(含运费)"));
        // the server holds this cart: its pickup total is the chosen price times three
        String pickup = api("/api/app/shoptype", "{\"user_id\":" + UserHelper.getUserId() + ",\"typeid\":\"2\"}");
        // The pickup total has no freight, so it is 840.
        assertEquals("840", new JSONObject(pickup).getString("total"));
    }

    @Test
    public void quantityStaysWithinThePurchaseLimit() {
        login();
        Dialog d = sessions(show("3"));
        // Subtracting from 1 keeps the quantity at 1.
        tap(d.findViewById(R.id.subtract));
        assertEquals("1", text(d, R.id.size));
        for (int i = 0; i < 6; i++) tap(d.findViewById(R.id.pius));
        // Six taps from 1 would reach 7. Show 3 limits the quantity to 6, so the seventh step is
        // refused with this toast.
        assertEquals("您购买的数量已超过限购数量", toast());
        assertEquals("6", text(d, R.id.size));
        Dialog unlimited = sessions(show("7"));
        for (int i = 0; i < 9; i++) tap(unlimited.findViewById(R.id.pius));
        // Show 7 has no limit: 1 plus 9 taps gives 10.
        assertEquals("10", text(unlimited, R.id.size));
    }

    @Test
    public void buyingNeedsALoginAndAShowOnSale() {
        PrInfoActivity pr = show("3");
        click(pr, R.id.choose_pay);
        // Without a login, the buy button starts LoginActivity instead of showing a dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(pr).getNextStartedActivity().getComponent().getClassName());
        login();
        for (String notOnSale : new String[]{"6", "2"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            PrInfoActivity other = show(notOnSale);
            click(other, R.id.choose_pay);
            // Shows 6 and 2 are not on sale. Comparing the dialog's identity proves that no new
            // dialog was shown.
            assertTrue(ShadowDialog.getLatestDialog() == before);
            assertNull(shadowOf(other).getNextStartedActivity());
        }
    }

    @Test
    public void anotherSessionStartsOnItsFirstPrice() throws Exception {
        login();
        PrInfoActivity pr = show("3");
        Dialog d = sessions(pr);
        tap(row(list(d, R.id.recyclerView2), 1));
        // The 380 price on session 0 is sold out, so the button switches to the restock label 提交.
        assertEquals("提交", text(d, R.id.buy));
        session(d, 1, Arrays.asList("180", "280"));
        assertEquals("立即购票", text(d, R.id.buy));
        SureorderActivity sure = checkout(d);
        // Switching sessions resets the choice to the first price and the quantity to 1, which
        // gives 180元*1.
        assertEquals("180元*1", text(sure, R.id.goods_num));
    }

    // ---- the real-name ID

    @Test
    public void aRealNameShowTakesTheIdBeforeSessionsAndTheOrderCarriesIt() throws Exception {
        login();
        PrInfoActivity pr = show("1");
        click(pr, R.id.choose_pay);
        // On real-name show 1, the first tap opens the ID dialog instead of the sessions.
        Dialog verify = ShadowDialog.getLatestDialog();
        ((Spinner) verify.findViewById(R.id.spinner)).setSelection(1);
        ((EditText) verify.findViewById(R.id.identity)).setText("E12345678");
        tap(verify.findViewById(R.id.yes));
        assertFalse(verify.isShowing());
        // The ID is now held, so sessions() taps the buy button again and this time reaches the
        // session dialog.
        Dialog d = sessions(pr);
        assertTrue(d != verify);
        SureorderActivity sure = checkout(d);
        pickup(sure);
        pay(sure);
        JSONObject order = order(orderId());
        assertEquals("E12345678", order.getString("identity"));
        // Spinner index 1 is stored as "hz". The default index 0 is stored as "sfz", as the next
        // test shows.
        assertEquals("hz", order.getString("identi_type"));
        // The held ID is cleared once the order is placed.
        assertEquals("", SharedPreferences.getInstance().getString("identity", ""));
    }

    @Test
    public void theIdDialogNeedsANumberAndLeavingTheShowForgetsIt() {
        login();
        PrInfoActivity pr = show("1");
        click(pr, R.id.choose_pay);
        Dialog verify = ShadowDialog.getLatestDialog();
        tap(verify.findViewById(R.id.yes));
        assertEquals("请填写证件号码", toast());
        // An empty number shows a toast and keeps the dialog open.
        assertTrue(verify.isShowing());
        tap(verify.findViewById(R.id.no));
        assertFalse(verify.isShowing());
        click(pr, R.id.choose_pay);
        verify = ShadowDialog.getLatestDialog();
        assertTrue(verify.findViewById(R.id.identity) != null);
        ((EditText) verify.findViewById(R.id.identity)).setText("440301199001011234");
        tap(verify.findViewById(R.id.yes));
        assertEquals("sfz", SharedPreferences.getInstance().getString("id_type", ""));
        // The back key finishes the page and clears the held identity, so a later visit asks for
        // the ID again.
        pr.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pr.isFinishing());
        assertEquals("", SharedPreferences.getInstance().getString("identity", ""));
    }

    // ---- checkout's delivery types, address and freight

    @Test
    public void eachDeliveryTypeAsksForItsTotalAndExpressFollowsTheChosenAddress() {
        login();
        PrInfoActivity pr = show("3");
        final SureorderActivity sure = checkout(sessions(pr));
        assertEquals(Arrays.asList("快递", "现场取票"), texts(sure.findViewById(R.id.recyclerView)));
        assertEquals("请选择收货地址", text(sure, R.id.text));
        // Express with no address yet charges 12 freight: 180 + 12 = 192.
        waitFor(() -> text(sure, R.id.goods_price).equals("192元(含运费)"));
        assertEquals("12元", text(sure, R.id.yun_price));
        click(sure, R.id.pay);
        // Express requires an address before paying.
        assertEquals("请选择地址", toast());
        pickup(sure);
        // Pickup drops the freight, so the total is 180, and it hides the address and freight
        // rows.
        waitFor(() -> text(sure, R.id.goods_price).equals("180元(含运费)"));
        assertEquals(View.GONE, sure.findViewById(R.id.choose_addr).getVisibility());
        assertEquals(View.GONE, sure.findViewById(R.id.yun).getVisibility());
        assertEquals("演出当天凭订单号和手机号到场馆取票", text(sure, R.id.title));
        tap(row((RecyclerView) sure.findViewById(R.id.recyclerView), 0));
        assertEquals(View.VISIBLE, sure.findViewById(R.id.choose_addr).getVisibility());
        chooseNewAddress(sure, 1);
        // The Beijing address raises the freight to 15: 180 + 15 = 195.
        waitFor(() -> text(sure, R.id.goods_price).equals("195元(含运费)"));
        assertEquals("15元", text(sure, R.id.yun_price));
        assertEquals("张三", text(sure, R.id.name));
        assertEquals("北京市北京市朝阳区建国路1号", text(sure, R.id.addr));
        assertEquals(View.GONE, sure.findViewById(R.id.text).getVisibility());
    }

    // ---- paying

    @Test
    public void payingPlacesAnOrderThatAlipayLeavesUnpaid() throws Exception {
        login();
        PrInfoActivity pr = show("3");
        Dialog d = sessions(pr);
        // One tap makes the quantity 2.
        tap(d.findViewById(R.id.pius));
        SureorderActivity sure = checkout(d);
        chooseNewAddress(sure, 0);
        OrderInfoActivity info = pay(sure);
        assertEquals("待付款", text(info, R.id.text));
        assertEquals("经典话剧《雷雨》", text(info, R.id.goods_name));
        assertEquals("2张", text(info, R.id.goods_num));
        // 2 × 180 = 360, plus 8 freight for the Guangdong address, gives 368.
        assertEquals("368", text(info, R.id.sum_price));
        // The countdown may already have ticked below 15 minutes, so both 14 and 15 are accepted.
        assertTrue(text(info, R.id.countdown).matches("1[45]:\\d\\d"));
        JSONObject order = order(orderId());
        // pay_struts "1" together with the 待付款 label marks the order as unpaid.
        assertEquals("1", order.getString("pay_struts"));
        assertEquals("alipay", order.getString("payment"));
        assertEquals("广东省深圳市南山区建国路1号", order.getString("pro") + order.getString("cit") + order.getString("dis") + order.getString("address"));
    }

    @Test
    public void weChatPayHandsTheServersPrepayToWeChat() throws Exception {
        // The fake app must be installed before paying, because the SDK checks for it when the
        // request is sent.
        installWeChat();
        login();
        PrInfoActivity pr = show("7");
        SureorderActivity sure = checkout(sessions(pr));
        pickup(sure);
        confirmPay(sure, true);
        Bundle req = toWeChat();
        OrderInfoActivity info = filled(opened(OrderInfoActivity.class));
        assertEquals("YOUR_WX_APP_ID", req.getString("_wxapi_payreq_appid"));
        assertEquals("1900000109", req.getString("_wxapi_payreq_partnerid"));
        // The server ties the prepay id to the order, so the id ends with the order id.
        assertTrue(req.getString("_wxapi_payreq_prepayid").endsWith(String.valueOf(orderId())));
        assertEquals("Sign=WXPay", req.getString("_wxapi_payreq_packagevalue"));
        assertEquals("待付款", text(info, R.id.text));
        JSONObject order = order(orderId());
        assertEquals("1", order.getString("pay_struts"));
        assertEquals("wxpay", order.getString("payment"));
    }

    @Test
    public void anOrderThatFailsKeepsCheckoutAndSaysSo() {
        login();
        SureorderActivity sure = checkout(sessions(show("7")));
        pickup(sure);
        settle();
        // From here on, every reply has this body. It has result 1 but no order, so placing the
        // order fails.
        answerAll(200, "{\"result\":1}");
        tapPay(sure, false);
        waitFor(() -> "下单失败".equals(toast()));
        // Port 1 makes the next request fail to connect, as the expected toast shows.
        useServer(1);
        tapPay(sure, false);
        waitFor(() -> "网络连接失败".equals(toast()));
        assertFalse(sure.isFinishing());
        assertNull(shadowOf(sure).getNextStartedActivity());
        // After both failures, the screen stays open, starts nothing, and hides its loading view.
        assertEquals(View.GONE, sure.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void aPaymentReplyWithoutASignSaysThePaymentFailed() {
        login();
        SureorderActivity sure = checkout(sessions(show("7")));
        pickup(sure);
        settle();
        // The reply carries an order but no payment sign, so the payment step reports failure.
        answerAll(200, "{\"result\":1,\"order\":{\"order_id\":\"1\"}}");
        tapPay(sure, false);
        waitFor(() -> "支付失败".equals(toast()));
    }

    // ---- restock registration for a sold-out price

    @Test
    public void aSoldOutPriceTakesAPhoneForARestockNotice() {
        login();
        String phone = newPhone();
        Dialog d = sessions(show("3"));
        // Price row 1 (380) is sold out. Choosing it swaps the quantity line for the phone line.
        tap(row(list(d, R.id.recyclerView2), 1));
        assertEquals("提交", text(d, R.id.buy));
        assertEquals(View.VISIBLE, d.findViewById(R.id.line2).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.line1).getVisibility());
        ((EditText) d.findViewById(R.id.phone)).setText(phone);
        tap(d.findViewById(R.id.buy));
        waitFor(() -> "登记成功".equals(toast()));
        assertFalse(d.isShowing());
        // The newest restock record is the one just made. It stores the price as qh_price.
        Map<String, Object> notice = server.restock().get(server.restock().size() - 1);
        assertEquals(phone, notice.get("phone"));
        assertEquals("3", notice.get("goods_id"));
        assertEquals("380", notice.get("qh_price"));
    }

    @Test
    public void restockNeedsAValidPhoneAndAnAvailablePriceBuysAgain() {
        login();
        Dialog d = sessions(show("3"));
        int held = server.restock().size();
        tap(row(list(d, R.id.recyclerView2), 1));
        ((EditText) d.findViewById(R.id.phone)).setText("1380000");
        tap(d.findViewById(R.id.buy));
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(d.isShowing());
        assertEquals(held, server.restock().size());
        // Choosing the available 180 price restores buy mode and the quantity line.
        tap(row(list(d, R.id.recyclerView2), 0));
        assertEquals("立即购票", text(d, R.id.buy));
        assertEquals(View.VISIBLE, d.findViewById(R.id.line1).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.line2).getVisibility());
    }
}
