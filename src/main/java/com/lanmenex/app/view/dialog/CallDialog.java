/*
 * Shows a bottom-anchored dialog with a transparent window that can dial the number shown in its
 * title. show creates a new Dialog, binds the fields to the inflated layout and sizes the window
 * to the full display. Every bound click closes the dialog; only yes dials first. show must run
 * before any click, because onViewClicked dismisses the dialog field set there.
 */
package com.lanmenex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.ui.view.PercentLinearLayout;
import com.lanmenex.app.ui.view.PercentRelativeLayout;

public class CallDialog {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.no)
    TextView no;
    @Bind(R.id.yes)
    TextView yes;
    @Bind(R.id.line2)
    LinearLayout line2;
    @Bind(R.id.line1)
    PercentLinearLayout line1;
    @Bind(R.id.relative)
    PercentRelativeLayout relative;
    private final Context context;
    private Dialog dialog;

    public CallDialog(Context context) {
        this.context = context;
    }

    public void show() {
        dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        // Binding comes before setContentView and all field use, since the views come from this
        // inflated layout.
        ButterKnife.bind(this,inflate);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Full display width and height with a transparent background let the layout cover the
        // screen, so a tap on the relative view anywhere closes the dialog.
        lp.height = context.getResources().getDisplayMetrics().heightPixels;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @OnClick({ R.id.no, R.id.yes, R.id.relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yes:
                // The title's text is passed as the number to dial.
                UIHelper.diallPhone(context,title.getText().toString());
                break;
        }
        // Runs for every bound id, so no, yes and the background all close the dialog.
        dialog.dismiss();
    }

}
