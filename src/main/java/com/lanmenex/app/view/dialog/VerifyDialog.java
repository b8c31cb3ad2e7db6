/*
 * A centered, non-cancelable dialog asks for an identity-document type and number and saves both
 * through the app's SharedPreferences wrapper under "id_type" and "identity". show inflates and
 * binds the layout, then initView fills the spinner with four display labels and builds a parallel
 * list of short codes. The spinner listener keeps position current, and yes stores
 * list.get(position), so the two lists must keep the same length and order.
 */
package com.lanmenex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class VerifyDialog {
    private Context context;
    @Bind(R.id.spinner)
    Spinner spinner;
    @Bind(R.id.no)
    TextView no;
    @Bind(R.id.yes)
    TextView yes;
    @Bind(R.id.line2)
    LinearLayout line2;
    @Bind(R.id.identity)
    EditText identity;

    private List<String> data_list;
    private ArrayAdapter<String> arr_adapter;
    Dialog dialog;
    /**
     * Starts at 0 to match the spinner's first item, so the first code is saved if no selection
     * event has fired.
     */
    int position = 0;

    /**
     * Holds the codes at the same indexes as data_list; for example, index 1 shows "护照" and saves
     * "hz".
     */
    List<String> list = new ArrayList<>();

    public VerifyDialog(Context context) {
        this.context = context;
    }


    public void show() {

        dialog = new Dialog(context, R.style.Dialog_Fullscreen); // 实例化Dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_verify, null);
        ButterKnife.bind(this, view);

        initView();

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setDimAmount(0f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The height wraps the content and the width spans the full screen.
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // Not cancelable, so the back key does not close the dialog; only no or a successful yes
        // dismiss it.
        dialog.setCancelable(false);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void initView() {

        data_list = new ArrayList<>();
        data_list.add("身份证");
        data_list.add("护照");
        data_list.add("港澳通行证");
        data_list.add("台胞证");

        list.add("sfz");
        list.add("hz");
        list.add("gatxz");
        list.add("tbz");
        //适配器
        arr_adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, data_list);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        spinner.setAdapter(arr_adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                position = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    @OnClick({R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                // Closes without saving anything.
                dialog.dismiss();
                break;
            case R.id.yes:
                // An empty number shows a toast and keeps the dialog open; any non-empty text is
                // accepted without a format check.
                if (!TextUtils.isEmpty(identity.getText())) {
                    SharedPreferences.getInstance().putString("id_type", list.get(position));
                    SharedPreferences.getInstance().putString("identity", identity.getText().toString());
                    dialog.dismiss();
                } else {
                    UIHelper.ToastMessage(context, "请填写证件号码");
                }
                break;
        }
    }
}
