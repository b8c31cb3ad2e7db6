/*
 * Form screen for creating or editing an address. onCreate fills the fields from an optional
 * "addr" extra; the region row opens a city picker that stores province, city and district ids;
 * the default row toggles isdef; save checks that everything is filled and the phone is valid,
 * then posts the form as JSON and, on success, returns result code 2 and closes. The region ids,
 * the default flag and the loaded bean are fields shared between these steps.
 */
package com.lanmenex.app.view.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmenex.app.R;
import com.lanmenex.app.http.FastJsonTools;
import com.lanmenex.app.http.HttpClient;
import com.lanmenex.app.http.HttpResponseHandler;
import com.lanmenex.app.http.RestApiResponse;
import com.lanmenex.app.model.AddrsBean;
import com.lanmenex.app.model.JsonBean;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.ui.UIHelper;
import com.lanmenex.app.utils.JsonFileReader;
import com.lanmenex.app.utils.Log;
import com.lanmenex.app.utils.Utils;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.Request;

import org.json.JSONArray;

public class AddaddrActivity extends BaseFragmentActivity {
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.backtext)
    TextView backtext;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.textHeadTitle)
    TextView textHeadTitle;
    @Bind(R.id.message)
    ImageView message;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.addrs_text)
    TextView addrsText;
    @Bind(R.id.addrs)
    RelativeLayout addrs;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.icon_def)
    ImageView iconDef;
    @Bind(R.id.isdefault)
    LinearLayout isdefault;
    @Bind(R.id.addr)
    EditText addr;
    /**
     * Region ids chosen in the picker or copied from the edited address; save refuses to post
     * while any of them is null or empty.
     */
    String province = null;
    String city = null;
    String district = null;
    private CityPickerView cityPickerView;
    /**
     * Address being edited, or null when the screen was opened to add a new one; it decides the
     * title and the address_id that is sent.
     */
    private AddrsBean.AddsBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddr);
        ButterKnife.bind(this);

        cityPickerView = new CityPickerView();
        cityPickerView.init(this);
        // An absent extra yields null, which keeps the screen in add mode.
        bean= (AddrsBean.AddsBean) getIntent().getSerializableExtra("addr");

        textHeadTitle.setText("新增地址");
        if(bean!=null){
            textHeadTitle.setText("编辑地址");
            name.setText(bean.getReg_name());
            phone.setText(bean.getPhone());
            addr.setText(bean.getAddress());
            // Only "1" marks the address as default here, while the icon below shows selected for
            // any value other than "0".
            if (bean.getDef().equals("1")){
                isdef=true;
            }
            province = bean.getProvince();
            city  =bean.getCity();
            district = bean.getDistrict();
            iconDef.setImageResource(bean.getDef().equals("0")? R.mipmap.icon_unselect:R.mipmap.icon_select);
            // The label shows names from the bean, while province, city and district above hold
            // its ids, matching what the picker stores.
            addrsText.setText(bean.getPro()+bean.getCit()+bean.getDis());
        }

        save.setVisibility(View.VISIBLE);


    }

    /**
     * Parallel lists filled by initJsonData: options1Items holds provinces, options2Items[i] the
     * city names of province i, options3Items[i][c] the area names of city c in province i.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器
        //配置自定义参数(可以省略),更多属性参考[CityConfig]类
        CityConfig cityConfig = new CityConfig.Builder().build();
        //自定义设置并显示（显示底部选择器）
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The ids, not the names, are kept for the request; the names only build the label
                // below.
                AddaddrActivity.this.province = province.getId();
                AddaddrActivity.this.city  =city.getId();
                AddaddrActivity.this.district = district.getId();
                Log.i("xinxi",province.getId()+"   "+city.getId()+"  "+ district.getId());
                String tx = province.getName() + city.getName() + district.getName();
                addrsText.setText(tx);

            }
        });
        cityPickerView.showCityPicker();
    }

    /**
     * Reads province_data.json, replaces options1Items and appends to the other two lists, so
     * those two only line up with options1Items when they start empty.
     */
    private void initJsonData() {
        String JsonData = JsonFileReader.getJson(this, "province_data.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();

                // A city with a null or empty area list gets one null entry, so every city index
                // still has an area list; for example cities A with areas x, y and B with none
                // give [[x, y], [null]].
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add(null);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }


    /**
     * Converts a JSON array of province objects into JsonBean items with Gson; any exception,
     * including one from a non-object element, stops parsing and returns the items read so far,
     * possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    @OnClick({R.id.back, R.id.addrs, R.id.save,R.id.isdefault})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.addrs:
                // The keyboard is hidden first, using any view's window token, so it does not
                // cover the bottom picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
                showPickerView();
                break;
            case R.id.isdefault:
                // Each tap flips isdef and the icon together, so the two stay in step.
                if(!isdef){
                    iconDef.setImageResource(R.mipmap.icon_select);
                    isdef=true;

                }else {
                    iconDef.setImageResource(R.mipmap.icon_unselect);
                    isdef=false;
                }
                break;

            case R.id.save:
                // Every region id and text field must be non-empty; break leaves the switch, so no
                // request is sent.
                if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)||TextUtils.isEmpty(district)
                        ||TextUtils.isEmpty(addr.getText().toString())||TextUtils.isEmpty(phone.getText().toString())
                        ||TextUtils.isEmpty(name.getText().toString())){
                    UIHelper.ToastMessage(this,"内容不为空");
                    break;

                }
                // The phone format check runs only after the emptiness check passes.
                if(!Utils.isPhoneNumber(phone.getText().toString())){
                    UIHelper.ToastMessage(this,"请检查手机号是否正确");
                    break;

                }

               httpRequest();
                break;

        }

    }

    boolean isdef= false;
    /**
     * Serialises the form with Gson and posts it; address_id is 0 for a new address and the edited
     * address's id otherwise.
     */
    private void httpRequest() {


        Gson gson = new Gson();
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        map.put("user_id", UserHelper.getUserId());
        map.put("province",province);
        map.put("city",city);
        // Putting address_id again below replaces the 0 but keeps the key in its first position,
        // since LinkedHashMap keeps insertion order on a re-put.
        map.put("address_id",0);
        if (bean!=null){
            map.put("address_id",bean.getAddress_id());
        }
        map.put("district", district);
        map.put("address", addr.getText().toString());
        // The boolean toggle is sent as 1 or 0.
        map.put("default",isdef?1:0);
        map.put("reg_name", name.getText().toString());
        map.put("phone",phone.getText().toString());
        String json = gson.toJson(map);

        HttpClient.post("https://203.0.113.1/api/app/add", json, new HttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Any successful response closes the form with result code 2 and an intent naming
                // AddrsActivity, without reading the response body.
                int resultCode = 2;
                try {
                    Intent intent = new Intent(AddaddrActivity.this, AddrsActivity.class);
                    setResult(resultCode, intent);
                    finish();

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The exception message is parsed as a JSON RestApiResponse and its info text is
                // shown as a toast.
                RestApiResponse apiResponse = FastJsonTools.createJsonBean(e.getMessage(), RestApiResponse.class);
                UIHelper.ToastMessage(AddaddrActivity.this, apiResponse.getInfo());
            }
        });



    }
}
