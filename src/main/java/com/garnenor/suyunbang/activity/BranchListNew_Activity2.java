/*
 * Lists the sub-companies of the company whose id arrives in the launching intent, loaded by a GET
 * request to "company_sub" sent through the base class presenter. initView reads company_id,
 * registers on the EventBus, creates dataList and issues the request, then binds that list to the
 * RecyclerView. success replaces the list contents and notifies the adapter. Tapping a row opens
 * BranchDetailsNew_Activity2 with that row's bean, and the add button opens
 * CompanyInfoNew_ActivityNew. An AddCompanyEventNew with IsRefresh set re-sends the request, and
 * the bus registration is dropped in onDestroy.
 */
package com.garnenor.suyunbang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnenor.network.adapter.CommonAdapter;
import com.garnenor.network.adapter.RyItem;
import com.garnenor.network.adapter.ViewHolder;
import com.garnenor.suyunbang.R;
import com.garnenor.suyunbang.base.NewAppActivity;
import com.garnenor.suyunbang.eventmodel.AddCompanyEventNew;
import com.garnenor.suyunbang.model.BranchListBeanNew;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *
 * 子公司
 * */
public class BranchListNew_Activity2 extends NewAppActivity<BranchListBeanNew, Nullable> implements RyItem.BindAdapter<BranchListBeanNew.DataBean> {

    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    @BindView(R.id.Txt_increase_shuttle)
    TextView mTxtIncreaseShuttle;
    ArrayList<BranchListBeanNew.DataBean> dataList;
    CommonAdapter<BranchListBeanNew.DataBean> commonAdapter_list;
    RyItem<BranchListBeanNew.DataBean> ryItem;
    /**
     * Stays 0 when the intent carries no "company_id" extra; it is only forwarded to the add
     * screen.
     */
    private int company_id = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_branchllist;
    }

    @Override
    public String reType() {
        // Constant because the only request this screen sends is the company_sub GET.
        return "get";
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.branchList));
        if (getIntent() != null) {
            company_id = getIntent().getIntExtra("company_id", 0);
        }
        EventBus.getDefault().register(this);
        // dataList is created here, before it is handed to boundControl below; success only clears
        // and refills this same instance, never replaces it.
        setdata();
        //设置点击事件
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // No child view ids are given here, unlike CollectNew_Activity2, which passes Rl_collect;
        // the adapter returned is the one success notifies.
        commonAdapter_list = ryItem.boundControl(null, commonAdapter_list, RecyclerView.VERTICAL,
                dataList, mRcvRecycwap, this, true,
                R.layout.item_branchlist, 1, 1);

    }

    private void setdata() {
        dataList = new ArrayList<>();
        Setcompany_sub();
    }


    @OnClick(R.id.Txt_increase_shuttle)
    public void onViewClicked(View view) {
        // Only Txt_increase_shuttle is bound to this handler, so the id check always passes.
        if (view.getId() == R.id.Txt_increase_shuttle) {
            Intent intent = new Intent(BranchListNew_Activity2.this, CompanyInfoNew_ActivityNew.class);
            intent.putExtra("type", 0);
            intent.putExtra("company_id", company_id);
            Jumstart(intent);
        }
    }

    @Override
    public void bind(BranchListBeanNew.DataBean dataBean, ViewHolder holder, int position, int itemType) {
        holder.setText(R.id.Txt_content, dataBean.getFull_name());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int itemType) {
        Intent intent = new Intent(this, BranchDetailsNew_Activity2.class);
        // position indexes dataList, so it must stay in step with the rows shown.
        intent.putExtra("Data", dataList.get(position));
        Jumstart(intent);
    }

    @Override
    public Class classType() {
        return BranchListBeanNew.class;
    }

    @Override
    public void fail(BranchListBeanNew response) {
        super.fail(response);
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(BranchListBeanNew response) {
        super.success(response);
        // Clearing before adding makes a refresh after an add event replace the rows instead of
        // appending duplicates.
        dataList.clear();
        dataList.addAll(response.getData());
        commonAdapter_list.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AddCompanyEventNew eventModel) {
        // Events with IsRefresh false are ignored.
        if (eventModel.IsRefresh) {
            Setcompany_sub();
        }
    }

    private void Setcompany_sub() {
        // Url and diffType are read by presenter.request, so they are set before it is called.
        Url = "company_sub";
        diffType = 0;
        presenter.request();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so the bus stops delivering to a destroyed
        // activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int itemType) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int position, int id, int followStatus) {

    }


}
