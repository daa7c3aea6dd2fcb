/*
 * Shows a sub-company's full name from the Serializable extra and sends no network request. A
 * missing extra, or one of another type, fails in initView.
 */
package com.garnenor.suyunbang.activity;

import android.widget.TextView;

import com.garnenor.suyunbang.R;
import com.garnenor.suyunbang.base.NewAppActivity;
import com.garnenor.suyunbang.model.BranchListBeanNew;

// Shows the sub-company passed in as "Data".
public class BranchDetailsNew_Activity2 extends NewAppActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        setTitle("子公司详情");
        BranchListBeanNew.DataBean data = (BranchListBeanNew.DataBean) getIntent().getSerializableExtra("Data");
        ((TextView) findViewById(R.id.Txt_company)).setText(data.getFull_name());
    }
}
