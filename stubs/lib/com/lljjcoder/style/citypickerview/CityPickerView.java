// Stand-in for the citypickerview library (com.lljjcoder): the user picks a province, then a city,
// then a district from three successive dialogs.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    /** Ids are two digits per level: xx0000 province, xxxx00 city, anything else a district. */
    private static final String[] REGIONS = {
            "440000 广东省", "440300 深圳市", "440305 南山区", "440304 福田区", "440100 广州市", "440106 天河区",
            "110000 北京市", "110100 北京市", "110105 朝阳区", "110108 海淀区",
            "310000 上海市", "310100 上海市", "310115 浦东新区", "310104 徐汇区"};
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};
    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        // CityConfig carries no settings: the picker always uses its defaults.
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        pick(0, new String[3][]);
    }

    private static int level(String id) {
        return id.endsWith("0000") ? 0 : id.endsWith("00") ? 1 : 2;
    }

    /** Offers the regions of the given level under the one picked a level above; picked holds {id, name} per level. */
    private void pick(final int lvl, final String[][] picked) {
        final List<String[]> options = new ArrayList<>();
        for (String region : REGIONS) {
            String id = region.substring(0, 6);
            if (level(id) == lvl && (lvl == 0 || id.startsWith(picked[lvl - 1][0].substring(0, 2 * lvl)))) {
                options.add(region.split(" "));
            }
        }
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i)[1];
        }
        // Successive list dialogs, one per level, unlike the library, which shows a single picker
        // with three wheels.
        new AlertDialog.Builder(context).setTitle(TITLES[lvl]).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                picked[lvl] = options.get(which);
                if (lvl < 2) {
                    pick(lvl + 1, picked);
                } else if (listener != null) {
                    listener.onSelected(new ProvinceBean(picked[0][0], picked[0][1]),
                            new CityBean(picked[1][0], picked[1][1]), new DistrictBean(picked[2][0], picked[2][1]));
                }
            }
        }).show();
    }
}
