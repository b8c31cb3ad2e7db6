/*
 * A two-item chooser for a new avatar that starts either the camera or the gallery picker for a
 * result. The answer comes back to the owning EditInfoActivity's onActivityResult under request
 * code 2 or 4.
 */
package com.lanmenex.app.view.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.lanmenex.app.view.acitivity.EditInfoActivity;

/**
 * 更换头像: 拍照 (request 2, written to EditInfoActivity.getUri()) or 从相册选择 (request 4).
 */
public class HeadDialog {
    private final EditInfoActivity activity;

    public HeadDialog(EditInfoActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // With EXTRA_OUTPUT the camera app writes the full picture to the
                            // activity's URI instead of returning a thumbnail, so it needs write
                            // permission on that URI.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getUri());
                            activity.startActivityForResult(intent, 2);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            // Only images in shared storage are offered. The chosen image's URI
                            // comes back as the result's data.
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            activity.startActivityForResult(intent, 4);
                        }
                    }
                })
                .show();
    }
}
