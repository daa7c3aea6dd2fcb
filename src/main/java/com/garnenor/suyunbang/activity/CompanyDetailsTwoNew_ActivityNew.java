/*
 * Loads one company by GET and fills the name, address and main line views on success, or toasts
 * the answer's message on failure.
 */
package com.garnenor.suyunbang.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garnenor.suyunbang.R;
import com.garnenor.suyunbang.base.NewAppActivity;
import com.garnenor.suyunbang.model.CompanyBeanNew;

// Shows the company whose id is passed in as "id".
public class CompanyDetailsTwoNew_ActivityNew extends NewAppActivity<CompanyBeanNew, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        setTitle("公司详情");
        // Url must be set before request, which reads it. A missing extra makes the path end in
        // "null".
        Url = "companies/" + getIntent().getStringExtra("id");
        // presenter already exists here, because the base onCreate builds it before calling
        // initView.
        presenter.request();
    }

    @Override
    public Class classType() {
        return CompanyBeanNew.class;
    }

    @Override
    public void fail(CompanyBeanNew response) {
        super.fail(response);
        // After a network exception, the message is the exception's text, built by the presenter.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(CompanyBeanNew response) {
        super.success(response);
        ((TextView) findViewById(R.id.Txt_company)).setText(response.getData().getFull_name());
        ((TextView) findViewById(R.id.Txt_address)).setText(response.getData().getAddress());
        ((TextView) findViewById(R.id.tv_main_line)).setText(response.getData().getMain_line());
    }
}
