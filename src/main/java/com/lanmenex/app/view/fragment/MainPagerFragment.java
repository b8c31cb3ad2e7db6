/*
 * Runs an alternative home screen built on a PinnedHeaderListView with a TestSectionedAdapter.
 * init inflates layout_home by hand as the list header, which holds an auto-looping banner with a
 * page indicator, four category buttons and the city, search and message controls. All of these
 * route to a single onClick that switches on the view id. On view creation it posts the saved city
 * to the home endpoint, parses the reply into MainInfo, refills the banner list, then passes the
 * data to the sectioned adapter.
 */
package com.lanmenex.app.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanmenex.app.R;
import com.lanmenex.app.adapter.TestSectionedAdapter;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.MainInfo;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.loopviewpager.AutoLoopViewPager;
import com.lanmenex.app.ui.pinnedheaderlistview.PinnedHeaderListView;
import com.lanmenex.app.ui.viewpagerindicator.CirclePageIndicator;
import com.lanmenex.app.utils.GlideRoundTransform;
import com.lanmenex.app.utils.Log;
import com.lanmenex.app.utils.SharedPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

public class MainPagerFragment extends Fragment implements View.OnClickListener {

    /**
     * Found with findViewById in init rather than bound, so ButterKnife.unbind leaves these header
     * fields set.
     */
    AutoLoopViewPager pager;
    CirclePageIndicator indicator;

    LinearLayout concert, opera, iconpe, music, calendar, city,search;
    TextView btnBack;

    ImageView message;

    /**
     * Created in init and refreshed with each parsed MainInfo through notifyData.
     */
    TestSectionedAdapter sectionedAdapter;

    @Bind(R.id.pinnedListView)
    PinnedHeaderListView listView;

    MainInfo mainInfo = null;
    List<MainInfo.SideBean> side = new ArrayList<>();
    private GalleryPagerAdapter galleryAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_pager, container, false);
        // Binding fills listView, which init needs for adding the header and setting the adapter.
        ButterKnife.bind(this, rootView);
        init();
        String data = SharedPreferences.getInstance().getString("city", "深圳");
        httpRequest(data);

        return rootView;
    }

    /**
     * Shows the city first, then sends {"city": city}, with 全国 replaced by all.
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
                    mainInfo = FastJsonTools.createJsonBean(response, MainInfo.class);
                    initSide();
                    sectionedAdapter.notifyData(mainInfo);
                } catch (Exception e) {
                    Log.i("xinxi", e.getMessage());
                    UIHelper.ToastMessage(getActivity(), "加载失败");
                }
            }

            @Override
            public void onFailure(Request request, Exception error) {
                // Treats the error's message as a RestApiResponse JSON body and toasts its info
                // text.
                RestApiResponse response = FastJsonTools.createJsonBean(error.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(getActivity(), response.getInfo());
            }
        });
    }

    /**
     * 轮播图数据，解析并显示.
     *
     */
    private void initSide() {
        // A pager without an adapter (the first load, or a view made again) gets one, and the
        // indicator is attached to it then; later loads refill side and rebuild the pages.
        if (pager.getAdapter() == null) {
            side.clear();
            side.addAll(mainInfo.getSide());
            galleryAdapter = new GalleryPagerAdapter();
            pager.setAdapter(galleryAdapter);
            indicator.setViewPager(pager);
        } else {
            side.clear();
            side.addAll(mainInfo.getSide());
            galleryAdapter.notifyDataSetChanged();
        }
    }

    private void init() {
        // Inflated with no parent, so the header does not take the list's layout params. Every
        // field below comes from this layout, so it has to contain each of these ids.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_home, null);
        message = (ImageView) layout.findViewById(R.id.message);




        // The banner is an AutoLoopViewPager, and initSide gives it an adapter on the first load
        // and attaches the indicator then.
        pager = (AutoLoopViewPager) layout.findViewById(R.id.pager);
        indicator = (CirclePageIndicator) layout.findViewById(R.id.indicator);
        concert = (LinearLayout) layout.findViewById(R.id.concert);
        opera = (LinearLayout) layout.findViewById(R.id.opera);
        iconpe = (LinearLayout) layout.findViewById(R.id.icon_pe);
        music = (LinearLayout) layout.findViewById(R.id.music);
        calendar = (LinearLayout) layout.findViewById(R.id.calendar);
        city = (LinearLayout) layout.findViewById(R.id.city);
        search = (LinearLayout) layout.findViewById(R.id.search);
        btnBack = (TextView) layout.findViewById(R.id.btnBack);

        // Eight header views share this fragment as listener: calendar, city, the four categories,
        // search and message.
        calendar.setOnClickListener(this);
        city.setOnClickListener(this);
        concert.setOnClickListener(this);
        opera.setOnClickListener(this);
        iconpe.setOnClickListener(this);
        music.setOnClickListener(this);
        search.setOnClickListener(this);
        // The header is added to the list before the adapter is set, so it sits above the
        // sections.
        listView.addHeaderView(layout);
        message.setOnClickListener(this);

        sectionedAdapter = new TestSectionedAdapter(getActivity());
        listView.setAdapter(sectionedAdapter);

    }

    @Override
    public void onClick(View v) {

        // The category buttons map to selection codes 1 to 4 in the order concert, opera, icon_pe,
        // music. The remaining ids open their own screens.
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
            case R.id.message:
                UIHelper.showMessageActivity(getActivity());

                break;
            case R.id.city:
                UIHelper.showCityActivity(getActivity());

                break;
            case R.id.search:
                UIHelper.showSearchActivity(getActivity());

                break;
        }

    }

    /**
     * Same banner adapter as the one in MainFragment: pages come live from side, and each click
     * opens the URL at that index.
     */
    public class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return side.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Every page is built again on notifyDataSetChanged, with the new list's image and link.
         */
        @Override
        public int getItemPosition(Object object) {
            // Every page is built again on notifyDataSetChanged, with the new list's image and link.
            return POSITION_NONE;
        }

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
            collection.removeView((View) view);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only listView is bound, so only it is cleared. The views found by hand keep their
        // references.
        ButterKnife.unbind(this);
    }
}
