/*
 * Base screen that sets up the layout, the back button, optional pull-to-refresh and a
 * NewAppPresenter, then hands over to the subclass's initView. A subclass describes its request by
 * setting Url and overriding reType, classType, params and getHint, then calls presenter.request.
 * The presenter calls success or fail back on the main thread. Both base versions close the
 * loading dialog, so overrides call super.
 */
package com.garnenor.suyunbang.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnenor.network.SharedUtil;
import com.garnenor.suyunbang.R;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.Map;

// T: the model that each answer is parsed into.
public abstract class NewAppActivity<T, V> extends Activity {

    /**
     * Path appended to the base_url string resource, e.g. "company_sub".
     */
    public String Url;
    public int diffType;
    public NewAppPresenter<T> presenter;
    private Unbinder unbinder;

    protected abstract int provideContentViewId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView, so subclasses can use SharedUtil from there on.
        SharedUtil.init(this);
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        // Every layout used here needs an Rl_back view, or this throws; setTitle likewise needs
        // Txt_head.
        findViewById(R.id.Rl_back).setOnClickListener(v -> finish());
        View refresh = findViewById(R.id.refresh);
        // instanceof is also false for null, so layouts without a refresh view skip this.
        if (refresh instanceof TwinklingRefreshLayout) {
            ((TwinklingRefreshLayout) refresh).setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout layout) {
                    NewAppActivity.this.onRefresh();
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout layout) {
                    NewAppActivity.this.onLoadMore();
                }
            });
        }
        // Created before initView, which may already call request.
        presenter = new NewAppPresenter<>(this);
        initView();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        ((TextView) findViewById(R.id.Txt_head)).setText(title);
    }

    public String reType() {
        return "get";
    }

    public Class classType() {
        return null;
    }

    public Map<String, String> params() {
        return null;
    }

    public String getHint() {
        return "加载中...";
    }

    public void success(T response) {
        presenter.dismiss();
    }

    public void fail(T response) {
        presenter.dismiss();
    }

    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    public void Jumstart(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
