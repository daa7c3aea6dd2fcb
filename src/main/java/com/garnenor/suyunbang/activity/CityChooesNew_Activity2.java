/*
 * Shows a list of cities handed over in the intent's "data" extra and lets the user pick one.
 * Picking saves the city code under "CityCode" in SharedUtil, posts a "DistrictChooes"
 * BaseEventBenNew carrying the trimmed name and the code, and closes the screen. The activity also
 * listens for that same event, so any open chooser closes when a choice is made anywhere; the bus
 * registration ends in onDestroy.
 */
package com.garnenor.suyunbang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnenor.network.SharedUtil;
import com.garnenor.network.adapter.CommonAdapter;
import com.garnenor.network.adapter.RyItem;
import com.garnenor.network.adapter.ViewHolder;
import com.garnenor.suyunbang.R;
import com.garnenor.suyunbang.base.NewAppActivity;
import com.garnenor.suyunbang.eventmodel.BaseEventBenNew;
import com.garnenor.suyunbang.model.CitybenNew;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityChooesNew_Activity2 extends NewAppActivity implements RyItem.BindAdapter<CitybenNew.ProvinceBean.CityBean> {

    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    ArrayList<CitybenNew.ProvinceBean.CityBean> dataList;
    CommonAdapter<CitybenNew.ProvinceBean.CityBean> commonAdapter_list;
    RyItem<CitybenNew.ProvinceBean.CityBean> ryItem;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_citychoose;
    }


    @Override
    protected void initView() {
        setTitle("选择地区");
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        dataList = new ArrayList<>();
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            // Replaces the empty list made above; the extra must be an ArrayList of CityBean or
            // the cast fails, and a missing extra leaves dataList null.
            dataList = (ArrayList<CitybenNew.ProvinceBean.CityBean>) getIntent().getSerializableExtra("data");
        }
        // The list passed here is the one from the intent, which onBindItemClick indexes by
        // position.
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list, RecyclerView.VERTICAL,
                dataList, mRvRefresh, this, true,
                R.layout.item_citychoose, 1, 1);

    }


    @Override
    public void bind(CitybenNew.ProvinceBean.CityBean dataBean, ViewHolder holder, int position, int itemType) {
        // Rows show the full name; only the posted value is trimmed.
        holder.setText(R.id.Txt_content, dataBean.getName());
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int itemType) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int id, int followStatus) {

    }


    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int itemType) {
        // Concatenation with "" turns the code into the string that saveString takes.
        SharedUtil.saveString("CityCode", "" + dataList.get(position).getCode());
        String cityName;
        // Cuts the name at the first "市": "苏州市" gives index 2 and so "苏州"; names without it pass
        // through whole.
        if (dataList.get(position).getName().contains("市")) {
            cityName = dataList.get(position).getName().substring(0, dataList.get(position).getName().indexOf("市"));
        } else {
            cityName = dataList.get(position).getName();
        }
        // event also handles "DistrictChooes", so this post reaches any other open chooser and
        // closes it too.
        EventBus.getDefault().post(
                new BaseEventBenNew("DistrictChooes", cityName, dataList.get(position).getCode()));
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBenNew eventBean) {
        // Other event types posted on the bus are ignored here.
        if (eventBean.type.equals("DistrictChooes")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
