/*
 * First step of an area picker. It lists the names in R.array.province_item and maps a tapped
 * row's position to the city array at the same index of cityArrayIds. Two entries, matched against
 * string resources, are returned at once as "area_name". Any other entry opens CityActivity for a
 * result, with the array id stored in the parcelled bean. When CityActivity sends data back,
 * onActivityResult passes it on as this screen's own result, so the caller always reads
 * "area_name" whichever screen produced it. The presenter callbacks are empty apart from the
 * status-code error message.
 */
package com.evmebex.android.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.me.adapter.CityAndProvinceBean;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.reactnative.R;
import com.evmebex.widgets.TitleBarWhite;

import user.city.CityAdapter;
import user.bind.ProfileEditPresenter;
import user.bind.ProfileEditView;
import app.userinfo.presenter.UserInfoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProvinceActivity extends BaseMvpActivity<ProfileEditView, ProfileEditPresenter> implements  ProfileEditView{
    public List<String> provinceNames;
    /**
     * Index i must be the city array for row i of R.array.province_item; the 36 entries cover rows
     * 0 to 35, and a reordering of either list sends taps to the wrong city list.
     */
    public final int[] cityArrayIds = {
            R.array.beijin_province_item,//北京
            R.array.tianjin_province_item,//天津
            R.array.hebei_province_item,//河北
            R.array.shanxi1_province_item,//山西
            R.array.neimenggu_province_item,//内蒙古
            R.array.liaoning_province_item,//辽宁
            R.array.jilin_province_item,//吉林
            R.array.heilongjiang_province_item,//黑龙江
            R.array.shanghai_province_item,//上海
            R.array.jiangsu_province_item,//江苏
            R.array.zhejiang_province_item,//浙江
            R.array.anhui_province_item,//安徽
            R.array.fujian_province_item,//福建
            R.array.jiangxi_province_item,//江西
            R.array.shandong_province_item,//山东
            R.array.henan_province_item,//河南
            R.array.hubei_province_item,//湖北
            R.array.hunan_province_item,//湖南
            R.array.guangdong_province_item,//广东
            R.array.hainan_province_item,//海南
            R.array.guangxi_province_item,//广西
            R.array.gansu_province_item,//甘肃
            R.array.shanxi2_province_item,//陕西
            R.array.xinjiang_province_item,//新疆
            R.array.qinghai_province_item,//青海
            R.array.ningxia_province_item,//宁夏
            R.array.chongqing_province_item,//重庆
            R.array.sichuan_province_item,//四川
            R.array.guizhou_province_item,//贵州
            R.array.xizang_province_item,//西藏
            R.array.yunnan_province_item,//云南
            R.array.taiwan_province_item,//台湾
            R.array.xianggang_province_item,//香港
            R.array.aomen_province_item,//澳门
            R.array.haiwai_item,//海外
            R.array.other_item//其他
    };

    @Override
    public int getResourceId() {
        return R.layout.act_province;
    }

    @Override
    public void initWidgets() {
        TitleBarWhite title_bar = (TitleBarWhite) this.findViewById(R.id.title_bar);
        title_bar.setTitle(ResUtil.getString(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.string.a_2254));
        title_bar.setLeftImageVisiable(true);
        title_bar.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener(){

            @Override
            public boolean onLeftImageClick() {
                ProvinceActivity.this.finish();
                return false;
            }
        });
        ListView listView = (ListView) findViewById(R.id.profile_lv);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        provinceNames = Arrays.asList(getResources().getStringArray(R.array.province_item));
        final CityAdapter adapter = new CityAdapter(this, toBeanList(provinceNames));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Rows past the last index of cityArrayIds are ignored, for example row 36 or
                // above does nothing because there is no city array for it.
                if(position>cityArrayIds.length-1){//不是城市
                    return;
                }
                CityAndProvinceBean  bean =(CityAndProvinceBean) adapter.getItem(position);
                String name=bean.getName();
                // A name equal to either of these two strings skips the city step and is returned
                // directly as the area.
                if (ResUtil.getString(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.string.a_2374).equals(name)
                ||ResUtil.getString(AppMaster.getInstance().getAppContext(),com.evmebex.oss.R.string.a_2377).equals(name)) {
                    Intent intent=new Intent();
                    intent.putExtra("area_name",name);
                    ProvinceActivity.this.setResult(RESULT_OK,intent);
                    ProvinceActivity.this.finish();
                } else {
                    Intent intent = new Intent(ProvinceActivity.this, CityActivity.class);
                    // The array id is written into the bean before it is parcelled; CityActivity
                    // reads it back with getArryID and closes if it is 0.
                    bean.setArryID(cityArrayIds[position]);
                    intent.putExtra("province", bean);
                    // The request code is not checked in onActivityResult, so any result that
                    // carries data from a started activity ends this screen.
                    ProvinceActivity.this.startActivityForResult(intent,0);
                }
            }
        });
    }

    /**
     * Turns each string into a bean with only its name set, keeping the order; a null list gives
     * an empty list. CityActivity uses it for its city rows as well.
     */
    public static ArrayList<CityAndProvinceBean> toBeanList(List<String> list) {
        ArrayList<CityAndProvinceBean> resultList = new ArrayList<>();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CityAndProvinceBean bean = new CityAndProvinceBean();
                bean.setName(list.get(i));
                resultList.add(bean);
            }
        }
        return resultList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        this.showLoadingDialog();
    }

    @Override
    public ProfileEditPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void onTagsLoaded(List<String> tags) {

    }

    @Override
    public void onProfileSaved() {

    }

    @Override
    public void onProfileError() {

    }

    @Override
    public void onUserSaved(UserInfoBean info, String msg) {

    }

    @Override
    public void onStatusCode(int code) {
        showError(ResUtil.getString(AppMaster.getInstance().getAppContext(), com.evmebex.oss.R.string.a_0066));
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CityActivity sets no data when it is left by the back arrow or a row with no item, so
        // data is null then and the province list stays open for another choice.
        if(data!=null){
            this.setResult(RESULT_OK,data);
            finish();
        }
    }
}
