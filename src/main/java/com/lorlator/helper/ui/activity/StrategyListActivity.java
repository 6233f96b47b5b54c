/*
 * Shows a two-level list. StrategyListPresenter loads the strategies into the upper list. Tapping
 * one asks StrategyDetailListPresenter for that strategy's sources by id, and the sources fill the
 * lower list. Tapping a source opens WebActivity with its title and its getContext() text as HTML.
 * Both presenters call back here through overloaded response methods, one per bean type. A
 * response that fails Utils.requestResult is dropped and leaves its list unchanged.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.StrategyDetailListContract;
import com.lorlator.helper.contract.StrategyListContract;
import com.lorlator.helper.presenter.StrategyDetailListPresenter;
import com.lorlator.helper.presenter.StrategyListPresenter;
import com.lorlator.helper.ui.bean.StrategyBean;
import com.lorlator.helper.ui.bean.StrategyDetailListBean;
import com.lorlator.helper.utils.Utils;

/**
 * 攻略列表：上方攻略，点击后下方列出其来源，点击来源打开文章
 */
public class StrategyListActivity extends BaseActivity<StrategyListPresenter>
        implements StrategyListContract.IView, StrategyDetailListContract.IView {

    public RecyclerView rvStrategy;
    public RecyclerView rvSource;
    /**
     * Second presenter, kept beside mPresenter so the source requests can call back here.
     */
    public StrategyDetailListPresenter detailPresenter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, StrategyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_strategy_list;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("攻略");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvStrategy = findViewById(R.id.rv_strategy);
        rvStrategy.setLayoutManager(new LinearLayoutManager(context));
        rvSource = findViewById(R.id.rv_source);
        rvSource.setLayoutManager(new LinearLayoutManager(context));
        mPresenter = new StrategyListPresenter(this, this);
        detailPresenter = new StrategyDetailListPresenter(this, this);
        // Only strategies are requested at start; the lower list stays empty until a strategy is
        // tapped.
        mPresenter.getStrategy();
    }

    @Override
    public void response(StrategyBean bean) {
        if (!Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            return;
        }
        // A new adapter replaces any earlier one on each response, showing each title in the
        // platform's one-line list item.
        BaseQuickAdapter<StrategyBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<StrategyBean.DataBean, BaseViewHolder>(android.R.layout.simple_list_item_1, bean.getData()) {
            @Override
            public void convert(BaseViewHolder helper, StrategyBean.DataBean item) {
                helper.setText(android.R.id.text1, item.getTitle());
            }
        };
        adapter.bindToRecyclerView(rvStrategy);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter is the tapped one, so the id comes from the row that was
                // clicked.
                detailPresenter.getStrategyDetailList(((StrategyBean.DataBean) adapter.getItem(position)).getId());
            }
        });
    }

    @Override
    public void response(StrategyDetailListBean bean) {
        if (!Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            return;
        }
        // Rebuilt for every tapped strategy, so the lower list shows only the sources of the
        // latest one.
        BaseQuickAdapter<StrategyDetailListBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<StrategyDetailListBean.DataBean, BaseViewHolder>(android.R.layout.simple_list_item_1, bean.getData()) {
            @Override
            public void convert(BaseViewHolder helper, StrategyDetailListBean.DataBean item) {
                helper.setText(android.R.id.text1, item.getTitle());
            }
        };
        adapter.bindToRecyclerView(rvSource);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StrategyDetailListBean.DataBean item = (StrategyDetailListBean.DataBean) adapter.getItem(position);
                // getContext is passed as the content extra. WebActivity renders it as HTML
                // because no url extra is set.
                WebActivity.actionStart(context, item.getTitle(), item.getContext());
            }
        });
    }
}
