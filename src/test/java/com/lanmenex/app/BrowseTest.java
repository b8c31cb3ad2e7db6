/*
 * Checks the browsing screens end to end: the home feed with its banners and five sections,
 * choosing a city, search, the calendar, the category pager and a section's full list. Each test
 * starts real activities against the stub server and follows the app's started intents with next,
 * cities or start, waiting on list contents instead of fixed delays. Show names and counts are the
 * stub server's data for the saved city. A few tests swap in answerAll or a silent socket to drive
 * empty, missing-list or slow answers, then switch back with useServer. Private helpers turn the
 * home list's nested RecyclerViews, the calendar's day cells and pager pages into views the tests
 * can read or tap.
 */
package com.lanmenex.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lanmenex.app.utils.SharedPreferences;
import com.lanmenex.app.view.acitivity.CalendarActivity;
import com.lanmenex.app.view.acitivity.CityActivity;
import com.lanmenex.app.view.acitivity.HomeselectActivity;
import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.app.view.acitivity.SearchActivity;
import com.lanmenex.app.view.acitivity.WantperforActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home feed, the city, search, the calendar, the categories and a section's whole list. */
public class BrowseTest extends AppCase {

    private static RecyclerView homeList(MainActivity main) {
        // Row 0 of this list is the banner header and rows 1 to 5 are the sections, each holding
        // its own horizontal list.
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.home).findViewById(R.id.recyclerView);
        // A non-empty first section means the home answer has arrived and been bound.
        waitFor(() -> names(section(list, 1)).size() > 0);
        return list;
    }

    private static RecyclerView section(RecyclerView home, int position) {
        // Finds the nested list inside the given home row; position 0, the banner row, is not a
        // section.
        return (RecyclerView) row(home, position).findViewById(R.id.recylerView);
    }

    /** Taps the banner page the pager shows. */
    private static void clickBanner(ViewPager banners) {
        for (int i = 0; i < banners.getChildCount(); i++) {
            // ViewPager places page i at i times its width, so the page shown is the child whose
            // left edge equals the scroll offset.
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) banners.getChildAt(i).performClick();
        }
    }

    private static String nameOn(final Activity detail) {
        // The detail screen loads its show after it starts, so the name stays empty until its
        // answer is handled.
        waitFor(() -> text(detail, R.id.goods_name).length() > 0);
        return text(detail, R.id.goods_name);
    }

    // ---- the home feed

    @Test
    public void homeShowsBannersAndTheFiveSectionsAndACardOpensItsShow() {
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        List<String> titles = new ArrayList<>();
        // Rows 1 to 5 hold the five section headers; row 0 is the banner.
        for (int i = 1; i <= 5; i++) titles.add(text(row(home, i), R.id.textItem));
        assertEquals(Arrays.asList("热门推荐", "演唱会", "话剧歌剧", "体育赛事", "音乐会"), titles);
        assertEquals(Arrays.asList("经典话剧《雷雨》", "音乐剧《猫》中文版"), names(section(home, 3)));
        assertEquals(Arrays.asList("中超联赛 深圳队 vs 广州队", "CBA常规赛 深圳 vs 广东"), names(section(home, 4)));
        // Row 1 of section 3 must show its price text with a yen sign.
        assertTrue(texts(row(section(home, 3), 1)).contains("¥280起"));
        ViewPager banners = (ViewPager) row(home, 0).findViewById(R.id.pager);
        assertEquals(3, banners.getAdapter().getCount());

        // Opens the second show of section 3; the banner taps the show at the first row of that
        // section.
        clickRow(section(home, 3), 1);
        assertEquals("音乐剧《猫》中文版", nameOn(next(main)));
        // the second banner opens the show it advertises
        banners.setCurrentItem(1, false);
        clickBanner(banners);
        assertEquals("经典话剧《雷雨》", nameOn(next(main)));
    }

    @Test
    public void aReloadWithOtherBannersShowsThoseAndTheirLinks() {
        MainActivity main = start(MainActivity.class);
        ViewPager banners = (ViewPager) row(homeList(main), 0).findViewById(R.id.pager);
        // Leaves the pager on the third page, so the check below shows that a one-banner reload
        // resets it to page 0.
        banners.setCurrentItem(2, false);
        // The fixed answer has one banner whose url is 7 and empty lists for every section.
        answerAll(200, "{\"result\":1,\"side\":[{\"image\":\"banner_9\",\"url\":\"7\"}],\"re\":[],\"yan\":[],\"hua\":[],\"ti\":[],\"yy\":[]}");
        pull(main.findViewById(R.id.home).findViewById(R.id.smartRefreshLayout));
        waitFor(() -> banners.getAdapter().getCount() == 1);
        assertEquals(0, banners.getCurrentItem());
        clickBanner(banners);
        // The banner's url becomes the started intent's action, so it must read 7.
        assertEquals("7", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void pullingTheHomeReloadsItForTheSavedCity() {
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        // The city changes only in preferences after the first load, so only the pull can pick it
        // up.
        SharedPreferences.getInstance().putString("city", "北京");
        pull(main.findViewById(R.id.home).findViewById(R.id.smartRefreshLayout));
        waitFor(() -> names(section(home, 1)).contains("北京人艺话剧《茶馆》"));
        assertEquals(Arrays.asList("北京人艺话剧《茶馆》", "城市民谣演唱会 北京站", "国家大剧院室内乐之夜"), names(section(home, 1)));
        // The home's back button shows the saved city name.
        assertEquals("北京", text(main, R.id.btnBack));
    }

    @Test
    public void anEmptySectionKeepsOnePlaceholderCardThatOpensNothing() {
        // With this city, section 3 has no shows.
        SharedPreferences.getInstance().putString("city", "广州");
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        RecyclerView opera = section(home, 3);
        assertEquals(1, opera.getAdapter().getItemCount());
        // The placeholder row shows no text.
        assertEquals(new ArrayList<String>(), texts(row(opera, 0)));
        clickRow(opera, 0);
        // A null intent means tapping the placeholder started nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // ---- the city

    /** 城市: the city list MainActivity opens for its result 2, once its five entries are in. */
    private static CityActivity cities(MainActivity main) {
        click(main, R.id.city);
        // MainActivity opens the city list for a result; request code 2 ties the reply to it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        CityActivity city = start(request.intent);
        // The city list loads its entries over HTTP, so it waits for the five rows.
        waitFor(() -> ((RecyclerView) city.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        return city;
    }

    @Test
    public void aChosenCityIsSavedAndTheHomeReloadsForItAtOnce() {
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        CityActivity city = cities(main);
        RecyclerView cities = (RecyclerView) city.findViewById(R.id.recyclerView);
        // Row 0 is the all-cities entry.
        assertEquals("全国", text(row(cities, 0), R.id.city));
        clickRow(cities, 3);
        assertTrue(city.isFinishing());
        // A chosen city closes the list with result code 3 and saves the name before any result is
        // delivered.
        assertEquals(3, shadowOf(city).getResultCode());
        assertEquals("北京", SharedPreferences.getInstance().getString("city", ""));

        // MainActivity sees the choice only once the result is handed back; the reload must follow
        // at once, with no pull.
        returnTo(main, city);
        assertEquals("北京", text(main, R.id.btnBack));
        waitFor(() -> names(section(home, 3)).contains("北京人艺话剧《茶馆》"));
    }

    @Test
    public void choosingAllCitiesListsTheShowsOfEveryCity() {
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        CityActivity city = cities(main);
        clickRow((RecyclerView) city.findViewById(R.id.recyclerView), 0);
        returnTo(main, city);
        // The all-cities entry widens section 3 to four shows from every city.
        waitFor(() -> names(section(home, 3)).size() == 4);
        assertEquals("全国", text(main, R.id.btnBack));
        assertEquals(Arrays.asList("北京人艺话剧《茶馆》", "经典话剧《雷雨》", "音乐剧《猫》中文版", "开心麻花爆笑舞台剧"),
                names(section(home, 3)));
    }

    // ---- search

    private static void enter(SearchActivity search, String key) {
        type(search, R.id.search, key);
        View field = search.findViewById(R.id.search);
        // Robolectric's activity reports the focused view only when told: the field has the focus
        shadowOf(search).setCurrentFocus(field);
        // A down and an up of the enter key, as a keyboard sends them, start the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchListsTheMatchesOfTheTypedKeyAndOneOpensItsShow() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.search);
        SearchActivity search = next(main);
        enter(search, "星河");
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recylerView);
        assertEquals(Arrays.asList("星河巡回演唱会 深圳站", "星河巡回演唱会 广州站"), namesWhenLoaded(list, 2));
        // The empty image stays hidden while there are matches.
        assertEquals(View.GONE, search.findViewById(R.id.image).getVisibility());
        clickRow(list, 1);
        assertEquals("星河巡回演唱会 广州站", nameOn(next(search)));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyImageUntilOneWithMatches() {
        SearchActivity search = start(SearchActivity.class);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recylerView);
        enter(search, "没有这场演出");
        // No matches shows the empty image, and the list stays empty.
        waitFor(() -> search.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        enter(search, "剧院");
        assertEquals(Arrays.asList("经典话剧《雷雨》", "国家大剧院室内乐之夜"), namesWhenLoaded(list, 2));
        // A later search with matches hides the image again.
        assertEquals(View.GONE, search.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void aSearchWithoutAListLeavesTheNextSearchWorking() {
        SearchActivity search = start(SearchActivity.class);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recylerView);
        // The answer reports success but has no list.
        answerAll(200, "{\"result\":1}");
        enter(search, "星河");
        waitFor(() -> search.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        // Points back at the stub server; the fixed one keeps running until the test ends.
        useServer(server.getPort());
        enter(search, "星河");
        // The same key must now list both matches, so an answer with no list left the screen able
        // to search.
        assertEquals(Arrays.asList("星河巡回演唱会 深圳站", "星河巡回演唱会 广州站"), namesWhenLoaded(list, 2));
    }

    // ---- the calendar

    private static void pickDay(View calendar, int day) {
        List<View> cells = new ArrayList<>();
        // Collects every text view whose text is the day number, in tree order.
        collectDays(calendar, String.valueOf(day), cells);
        // Taps the first match; if the day number is not shown at all, get(0) throws.
        cells.get(0).performClick();
    }

    private static void collectDays(View view, String day, List<View> out) {
        // Matches the whole text, so for day 1 a cell reading 12 is not taken.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(day)) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectDays(((android.view.ViewGroup) view).getChildAt(i), day, out);
            }
        }
    }

    @Test
    public void theCalendarListsTodaysShowsAndThoseOfAPickedDay() {
        // The all-cities filter makes the day lists below match the api call with city set to all.
        SharedPreferences.getInstance().putString("city", "全国");
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        // The calendar button sits in the banner row, row 0 of the home list.
        row(home, 0).findViewById(R.id.calendar).performClick();
        CalendarActivity calendar = next(main);
        LocalDate today = LocalDate.now();
        // The title is year, month and day, with month and day padded to two digits.
        assertEquals(String.format("%d年%02d月%02d日", today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                text(calendar, R.id.textHeadTitle));
        RecyclerView list = (RecyclerView) calendar.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("CBA常规赛 深圳 vs 广东"), namesWhenLoaded(list, 1));

        // the calendar shows this month: the day after today, or on its last day two days before
        LocalDate day = today.plusDays(1).getMonth() == today.getMonth() ? today.plusDays(1) : today.minusDays(2);
        pickDay(calendar.findViewById(R.id.calendarView), day.getDayOfMonth());
        List<String> held = new ArrayList<>();
        // Asks the stub server directly, with the ISO form of the date, which shows it holds for
        // that day.
        for (JsonElement e : new JsonParser().parse(api("/api/app/tmseach", "{\"time\":\"" + day + "\",\"city\":\"全国\"}"))
                .getAsJsonObject().getAsJsonArray("list")) {
            held.add(e.getAsJsonObject().get("goods_name").getAsString());
        }
        // An empty answer would make the check below pass on an empty list, so at least one show
        // is required.
        assertFalse(held.isEmpty());
        // The calendar must list the same shows in the same order as the direct answer.
        assertEquals(held, namesWhenLoaded(list, held.size()));
        assertTrue(text(calendar, R.id.textHeadTitle).endsWith(String.format("%02d日", day.getDayOfMonth())));
    }

    @Test
    public void aDayWithoutShowsShowsTheEmptyImage() {
        CalendarActivity calendar = start(CalendarActivity.class);
        RecyclerView list = (RecyclerView) calendar.findViewById(R.id.recyclerView);
        // Waits for today's single show before picking, so today's answer cannot land after the
        // picked day's.
        namesWhenLoaded(list, 1);
        LocalDate today = LocalDate.now();
        // the shows of 深圳 play on days 0-12, 25 and 30 from today, and on day -2: day -1 has none
        int empty = today.getDayOfMonth() > 1 ? today.getDayOfMonth() - 1 : 20;
        pickDay(calendar.findViewById(R.id.calendarView), empty);
        // A count of 0 alone could be the list before loading, so the empty image is checked after
        // the reload clears it.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void aDayWithoutAListShowsTheEmptyImage() {
        CalendarActivity calendar = start(CalendarActivity.class);
        RecyclerView list = (RecyclerView) calendar.findViewById(R.id.recyclerView);
        namesWhenLoaded(list, 1);
        View days = calendar.findViewById(R.id.calendarView);
        int today = LocalDate.now().getDayOfMonth();
        answerAll(200, "{\"result\":1}");
        // Always a day other than today: day 1, or day 2 when today is the 1st.
        pickDay(days, today > 1 ? 1 : 2);
        waitFor(() -> calendar.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The user's horizontal swipe across the calendar: leftwards to the next month, rightwards to the previous. */
    private static void swipe(View calendar, boolean next) {
        // Four points 50 ms apart at y 100: x falls from 300 to 20 for the next month, or rises
        // from 20 to 300 for the previous one.
        drag(calendar, next ? new int[]{300, 200, 100, 20} : new int[]{20, 120, 220, 300}, new int[]{100, 100, 100, 100}, 50);
    }

    @Test
    public void theCalendarPagesToOtherMonthsWhereAPickedDayListsItsShows() {
        CalendarActivity calendar = start(CalendarActivity.class);
        RecyclerView list = (RecyclerView) calendar.findViewById(R.id.recyclerView);
        namesWhenLoaded(list, 1);
        View days = calendar.findViewById(R.id.calendarView);
        // The first day of the previous month, where the first swipe lands.
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        swipe(days, false);
        pickDay(days, 1);
        // The previous month's first day has no shows, so the empty image shows.
        waitFor(() -> calendar.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertEquals(String.format("%d年%02d月01日", first.getYear(), first.getMonthValue()), text(calendar, R.id.textHeadTitle));
        // 夏日摇滚之夜 plays in 25 days: in the next month, or early in a month of 31 days in this one
        LocalDate day = LocalDate.now().plusDays(25);
        // One swipe per month from the previous month up to the one holding the day: from the
        // previous month to next month's day that is two swipes.
        for (LocalDate m = first; m.isBefore(day.withDayOfMonth(1)); m = m.plusMonths(1)) swipe(days, true);
        pickDay(days, day.getDayOfMonth());
        // That day's list must hold only this one show.
        waitFor(() -> names(list).equals(Arrays.asList("夏日摇滚之夜")));
        assertEquals(String.format("%d年%02d月%02d日", day.getYear(), day.getMonthValue(), day.getDayOfMonth()),
                text(calendar, R.id.textHeadTitle));
    }

    // ---- the categories

    private static RecyclerView pageList(AppCompatActivity host, int position) {
        // The page's fragment view is null while the pager has dropped it, so this throws for a
        // page that is not near the current one.
        return (RecyclerView) pagerPage(host, R.id.pager, position).getView().findViewById(R.id.recylerView);
    }

    @Test
    public void aCategoryButtonOpensItsTabWhichLoadsOnFirstShow() {
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        row(home, 0).findViewById(R.id.icon_pe).performClick();
        HomeselectActivity select = next(main);
        ViewPager pager = (ViewPager) select.findViewById(R.id.pager);
        // The sports button opens the pager on page 2, and that page's title is the sports
        // section.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("体育赛事", pager.getAdapter().getPageTitle(2));
        assertEquals(Arrays.asList("中超联赛 深圳队 vs 广州队", "CBA常规赛 深圳 vs 广东"), namesWhenLoaded(pageList(select, 2), 2));
        // the page beside it exists but has not loaded
        assertEquals(0, pageList(select, 3).getAdapter().getItemCount());
        // Showing page 3 is what starts its load.
        pager.setCurrentItem(3);
        assertEquals(Arrays.asList("深圳交响乐团新年音乐会", "宫崎骏动漫音乐会"), namesWhenLoaded(pageList(select, 3), 2));
        clickRow(pageList(select, 3), 0);
        assertEquals("深圳交响乐团新年音乐会", nameOn(next(select)));
    }

    @Test
    public void aCategoryPageOutlivesItsScreenMadeAgainAndAnAnswerAfterItsViewIsGone() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeselectActivity.class);
        // The screen is made through a controller so it can be recreated; the extra chooses the
        // starting category.
        ActivityController<HomeselectActivity> screen = Robolectric.buildActivity(HomeselectActivity.class, intent.putExtra("CHOOSE", 3)).setup();
        namesWhenLoaded(pageList(screen.get(), 2), 2);
        // Recreate destroys the screen and makes it again, so the pages are restored with the new
        // activity.
        screen.recreate();
        HomeselectActivity select = screen.get();
        // The restored page must load again for the new screen.
        assertEquals(Arrays.asList("中超联赛 深圳队 vs 广州队", "CBA常规赛 深圳 vs 广东"), namesWhenLoaded(pageList(select, 2), 2));

        // the answer to a new sort reaches the page after the pager has dropped its view
        ViewPager pager = (ViewPager) select.findViewById(R.id.pager);
        pager.setCurrentItem(0, false);
        // Page 0 must be loaded before its sort is changed.
        namesWhenLoaded(pageList(select, 0), 3);
        // The time sort starts a new request for page 0.
        pagerPage(select, R.id.pager, 0).getView().findViewById(R.id.radio_intime).performClick();
        Dispatcher calls = calls();
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) Thread.sleep(20);
        pager.setCurrentItem(3, false);
        // Moving to page 3 leaves page 0 outside the kept pages, so its view is destroyed before
        // the answer is handled.
        assertEquals(null, pagerPage(select, R.id.pager, 0).getView());
        // Handles the answer while page 0 has no view; reaching the assert below shows it did not
        // break the page.
        settle();
        pager.setCurrentItem(0, false);
        // Back on page 0, the rows follow the time sort, with that show first.
        waitFor(() -> names(pageList(select, 0)).size() == 3 && names(pageList(select, 0)).get(0).equals("青春回忆演唱会"));
    }

    @Test
    public void aCategoryListsTheChosenCitysShows() {
        SharedPreferences.getInstance().putString("city", "北京");
        MainActivity main = start(MainActivity.class);
        row(homeList(main), 0).findViewById(R.id.concert).performClick();
        HomeselectActivity select = next(main);
        // The concert button opens page 0, which lists only this city's one concert.
        assertEquals(Arrays.asList("城市民谣演唱会 北京站"), namesWhenLoaded(pageList(select, 0), 1));
    }

    @Test
    public void aCategoryReloadsOnItsSortTimeRangeAndCalendarDay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeselectActivity.class);
        // This extra opens the pager on the concerts page, page 0.
        intent.putExtra("CHOOSE", 1);
        HomeselectActivity select = start(intent);
        View concerts = pagerPage(select, R.id.pager, 0).getView();
        RecyclerView list = pageList(select, 0);
        assertEquals(Arrays.asList("星河巡回演唱会 深圳站", "夏日摇滚之夜", "青春回忆演唱会"), namesWhenLoaded(list, 3));

        concerts.findViewById(R.id.recommend).performClick();
        // The recommend button opens the sort choices.
        assertEquals(View.VISIBLE, concerts.findViewById(R.id.radiogroup2).getVisibility());
        concerts.findViewById(R.id.radio_intime).performClick();
        waitFor(() -> names(list).get(0).equals("青春回忆演唱会"));
        // The time sort reorders the same three shows, and the choices close again.
        assertEquals(Arrays.asList("青春回忆演唱会", "星河巡回演唱会 深圳站", "夏日摇滚之夜"), names(list));
        assertEquals(View.GONE, concerts.findViewById(R.id.radiogroup2).getVisibility());

        // a picked day replaces the range, 全部 included, until a range is chosen again
        concerts.findViewById(R.id.time).performClick();
        // Today has no concerts, so the picked day empties the list.
        pickDay(concerts.findViewById(R.id.calendarView), LocalDate.now().getDayOfMonth());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, concerts.findViewById(R.id.image).getVisibility());
        concerts.findViewById(R.id.time).performClick();
        concerts.findViewById(R.id.alltime).performClick();
        // The all option drops the picked day and brings back the three shows.
        namesWhenLoaded(list, 3);
        assertEquals(View.GONE, concerts.findViewById(R.id.image).getVisibility());

        concerts.findViewById(R.id.time).performClick();
        concerts.findViewById(R.id.week).performClick();
        // The week range keeps one show and the month range two.
        assertEquals(Arrays.asList("星河巡回演唱会 深圳站"), namesWhenLoaded(list, 1));
        concerts.findViewById(R.id.time).performClick();
        concerts.findViewById(R.id.month).performClick();
        assertEquals(Arrays.asList("星河巡回演唱会 深圳站", "夏日摇滚之夜"), namesWhenLoaded(list, 2));
    }

    // ---- a section's whole list

    @Test
    public void aSectionsMoreListsTheWholeSection() {
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        // Row 2 is the concerts section, and its more button opens the whole list.
        row(home, 2).findViewById(R.id.more).performClick();
        WantperforActivity more = next(main);
        // The full list's title is the section's name.
        assertEquals("演唱会", text(more, R.id.textHeadTitle));
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("星河巡回演唱会 深圳站", "夏日摇滚之夜", "青春回忆演唱会"), namesWhenLoaded(list, 3));
        clickRow(list, 1);
        assertEquals("夏日摇滚之夜", nameOn(next(more)));
    }

    @Test
    public void theStickyBarsMoreListsTheSectionItNames() {
        MainActivity main = start(MainActivity.class);
        RecyclerView home = homeList(main);
        // A 300 px height is much shorter than the list, so it can scroll.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 300);
        LinearLayoutManager rows = (LinearLayoutManager) home.getLayoutManager();
        // Scrolls 50 px at a time, at most 100 times (5000 px), until row 4, the sports section,
        // is the first visible row.
        for (int i = 0; i < 100 && rows.findFirstVisibleItemPosition() < 4; i++) home.scrollBy(0, 50);
        // The sticky bar shows the title of the section at the top.
        assertEquals("体育赛事", text(main, R.id.textItem));
        // The more button of the sticky bar, not of a row.
        main.findViewById(R.id.home).findViewById(R.id.suspension_bar).findViewById(R.id.more).performClick();
        WantperforActivity more = next(main);
        assertEquals("体育赛事", text(more, R.id.textHeadTitle));
        assertEquals(Arrays.asList("中超联赛 深圳队 vs 广州队", "CBA常规赛 深圳 vs 广东"),
                namesWhenLoaded((RecyclerView) more.findViewById(R.id.recyclerView), 2));
    }

    @Test
    public void aSectionListShowsLoadingUntilItsAnswerAndTheEmptyImageForNoShows() throws IOException {
        SharedPreferences.getInstance().putString("city", "北京");
        // A socket that accepts but never answers keeps the first request pending.
        ServerSocket silent = new ServerSocket(0);
        useServer(silent.getLocalPort());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WantperforActivity.class);
        WantperforActivity more = start(intent.putExtra("catid", 3).putExtra("title", "体育赛事"));
        // Later requests, such as the pull below, go back to the stub server.
        useServer(server.getPort());
        View content = more.findViewById(R.id.smartRefreshLayout);
        // accept returns once the app has connected; closing the connection ends that request
        // without an answer.
        silent.accept().close();
        silent.close();
        // The content stays hidden while the first request is pending.
        assertEquals(View.GONE, content.getVisibility());
        // The content shows once that request has ended.
        waitFor(() -> content.getVisibility() == View.VISIBLE);

        pull(content);
        // This city has no sports shows, so the reload shows the empty image and no rows.
        waitFor(() -> more.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) more.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
