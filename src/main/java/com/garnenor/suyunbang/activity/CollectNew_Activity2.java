/*
 * Shows the user's saved companies from a "collections" GET and lets each one be removed by a
 * DELETE to "collections/{id}". Both requests go through the base class presenter, which reads the
 * Url field and the verb that reType derives from diffType. A successful delete posts a
 * "CompanyDetailsTwoNew_ActivityNew" event that this activity also subscribes to, so the list is
 * cleared and fetched again; pull-to-refresh does the same. Tapping a row opens
 * CompanyDetailsTwoNew_ActivityNew with the company id, and tapping its Rl_collect area cancels
 * that entry.
 */
package com.garnenor.suyunbang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.garnenor.network.adapter.CommonAdapter;
import com.garnenor.network.adapter.RyItem;
import com.garnenor.network.adapter.ViewHolder;
import com.garnenor.suyunbang.R;
import com.garnenor.suyunbang.base.NewAppActivity;
import com.garnenor.suyunbang.eventmodel.BaseEventBenNew;
import com.garnenor.suyunbang.model.CollectBeanNew;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectNew_Activity2 extends NewAppActivity<CollectBeanNew, Nullable> implements RyItem.BindAdapter<CollectBeanNew.DataBean> {
    @BindView(R.id.Rv_refresh)
    RecyclerView mRvRefresh;
    @BindView(R.id.Rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.Txt_head)
    TextView mTxtHead;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    /**
     * Child view ids whose clicks are handled in onBindFollowStatusChange; only Rl_collect is
     * added.
     */
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    CommonAdapter<CollectBeanNew.DataBean> commonAdapter_list;
    RyItem<CollectBeanNew.DataBean> ryItem;
    ArrayList<CollectBeanNew.DataBean> mDataBeansList;
    private Unbinder unbind;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.collect));
        mDataBeansList = new ArrayList<>();
        EventBus.getDefault().register(this);
        arrayClick.add(R.id.Rl_collect);
        //设置点击事件
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, RecyclerView.VERTICAL,
                mDataBeansList, mRvRefresh, this, true,
                R.layout.item_homecollect, 1, 1);
        get_collections();

    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // success appends for diffType 0, so the list must be emptied before re-fetching.
        mDataBeansList.clear();
        get_collections();
        // The spinner is stopped right away rather than when the response arrives.
        mRefresh.finishRefreshing();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // There is no paging, so load-more just ends the spinner.
        mRefresh.finishLoadmore();
    }

    private void get_collections() {
        Url = "collections";
        // diffType selects both the HTTP verb in reType and the branch taken in success.
        diffType = 0;
        presenter.request();
    }

    private void cancel_collections(String id) {
        // The id goes into the path, e.g. id 15 gives "collections/15".
        Url = "collections/" + id;
        diffType = 1;
        presenter.request();
    }

    @Override
    public void bind(CollectBeanNew.DataBean dataBean, ViewHolder holder, int position, int itemType) {
        holder.setImageResource(R.id.Img_content, dataBean.getCompany_logo());
        holder.setText(R.id.Txt_company, dataBean.getCompany_name());
        holder.setText(R.id.Txt_address, dataBean.getCompany_address());
        holder.setText(R.id.Txt_time, dataBean.getCreated_at());
        holder.setText(R.id.tv_main_line, dataBean.getMain_line());
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int itemType) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int id, int followStatus) {
        if (id == R.id.Rl_collect) {
            // position indexes mDataBeansList, so the entry removed is the row that was tapped.
            cancel_collections("" + mDataBeansList.get(position).getId());
        }
    }


    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int itemType) {
        Intent intent = new Intent(this, CompanyDetailsTwoNew_ActivityNew.class);
        intent.putExtra("id", "" + mDataBeansList.get(position).getCompany_id());
        Jumstart(intent);
    }

    @Override
    public String reType() {
        // 0 maps to get, 1 to delete, and any other value to post.
        if (diffType == 0) {
            return "get";
        } else if (diffType == 1) {
            return "delete";
        } else {
            return "post";
        }
    }

    @Override
    public Class classType() {
        return CollectBeanNew.class;
    }

    @Override
    public String getHint() {
        return super.getHint();
    }

    @Override
    public void fail(CollectBeanNew response) {
        super.fail(response);
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(CollectBeanNew response) {
        super.success(response);
        if (diffType == 0) {
            // Appends to the list; callers clear it first.
            mDataBeansList.addAll(response.getData());
            commonAdapter_list.setData(mDataBeansList);
            commonAdapter_list.notifyDataSetChanged();
        } else if (diffType == 1) {
            Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show();
            // This post comes back to event below, which clears the list and reloads it, so the
            // removed row disappears.
            EventBus.getDefault().post(new BaseEventBenNew("CompanyDetailsTwoNew_ActivityNew"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBenNew eventBean) {
        // Other event types are ignored.
        if (eventBean.type.equals("CompanyDetailsTwoNew_ActivityNew")) {
            mDataBeansList.clear();
            get_collections();
        }
    }

}
