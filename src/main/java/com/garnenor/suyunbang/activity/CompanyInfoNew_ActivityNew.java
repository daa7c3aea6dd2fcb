/*
 * Sends a POST with the parent id and the typed name when Save is clicked. On success it posts
 * AddCompanyEventNew(true) on the default EventBus and closes. On failure it toasts the server's
 * message and stays open for another try.
 */
package com.garnenor.suyunbang.activity;

import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garnenor.suyunbang.R;
import com.garnenor.suyunbang.base.NewAppActivity;
import com.garnenor.suyunbang.eventmodel.AddCompanyEventNew;
import com.garnenor.suyunbang.model.CompanyBeanNew;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

// Adds a sub-company (type 0) to the company passed in as "company_id".
public class CompanyInfoNew_ActivityNew extends NewAppActivity<CompanyBeanNew, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_companyinfo;
    }

    @Override
    protected void initView() {
        setTitle("添加子公司");
        Url = "company_sub";
        // params is read when the click sends, so the name is whatever is typed at that moment;
        // each click sends a fresh request.
        findViewById(R.id.Txt_save).setOnClickListener(v -> presenter.request());
    }

    @Override
    public String reType() {
        return "post";
    }

    @Override
    public Class classType() {
        return CompanyBeanNew.class;
    }

    @Override
    public Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        // Without the extra, the id defaults to 0 and is sent as "0".
        params.put("company_id", "" + getIntent().getIntExtra("company_id", 0));
        params.put("full_name", ((EditText) findViewById(R.id.Edt_name)).getText().toString());
        return params;
    }

    @Override
    public void fail(CompanyBeanNew response) {
        super.fail(response);
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(CompanyBeanNew response) {
        super.success(response);
        EventBus.getDefault().post(new AddCompanyEventNew(true));
        finish();
    }
}
