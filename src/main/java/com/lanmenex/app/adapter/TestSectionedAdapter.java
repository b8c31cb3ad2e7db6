/*
 * Builds a home list of five fixed sections under pinned headers, each holding exactly one row: a
 * horizontal RecyclerView filled by a HomeAdapter made from the section index and the current
 * MainInfo. notifyData stores new MainInfo and redraws, and since getItemView creates a fresh
 * HomeAdapter on each call, every redraw picks up the latest data. Each header shows its section's
 * title and a more view that opens a list screen for that section.
 */
package com.lanmenex.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmenex.app.R;
import com.lanmenex.app.model.MainInfo;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.pinnedheaderlistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestSectionedAdapter extends SectionedBaseAdapter {

    /**
     * title
     */
    List<String> title = new ArrayList<>();

    Activity context;

    MainInfo mainInfo = null;
    List<HomeAdapter> adapters = new ArrayList<>();

    {
        title.add("热门推荐");
        title.add("演唱会");
        title.add("话剧歌剧");
        title.add("体育赛事");
        title.add("音乐会");

        adapters.add(null);
        adapters.add(null);
        adapters.add(null);
        adapters.add(null);
        adapters.add(null);
    }

    public TestSectionedAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return title.size();
    }

    @Override
    public int getCountForSection(int section) {
        // One row per section, the horizontal list built in getItemView.
        return 1;
    }

    /**
     * Until this is first called, getItemView hands HomeAdapter a null mainInfo.
     */
    public void notifyData(MainInfo mainInfo) {
        this.mainInfo = mainInfo;
        notifyDataSetChanged();
    }

    boolean isfirst = true;

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {

        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so no parent supplies layout params for the layout's
            // root.
            layout = (LinearLayout) inflator.inflate(R.layout.list_item, null);
        } else {
            layout = (LinearLayout) convertView;
        }

        RecyclerView recylerView = ((RecyclerView) layout.findViewById(R.id.recylerView));

        // Section 0 gets background_color and every other section black; the header uses the same
        // rule.
        recylerView.setBackgroundColor(section==0?context.getResources().getColor(R.color.background_color):context.getResources().getColor(R.color.black));

        LinearLayoutManager manager = new LinearLayoutManager(context);

        //重点，让recyclerview失去滚动事件，把滚动传递给sv，造成整体滑动的效果，而不是recyclereview单独滑动
        recylerView.setNestedScrollingEnabled(false);

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        HomeAdapter homeAdapter = new HomeAdapter(context, section, mainInfo);

            recylerView.setLayoutManager(manager);
        recylerView.setAdapter(homeAdapter);

        return layout;
    }

    @Override
    public View getSectionHeaderView(final int section, View convertView, ViewGroup parent) {

        RelativeLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflator.inflate(R.layout.header_item, null);
        } else {
            layout = (RelativeLayout) convertView;
        }

        View moreLayout = layout.findViewById(R.id.more);

        // The listener is set on each call, so a recycled header opens the section it now shows,
        // passing its index and title.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showWantperforActivity(context, section,title.get(section));
            }
        });

        layout.setBackgroundColor(section==0?context.getResources().getColor(R.color.background_color):
                context.getResources().getColor(R.color.black));


        ((TextView) layout.findViewById(R.id.textItem)).setText(title.get(section));
        return layout;
    }
}
