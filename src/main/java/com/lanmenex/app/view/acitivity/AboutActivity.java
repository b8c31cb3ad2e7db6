/*
 * Static about screen: inflates its layout, lets Butter Knife fill the annotated fields, sets the
 * header title and closes itself when the back row is tapped.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;

public class AboutActivity extends BaseFragmentActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        textHeadTitle.setText("关于我们");

    }

    /**
     * Only the back row is routed here, so no view argument is needed.
     */
    @OnClick({R.id.back,})
    public void onViewClicked() {
        finish();
    }

}
