/*
 * Shows a blocking loading dialog: a centred, full-width, content-high window with no dimming that
 * back presses and outside taps cannot close. Each call to show builds a new Dialog and stores it
 * in the package-visible field. The class itself offers no way to close it.
 */
package com.lanmenex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.lanmenex.app.R;

public class LoadDialog {

    Dialog dialog;
    private Context context;


    public LoadDialog(Context context) {
        this.context = context;

    }

    public void show() {
        dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_load, null);
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A zero dim amount leaves the screen behind undarkened while the dialog is up.
        dialogWindow.setDimAmount(0f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // Not cancelable, so only code holding the dialog field can close it.
        dialog.setCancelable(false);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

}
