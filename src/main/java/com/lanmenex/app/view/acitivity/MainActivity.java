/*
 * Home screen with three stacked pages switched by a RadioGroup: two fragment containers filled
 * once in onCreate and a shop ViewPager. Child i of the group matches pages[i], so the POS extra,
 * read in both onCreate and onNewIntent, is a tab index. onCheckedChanged shows only the checked
 * tab's page and records it in shown. In onActivityResult, a city choice reloads the home
 * fragment, and a successful login checks the mine tab that was refused earlier.
 */
package com.lanmenex.app.view.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.OtherFragmentPagerAdapter;
import com.lanmenex.app.presenter.Config;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.view.fragment.MainFragment;
import com.lanmenex.app.view.fragment.MineFragment;

/**
 * 主界面: the tabs 首页 (MainFragment), 周边商城 (AroundFragment_1 pages) and 我的 (MineFragment);
 * the "pos" extra picks the tab.
 */
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private MainFragment mainFragment;
    private View[] pages;
    private RadioGroup tabs;
    /**
     * The index of the tab on display, used to restore the check when the mine tab is refused.
     */
    private int shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainFragment = new MainFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.home, mainFragment)
                .add(R.id.mine, new MineFragment())
                .commit();
        ViewPager shop = (ViewPager) findViewById(R.id.shop);
        shop.setAdapter(new OtherFragmentPagerAdapter(getSupportFragmentManager(), this, new String[]{"全部", "服饰", "周边"}));
        pages = new View[]{findViewById(R.id.home), shop, findViewById(R.id.mine)};
        tabs = (RadioGroup) findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(this);
        // Checking a tab fires onCheckedChanged, which sets the pages' visibility, so the listener
        // has to be attached before this line.
        tabs.check(tabs.getChildAt(getIntent().getIntExtra(Config.POS, 0)).getId());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent calls see it instead of the one the
        // activity was started with.
        setIntent(intent);
        tabs.check(tabs.getChildAt(intent.getIntExtra(Config.POS, 0)).getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 我的 is for a logged-in user: the login screen comes first, and its success opens the tab
        if (checkedId == R.id.tab_mine && !UserHelper.isLogin()) {
            // Checking the previous tab again calls this listener once more with that tab's id.
            // That call takes the normal branch and keeps the previous page visible.
            group.check(group.getChildAt(shown).getId());
            UIHelper.showLoginActivity(this);
            return;
        }
        for (int i = 0; i < pages.length; i++) {
            // Example: checking the radio at index 1 shows the shop pager, hides home and mine,
            // and sets shown to 1.
            if (group.getChildAt(i).getId() == checkedId) shown = i;
            pages[i].setVisibility(group.getChildAt(i).getId() == checkedId ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择城市后首页刷新
        if (requestCode == 2 && resultCode == 3) {
            mainFragment.httpRequest(data.getStringExtra(Config.CITY));
        }
        // Only a login result with code 2 and action success checks the tab again. On that second
        // pass the login check succeeds.
        if (requestCode == UIHelper.REQUEST_CODE && resultCode == 2 && "success".equals(data.getAction())) {
            tabs.check(R.id.tab_mine);
        }
    }
}
