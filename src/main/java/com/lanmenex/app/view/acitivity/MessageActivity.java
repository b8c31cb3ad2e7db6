/*
 * Shows a screen with a titled header and a vertical message list, and closes when the back row is
 * tapped. onCreate sets the layout, binds the views, sets the header text and attaches an adapter
 * that starts on an empty list.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.adapter.MessageAdapter;

import java.util.ArrayList;

public class MessageActivity extends BaseFragmentActivity {

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.save)
    TextView save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView, since the ids are looked up in the inflated layout;
        // before it the fields are null and setText would throw.
        ButterKnife.bind(this);
        textHeadTitle.setText("消息中心");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter gets a fresh empty list, and no reference to it is kept here.
        MessageAdapter messageAdapter = new MessageAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(messageAdapter);
    }

    /**
     * Reached through the binder's debouncing listener on the back row.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
