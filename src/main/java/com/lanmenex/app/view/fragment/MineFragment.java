/*
 * Shows the user's profile tab. onCreateView binds the views and sets which header items show,
 * each onResume fills the nickname and avatar from the stored user, and one click handler opens
 * the screen that matches the tapped view. All bound fields are usable only between onCreateView
 * and onDestroyView.
 */
package com.lanmenex.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.lanmenex.app.R;
import com.lanmenex.app.model.UserInfoBean;
import com.lanmenex.app.presenter.HttpHelper;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;

import java.util.ArrayList;

public class MineFragment extends Fragment {


    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.edit_info)
    ImageView editInfo;
    @Bind(R.id.icon_obligation)
    LinearLayout iconObligation;
    @Bind(R.id.icon_delivery)
    LinearLayout iconDelivery;
    @Bind(R.id.relative)
    RelativeLayout relative;
    @Bind(R.id.head_icon)
    ImageView headIcon;
    @Bind(R.id.addrs)
    RelativeLayout addrs;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.wantperfor)
    RelativeLayout wantperfor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before the setVisibility calls below, because the fields are null until bind
        // fills them.
        ButterKnife.bind(this, view);
        // In this header backtext and message are shown and btnBack is hidden.
        backtext.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.GONE);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, not once at creation, so the nickname and avatar are current
        // whenever the fragment comes back to the foreground, for example after the edit-info
        // screen closes.
        UserInfoBean user = UserHelper.getUser();
        // With no stored user, phone and headIcon keep whatever they last showed.
        if (user != null) {
            phone.setText(user.getInfo().getUser_nickname());
            HttpHelper.loadImage(getContext(), user.getInfo().getAvatar(), 5, headIcon);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every field bind set; from here until the next onCreateView those fields are
        // null.
        ButterKnife.unbind(this);
    }

    /**
     * Each id listed gets a listener that calls this method. An id with no case below does nothing
     * when tapped.
     */
    @OnClick({R.id.addrs,R.id.call_phone,R.id.back, R.id.edit_info, R.id.message, R.id.wantperfor,R.id.icon_music,R.id.icon_obligation, R.id.icon_delivery, R.id.icon_pe, R.id.head_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                UIHelper.showSettingActivity(getActivity());
                break;
            case R.id.edit_info:
                UIHelper.showEditInfoActivity(getActivity());
                break;
            // The image screen takes a list, so the single avatar address is wrapped in a
            // one-element list.
            case R.id.head_icon:
                //点击头像放大看
                UserInfoBean user = UserHelper.getUser();
                if (user != null) {
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(user.getInfo().getAvatar());
                    UIHelper.showImageActivity(getActivity(), list);
                }
                break;
            // The four order icons open the same order screen with different ints: icon_music 0,
            // icon_obligation 1, icon_delivery 2, icon_pe 3.
            case R.id.icon_delivery:
                UIHelper.showMyorderActivity(getActivity(), 2);
                break;
            case R.id.message:
                UIHelper.showMessageActivity(getActivity());
                break;
            case R.id.icon_music:
                UIHelper.showMyorderActivity(getActivity(), 0);
                break;
            case R.id.icon_obligation:
                UIHelper.showMyorderActivity(getActivity(), 1);
                break;
            case R.id.icon_pe:
                UIHelper.showMyorderActivity(getActivity(), 3);
                break;
            case R.id.addrs:
                UIHelper.showAddrsActivity(getActivity(), "mine");
                break;
            case R.id.call_phone:
                UIHelper.showCallDialog(getActivity());
                break;
            case R.id.wantperfor:
                UIHelper.showWantperforActivity(getActivity(), -1, "想看的演出");
                break;
        }
    }
}
