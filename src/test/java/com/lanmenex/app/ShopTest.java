/*
 * Exercises the shop tab's paged goods lists, a goods detail and buying goods. pageView() and
 * page() read whichever pager page is selected at call time, detail() opens a loaded detail from a
 * row, and dialog() returns the views of the dialog on screen after flushing the main looper. The
 * purchase test goes through the real-name dialog, the size and colour picker, the confirm screen
 * and payment, then checks the order the server stored.
 */
package com.lanmenex.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.view.acitivity.AroundInfoActivity;
import com.lanmenex.app.view.acitivity.LoginActivity;
import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.app.view.acitivity.OrderInfoActivity;
import com.lanmenex.app.view.acitivity.PrInfoActivity;
import com.lanmenex.app.view.acitivity.SureorderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 周边商城 tab, a goods' detail and buying goods in a size and colour. */
public class ShopTest extends AppCase {

    private static View pageView(MainActivity main, int position) {
        // pagerPage gives the fragment at that position of the R.id.shop pager; its view holds
        // that page's list, sort controls and empty image.
        return pagerPage(main, R.id.shop, position).getView();
    }

    /** The shop page the tab shows now. */
    private static View pageView(MainActivity main) {
        // Follows the pager's current item, so callers always read the page selected last.
        return pageView(main, ((ViewPager) main.findViewById(R.id.shop)).getCurrentItem());
    }

    private static RecyclerView page(MainActivity main) {
        return (RecyclerView) pageView(main).findViewById(R.id.recylerView);
    }

    private static AroundInfoActivity detail(MainActivity main, int row) {
        RecyclerView list = page(main);
        // Waits for the first page's five goods before clicking, so the row index refers to a
        // loaded item.
        namesWhenLoaded(list, 5);
        clickRow(list, row);
        final AroundInfoActivity detail = next(main);
        // The detail hides its progress bar once its data has loaded, so the screen returned is
        // ready to read.
        waitFor(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return detail;
    }

    private static View dialog() {
        // Idling first lets a dialog posted to the main looper appear; the test fails here if the
        // latest dialog is not showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The decor view lets callers find the dialog's views by id.
        return dialog.getWindow().getDecorView();
    }

    // ---- the shop list

    @Test
    public void theShopTabListsEachPagesGoodsAndAGoodsOpensItsDetail() {
        // Page 0 lists all five goods.
        MainActivity main = onTab(R.id.tab_shop);
        assertEquals(View.VISIBLE, main.findViewById(R.id.shop).getVisibility());
        assertEquals(Arrays.asList("演唱会荧光棒套装", "深圳队主场纪念球衣", "星河巡回演唱会 纪念T恤", "音乐剧《猫》限定帆布包", "星河乐队签名专辑"),
                namesWhenLoaded(page(main), 5));
        // A row reads the goods name, its category and its lowest price.
        assertEquals(Arrays.asList("演唱会荧光棒套装", "周边", "¥39起"), texts(row(page(main), 0)));

        ViewPager pager = (ViewPager) main.findViewById(R.id.shop);
        assertEquals("服饰", pager.getAdapter().getPageTitle(1));
        // the page beside it exists but loads only when shown
        assertEquals(0, ((RecyclerView) pageView(main, 1).findViewById(R.id.recylerView)).getAdapter().getItemCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("深圳队主场纪念球衣", "星河巡回演唱会 纪念T恤"), namesWhenLoaded(page(main), 2));
        clickRow(page(main), 1);
        // The goods' id travels as the intent action: row 1 of page 1 is goods "101".
        assertEquals(AroundInfoActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("101", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aShopPageResortsOnHotAndTimeAndReloadsOnPull() {
        // Starting against a port with nothing listening makes the first load fail and show the
        // empty image; the pull after switching back reloads the list and hides it.
        useServer(1);
        MainActivity main = onTab(R.id.tab_shop);
        View page = pageView(main);
        waitFor(() -> page.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        useServer(server.getPort());
        pull(page.findViewById(R.id.smartRefreshLayout));
        namesWhenLoaded(page(main), 5);
        assertEquals(View.GONE, page.findViewById(R.id.image).getVisibility());

        // recommend opens the group of sort options, and choosing one closes it again.
        tap(page.findViewById(R.id.recommend));
        assertEquals(View.VISIBLE, page.findViewById(R.id.radiogroup2).getVisibility());
        tap(page.findViewById(R.id.radio_intime));
        // radio_intime reorders the five goods, and radio_hot brings the first order back.
        waitFor(() -> names(page(main)).get(0).equals("音乐剧《猫》限定帆布包"));
        assertEquals(Arrays.asList("音乐剧《猫》限定帆布包", "星河乐队签名专辑", "演唱会荧光棒套装", "深圳队主场纪念球衣", "星河巡回演唱会 纪念T恤"),
                names(page(main)));
        assertEquals(View.GONE, page.findViewById(R.id.radiogroup2).getVisibility());
        tap(page.findViewById(R.id.recommend));
        tap(page.findViewById(R.id.radio_hot));
        waitFor(() -> names(page(main)).get(0).equals("演唱会荧光棒套装"));
    }

    @Test
    public void aShopPageKeepsItsListWhenTheScreenIsMadeAgain() {
        // Loads page 1, recreates the activity, then selects the tab and page again and expects
        // the same two goods.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        click(screen.get(), R.id.tab_shop);
        ((ViewPager) screen.get().findViewById(R.id.shop)).setCurrentItem(1);
        namesWhenLoaded(page(screen.get()), 2);
        screen.recreate();
        MainActivity main = screen.get();
        click(main, R.id.tab_shop);
        ((ViewPager) main.findViewById(R.id.shop)).setCurrentItem(1);
        assertEquals(Arrays.asList("深圳队主场纪念球衣", "星河巡回演唱会 纪念T恤"), namesWhenLoaded(page(main), 2));
    }

    // ---- the goods' detail

    @Test
    public void aGoodsDetailShowsItsNameReductionPriceContentAndRecommendations() {
        MainActivity main = onTab(R.id.tab_shop);
        // Row 2 is the T-shirt, whose reduction label sits in R.id.date.
        AroundInfoActivity detail = detail(main, 2);
        assertEquals("星河巡回演唱会 纪念T恤", text(detail, R.id.goods_name));
        assertEquals("满200减20", text(detail, R.id.date));
        assertEquals("¥99", text(detail, R.id.lowest_price));
        assertEquals("纯棉短袖，正面印巡演主视觉。", text(detail, R.id.htmlContent).trim());
        RecyclerView recommend = (RecyclerView) detail.findViewById(R.id.recylerView);
        assertEquals(Arrays.asList("星河巡回演唱会 深圳站", "北京人艺话剧《茶馆》", "星河巡回演唱会 广州站", "上海网球大师赛"), names(recommend));
        // A recommendation finishes this goods detail and opens a show detail.
        clickRow(recommend, 1);
        assertTrue(detail.isFinishing());
        PrInfoActivity show = next(detail);
        waitFor(() -> text(show, R.id.goods_name).equals("北京人艺话剧《茶馆》"));
    }

    @Test
    public void buyingBeforeTheDetailLoadedDoesNothing() {
        // choose_pay is tried twice on goods "101": once after a failed load (port 1), then after
        // answerAll(200, ...) makes the replies a bare result of 1. Neither time does it open a
        // dialog or a screen.
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AroundInfoActivity.class).setAction("101");
        useServer(1);
        AroundInfoActivity failed = start(intent);
        settle();
        click(failed, R.id.choose_pay);
        answerAll(200, "{\"result\":1}");
        AroundInfoActivity empty = start(intent);
        settle();
        click(empty, R.id.choose_pay);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    // ---- buying goods
    @Test
    public void buyingRealNameGoodsInASizeAndColourPlacesTheShopOrder() {
        login();
        MainActivity main = onTab(R.id.tab_shop);
        AroundInfoActivity detail = detail(main, 4);
        click(detail, R.id.choose_pay);
        // Row 4 needs a real name, so the first buy only opens the id dialog; after yes, a second
        // buy opens the picker.
        View verify = dialog();
        ((TextView) verify.findViewById(R.id.identity)).setText("440301199001011234");
        tap(verify.findViewById(R.id.yes));
        click(detail, R.id.choose_pay);

        View session = dialog();
        assertEquals("尺码", text(session, R.id.text1));
        assertEquals("颜色", text(session, R.id.text2));
        RecyclerView sizes = (RecyclerView) session.findViewById(R.id.recyclerView);
        final RecyclerView colours = (RecyclerView) session.findViewById(R.id.recyclerView2);
        // Colours load for each size: one for the first size, two once 黑胶 is chosen.
        waitFor(() -> colours.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("CD", "黑胶"), Arrays.asList(texts(row(sizes, 0)).get(0), texts(row(sizes, 1)).get(0)));
        clickRow(sizes, 1);
        waitFor(() -> colours.getAdapter().getItemCount() == 2);
        clickRow(colours, 1);
        // Five taps from 1 give 6, and one subtract leaves 5, the quantity sent on.
        for (int i = 0; i < 5; i++) tap(session.findViewById(R.id.pius));
        assertEquals("6", text(session, R.id.size));
        tap(session.findViewById(R.id.subtract));
        tap(session.findViewById(R.id.buy));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        SureorderActivity sure = next(detail);
        assertEquals("数量：5", text(sure, R.id.goods_num));
        assertEquals(" 颜色：典藏版", text(sure, R.id.v_name));
        assertEquals("尺码：黑胶", text(sure, R.id.date));
        click(sure, R.id.pay);
        // Paying without an address only shows a toast.
        assertEquals("请选择地址", toast());
        BuyTest.chooseNewAddress(sure, 0);
        assertEquals("张三", text(sure, R.id.name));
        // The total for five, with shipping, must match the order's sum_price below.
        waitFor(() -> text(sure, R.id.goods_price).equals("848元(含运费)"));

        click(sure, R.id.pay);
        tap(dialog().findViewById(R.id.buy));
        waitFor(sure::isFinishing);
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());
        // Reads the first order the server lists for this user with type 1.
        JsonObject order = JsonParser.parseString(api("/api/app/order", "{\"user_id\":" + UserHelper.getUserId() + ",\"type\":1}"))
                .getAsJsonObject().getAsJsonArray("order").get(0).getAsJsonObject();
        JsonObject goods = order.getAsJsonArray("goods").get(0).getAsJsonObject();
        assertEquals("星河乐队签名专辑", goods.get("goods_name").getAsString());
        assertEquals("5 黑胶 典藏版", goods.get("goods_num").getAsString() + " " + goods.get("time_taile").getAsString()
                + " " + goods.get("price_alias").getAsString());
        assertEquals(2, order.get("type").getAsInt());
        assertEquals("848", order.get("sum_price").getAsString());
        assertEquals("1", order.get("pay_struts").getAsString());
        // The id number is stored on the order with identi_type sfz, but is not kept in
        // SharedPreferences.
        assertEquals("sfz 440301199001011234", order.get("identi_type").getAsString() + " " + order.get("identity").getAsString());
        assertEquals("", SharedPreferences.getInstance().getString("identity", ""));
    }

    @Test
    public void buyingGoodsAsksForALoginFirstAndARealNameNeedsAnIdNumber() {
        // Logged out, buying opens login instead of any dialog.
        MainActivity main = onTab(R.id.tab_shop);
        AroundInfoActivity detail = detail(main, 2);
        click(detail, R.id.choose_pay);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login();
        AroundInfoActivity realName = detail(main, 4);
        click(realName, R.id.choose_pay);
        View verify = dialog();
        // Yes with an empty id shows a toast and keeps the dialog; no closes it, and the next buy
        // asks again.
        tap(verify.findViewById(R.id.yes));
        assertEquals("请填写证件号码", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(verify.findViewById(R.id.no));
        click(realName, R.id.choose_pay);
        assertTrue(dialog().findViewById(R.id.identity) != null);
    }
}
