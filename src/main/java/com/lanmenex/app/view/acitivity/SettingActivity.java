/*
 * Settings screen that sets the header title and dispatches taps on five views by id. Those taps
 * either show a call dialog, open the about page, start a version check, close the screen, or log
 * out.
 */
package com.lanmenex.app.view.acitivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.SharedPreferences;

public class SettingActivity extends BaseFragmentActivity {
      @Bind(R.id.btnBack) ImageView btnBack;
      @Bind(R.id.backtext) TextView backtext;
      @Bind(R.id.back) LinearLayout back;
      @Bind(R.id.textHeadTitle) TextView textHeadTitle;
      @Bind(R.id.save) TextView save;
      @Bind(R.id.message) ImageView message;
      @Bind(R.id.layout_header) RelativeLayout layoutHeader;
      @Bind(R.id.about) RelativeLayout about;
      @Bind(R.id.loginout) TextView loginout;
      @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setting);
            ButterKnife.bind(this);
            // The shared header layout shows its title from this text.
            textHeadTitle.setText("设置");
      }

      /**
       * Each id here must also be wired in the binder, otherwise its click never reaches this
       * method.
       */
      @OnClick({ R.id.back, R.id.about, R.id.call_phone, R.id.loginout, R.id.version })
      public void onViewClicked(View view) {
            switch (view.getId()) {
                  case R.id.call_phone:
                        UIHelper.showCallDialog(this);
                        break;
                  case R.id.back:
                        finish();
                        break;
                  case R.id.about:
                        UIHelper.showAboutActivity(this);
                        break;
                  case R.id.version:
                        UIHelper.versionCheeck(this,2);
                        break;
                  case R.id.loginout:
                        // Logging out deletes the stored user entry first, then opens the main
                        // screen with tab argument 0 and closes settings. Because the entry is
                        // removed before navigation, the main screen starts without it.
                        SharedPreferences.getInstance().remove("user");
                        UIHelper.showMainActivity(this, 0);
                        finish();

                        break;
                  default:
                        break;
            }
      }
}
