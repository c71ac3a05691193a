/*
 * Shows the cities of one province and returns the chosen one to the caller. initHeader reads the
 * parcelable "province" extra, takes its string-array resource id and name, and loads that array
 * into cities. It finishes at once if either value is missing. initWidgets wraps cities into beans
 * through ProvinceActivity.toBeanList and binds them to the list. A tap sets RESULT_OK with an
 * "area_name" extra and closes the screen. cities is filled only in initHeader, so initWidgets
 * depends on initHeader having run first.
 */
package com.evmebex.android.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.me.adapter.CityAndProvinceBean;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.oss.R;
import com.evmebex.widgets.TitleBarWhite;

import user.city.CityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityActivity extends BaseActivity {

    public int arrayId;
    public String provinceName;
    public List<String> cities;
    public ListView listView;
    public CityAdapter adapter;
    public CityAndProvinceBean province;

    @Override
    public int getResourceId() {
        return R.layout.act_province;
    }

    @Override
    public void initHeader() {
        //根据外部传来的参数显示数据
        if (getIntent().hasExtra("province")) {
            province = getIntent().getParcelableExtra("province");
            arrayId = province.getArryID();
            provinceName = province.getName();
        }
        // Without the extra, arrayId stays 0 and provinceName stays null, so the screen closes.
        // cities is then left null, and toBeanList turns null into an empty list, so initWidgets
        // still builds an empty list.
        if (arrayId != 0 && provinceName != null) {
            cities = new ArrayList<>();
            cities.addAll(Arrays.asList(getResources().getStringArray(arrayId))); //拿到当前城市列表
        }else {
            this.finish();
        }
    }

    @Override
    public void initWidgets() {
        TitleBarWhite title_bar = (TitleBarWhite) this.findViewById(R.id.title_bar);
        title_bar.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(),R.string.a_2254));
        title_bar.setLeftImageVisiable(true);
        title_bar.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener(){

            @Override
            public boolean onLeftImageClick() {
                CityActivity.this.finish();
                return false;
            }
        });
        listView = (ListView) findViewById(R.id.profile_lv);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new CityAdapter(this, ProvinceActivity.toBeanList(cities));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityAndProvinceBean item = (CityAndProvinceBean) adapter.getItem(position);
                if (item != null) {
                    Intent intent=new Intent();
                    // The result joins the province name and the city name with one space, for
                    // example "Guangdong" and "Shenzhen" give "Guangdong Shenzhen".
                    intent.putExtra("area_name", provinceName + " " + item.getName());
                    CityActivity.this.setResult(RESULT_OK, intent);
                }
                // The screen closes even when the tapped item is null; no result is set then, so
                // the caller gets RESULT_CANCELED with null data.
                CityActivity.this.finish();
            }
        });
    }


}
