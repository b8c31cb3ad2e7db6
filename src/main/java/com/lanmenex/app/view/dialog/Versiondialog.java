/*
 * An update prompt in a dialog with the full-screen style, built from the dialog_call layout,
 * whose title, body and two buttons are relabelled here. Each call to showVersionDialog builds and
 * shows a new dialog and keeps it in the dialog field, which both buttons dismiss.
 */
package com.lanmenex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanmenex.app.R;

/**
 * 版本更新: shows the release note; 立即更新 opens the new APK's address.
 */
public class Versiondialog {
    private final Context context;
    private Dialog dialog;

    public Versiondialog(Context context) {
        this.context = context;
    }

    /**
     * @param isforce 1: the check every screen runs, 2: the user asked for it
     */
    public void showVersionDialog(int isforce, String releaseNote, final String apkUrl) {
        // The field is replaced on every call, so the buttons always dismiss the dialog made by
        // the latest call.
        dialog = new Dialog(context, R.style.Dialog_Fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_call, null);
        ((TextView) inflate.findViewById(R.id.title)).setText("发现新版本");
        ((TextView) inflate.findViewById(R.id.content)).setText(releaseNote);
        TextView yes = (TextView) inflate.findViewById(R.id.yes);
        yes.setText("立即更新");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The APK address goes to whatever app views that URL, and then the prompt closes.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
                dialog.dismiss();
            }
        });
        TextView no = (TextView) inflate.findViewById(R.id.no);
        no.setText("以后再说");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.show();
    }
}
