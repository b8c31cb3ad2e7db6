/*
 * Runs the home screen as a pull-to-refresh RecyclerView. The first row is a header holding a
 * banner ViewPager and category buttons. Data comes either from a preloaded cache, when the
 * activity's intent carries a positive preLoaderId, or from posting the saved city to the home
 * endpoint. Either path parses the JSON into MainInfo, refills the banner list through initSide,
 * then hands the whole object to MainAdapter. A floating bar tracks the first visible row: it
 * shows that row's title from the title list and slides up as the next row's top reaches it.
 */
package com.lanmenex.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.DataListener;
import com.bumptech.glide.Glide;
import com.lanmenex.app.R;
import com.lanmenex.app.adapter.MainAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.model.MainInfo;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.GlideRoundTransform;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

public class MainFragment extends Fragment implements View.OnClickListener {


    @Bind(R.id.btnBack)
    TextView btnBack;
    @Bind(R.id.city)
    LinearLayout city;
    @Bind(R.id.search)
    LinearLayout search;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.textItem)
    TextView textItem;
    @Bind(R.id.suspension_bar)
    RelativeLayout suspensionBar;
    @Bind(R.id.more)
    LinearLayout more;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Receives the header view from setHeader and each parsed MainInfo through notifyData.
     */
    MainAdapter adapter;

    MainInfo mainInfo = null;

    /**
     * Backing list read directly by GalleryPagerAdapter, so it has to be refilled before the pager
     * is told its data changed.
     */
    List<MainInfo.SideBean> side = new ArrayList<>();

    private ViewPager pager;
    private GalleryPagerAdapter galleryAdapter;

    /**
     * Indexed by mCurrentPosition. Its six entries cover list positions 0 to 5, and the empty
     * entry 0 belongs to the header row, where the bar is hidden.
     */
    List<String> title = new ArrayList<>();
    /**
     * Height of the floating bar, re-read on every scroll-state change. It stays 0 until the first
     * such change.
     */
    private int mSuspensionHeight;
    /**
     * First visible adapter position as last seen by the scroll listener. 0 means the banner
     * header is at the top.
     */
    private int mCurrentPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to come before init, because init works on the bound fields straight away.
        ButterKnife.bind(this, rootView);
        init();
        int id = getActivity().getIntent().getIntExtra("preLoaderId", -1);
        // A missing extra gives -1, so only a positive id waits on the preloader, through
        // DataHolder. Otherwise the saved city, or 深圳 when none is stored, is requested at once.
        if (id > 0) {
            Log.i("xinxi", "data     " + "null" + PreLoader.exists(id));
            //获取预加载好的缓存数据
            PreLoader.listenData(id, new DataHolder());
        } else {
            String data = SharedPreferences.getInstance().getString("city", "深圳");
            httpRequest(data);
        }
        return rootView;
    }

    private void init() {
        // Blank title for position 0, the header row, matching the hidden bar there.
        title.add("");
        title.add("热门推荐");
        title.add("演唱会");
        title.add("话剧歌剧");
        title.add("体育赛事");
        title.add("音乐会");

        String data = SharedPreferences.getInstance().getString("city", "深圳");
        btnBack.setText(data);

        // Declared final because the scroll listener below calls it to find rows by position.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new MainAdapter(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);


        // Has to follow the adapter's creation, since setHeader passes the header to
        // adapter.setHeaderView.
        setHeader(recyclerView);

        // Reads the city again on each pull, so a city chosen since the last load is used.
        // httpRequest's callbacks end the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                String data = SharedPreferences.getInstance().getString("city", "深圳");
                httpRequest(data);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Until the first scroll-state change, mSuspensionHeight is still 0, and the push-up
            // effect below does nothing.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取悬浮条的高度，用来和下方View碰撞
                if (suspensionBar != null)
                    mSuspensionHeight = suspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.i("xinxi", mCurrentPosition + " mCurrentPosition");

                //获取下一个View
                View viewNext = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                // viewNext is the row just below the current section. It is null while that row is
                // not laid out, and then the bar keeps its offset.
                if (viewNext != null) {
                    //计算上方距离
                    int top = viewNext.getTop();
                    // Example: with a bar 40 px tall and the next row's top at 25, setY(-15) lifts
                    // the bar 15 px so the incoming row appears to push it off. With the top at
                    // 60, the bar sits at 0.
                    if (top <= mSuspensionHeight) {
                        suspensionBar.setY(-(mSuspensionHeight - top));
                    } else {
                        suspensionBar.setY(0);
                    }
                }
                //黏性布局主要逻辑
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    // Once a new row becomes first visible, the bar takes that row's title,
                    // visibility and colour, and its offset returns to 0. Example: scrolling from
                    // 0 to 1 shows 热门推荐 on background_color.
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                    suspensionBar.setY(0);
                }
            }
        });

        // Position is still 0 here, so the bar starts hidden with a blank title.
        updateSuspensionBar();
    }

    /**
     * Inflates layout_home with the list as parent for its layout params, without attaching it.
     * The adapter takes it as the header, and its five category and calendar buttons report to
     * onClick.
     */
    private void setHeader(RecyclerView view) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home, view, false);
        pager = (ViewPager) header.findViewById(R.id.pager);
        header.findViewById(R.id.concert).setOnClickListener(this);
        header.findViewById(R.id.opera).setOnClickListener(this);
        header.findViewById(R.id.icon_pe).setOnClickListener(this);
        header.findViewById(R.id.music).setOnClickListener(this);
        header.findViewById(R.id.calendar).setOnClickListener(this);

        adapter.setHeaderView(header);
    }

    @Override
    public void onClick(View v) {

        // The four category buttons open the same selection screen with codes 1 to 4: concert 1,
        // opera 2, icon_pe 3, music 4.
        switch (v.getId()) {
            case R.id.calendar:
                UIHelper.showCalendarActivity(getActivity());

                break;
            case R.id.concert:
                UIHelper.HomeselectActivity(getActivity(), 1);

                break;
            case R.id.opera:
                UIHelper.HomeselectActivity(getActivity(), 2);

                break;
            case R.id.icon_pe:
                UIHelper.HomeselectActivity(getActivity(), 3);

                break;
            case R.id.music:
                UIHelper.HomeselectActivity(getActivity(), 4);

                break;
        }

    }

    /**
     * Sets the city label before sending. The body is a one-key JSON object in which 全国 becomes
     * all: 全国 gives {"city":"all"}, while 深圳 is sent unchanged.
     */
    public void httpRequest(String city) {
        btnBack.setText(city);
        Gson gson = new Gson();
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<String, Object>();
        hashMap.put("city", city.equals("全国") ? "all" : city);
        String params = gson.toJson(hashMap);

        HttpClient.post("https://203.0.113.10/api/app/home", params, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Ending the refresh first means the spinner stops even when the parsing below
                    // throws.
                    smartRefreshLayout.finishRefresh();
                    mainInfo = FastJsonTools.createJsonBean(response, MainInfo.class);
                    // The banner is refilled before the list adapter is notified, and both read
                    // the same mainInfo.
                    initSide();
                    adapter.notifyData(mainInfo);
                } catch (Exception e) {
                    // Any parse or display error is logged and shown as a toast; the list keeps its
                    // previous content.
                    com.lanmenex.app.utils.Log.i("xinxi", e.getMessage());
                    UIHelper.ToastMessage(getActivity(), "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception error) {
                // The null check covers a failure that arrives after onDestroyView has unbound the
                // views.
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 轮播图数据，解析并显示.
     *
     */
    private void initSide() {
        // The first non-empty result creates the banner adapter and attaches it; later results
        // refill the same list in place and rebuild its pages. An empty result leaves side empty,
        // so the next call builds a new adapter again.
        if (side.size() <= 0) {
            side.clear();
            side.addAll(mainInfo.getSide());
            galleryAdapter = new GalleryPagerAdapter();
            pager.setAdapter(galleryAdapter);
        } else {
            side.clear();
            side.addAll(mainInfo.getSide());
            galleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached through the debounced listeners that the view binder sets on these four ids.
     */
    @OnClick({R.id.city, R.id.message, R.id.more,R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city:
                UIHelper.showCityActivity(getActivity());

                break;
            case R.id.search:
                UIHelper.showSearchActivity(getActivity());
                break;
            case R.id.message:
                UIHelper.showMessageActivity(getActivity());

                break;
            case R.id.more:
                // Passes the sticky bar's section (its position less the header row) with its title.
                UIHelper.showWantperforActivity(getActivity(), mCurrentPosition - 1, title.get(mCurrentPosition));

                break;
        }
    }

    /**
     * Reads the fragment's side list live, so the page count is whatever side holds when the pager
     * asks.
     */
    public class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return side.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its ImageView, so matching is by identity.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is built again on notifyDataSetChanged, with the new list's image and link.
            return POSITION_NONE;
        }

        /**
         * Builds each page as a full-size ImageView. Glide loads the item's image center-cropped
         * and passed through GlideRoundTransform, and FIT_XY stretches it. position is captured
         * for the click, so a click reads whatever side holds at that index when tapped.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getActivity());
            Glide.with(getActivity())
                    .load(side.get(position).getImage())
                    .centerCrop()
                    .transform(new GlideRoundTransform(getActivity(), 5))
                    .into(imageView);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showPrInfoActivity(getActivity(),side.get(position).getUrl());
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // Removes the page's ImageView from the pager when the pager destroys that item.
            collection.removeView((View) view);
        }

    }

    //和下方RecyclerView交互
    private void updateSuspensionBar() {
        // Hidden on the header row, background_color on the first section, black below that. The
        // title comes from the same index.
        suspensionBar.setVisibility(mCurrentPosition == 0 ? View.GONE : View.VISIBLE);
        suspensionBar.setBackgroundColor(mCurrentPosition == 1 ? getActivity().getResources().getColor(R.color.background_color) : getActivity().getResources().getColor(R.color.black));
        textItem.setText(title.get(mCurrentPosition));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field. Any HTTP or preloader callback that runs afterwards meets null
        // views.
        ButterKnife.unbind(this);
    }

    /**
     * Receives the preloaded response. Null means the preload has not finished or has failed, so
     * it falls back to a live request; other data is parsed and shown as in onSuccess, but without
     * the try and without ending a refresh.
     */
    class DataHolder implements DataListener<String> {

        @Override
        public void onDataArrived(String data) {
            Log.i("xinxi", "data     " + data);
            if (data == null) {
                //当已经在预加载的数据还没加载返回或加载失败时，需要自行加载数据
                String citydata = SharedPreferences.getInstance().getString("city", "深圳");
                httpRequest(citydata);
            } else {
                //通知显示已经加载好的数据

                mainInfo = FastJsonTools.createJsonBean(data, MainInfo.class);
                initSide();
                adapter.notifyData(mainInfo);
            }
        }
    }
}
