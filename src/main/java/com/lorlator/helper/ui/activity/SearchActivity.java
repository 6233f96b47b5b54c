/*
 * Runs a search screen in two modes. Typing non-empty text hides the history panel, clears
 * isSearch and requests suggestions on each change; clearing the text brings the history panel
 * back. The keyboard search action stores the trimmed term in SearchDB, redraws the history chips,
 * sets isSearch and searches. searchResponse fills the result list only for typed searches, and
 * toasts about empty results only for keyboard searches. History chips, the delete dialog and
 * result taps all read or write the same SearchDB and redraw through getSearchHistoryDatas.
 */
package com.lorlator.helper.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.SearchContract;
import com.lorlator.helper.db.SearchDB;
import com.lorlator.helper.presenter.SearchPresenter;
import com.lorlator.helper.ui.adapter.SearchAdapter;
import com.lorlator.helper.ui.bean.DefaultListBean;
import com.lorlator.helper.ui.bean.SearchBean;
import com.lorlator.helper.utils.Utils;
import com.lorlator.helper.view.AutoFlowLayout;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.IView {
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.history_ser)
    public TextView historySer;
    @BindView(R.id.afl_history_content)
    public AutoFlowLayout aflHistoryContent;
    @BindView(R.id.container)
    public ViewGroup container;
    @BindView(R.id.ll_search_hot_history)
    public LinearLayout llSearchHotHistory;
    @BindView(R.id.rv_search)
    public RecyclerView rvSearch;
    /**
     * Set when a keyboard search is sent, reset by the next typed text. While true, searchResponse
     * leaves the list unchanged.
     */
    public boolean isSearch = false;
    public SearchDB db;
    public SearchAdapter adapter;
    public int page = 1;

    @Override
    public int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        rvSearch.setLayoutManager(new LinearLayoutManager(context));
        // db and mPresenter are created before the history load and the listener setup, because
        // both use them at once or from callbacks.
        db = new SearchDB(context);
        mPresenter = new SearchPresenter(this, this);
        getSearchHistoryDatas();
        listener();

    }


    /**
     * Rebuilds the history flow layout from scratch on each call, one inflated chip per stored
     * record, so callers run it after every insert or delete.
     */
    public final void getSearchHistoryDatas() {

        List<SearchBean> beanList = db.getUserAllDatas();
        if (beanList != null && beanList.size() > 0) {
            // Only this branch sets the layout visible; the empty branch below just clears it.
            aflHistoryContent.setVisibility(View.VISIBLE);
            aflHistoryContent.clearViews();
            for (SearchBean bean : beanList) {
                View view = View.inflate(this, R.layout.search_history_layout, null);
                TextView tvSearchContent = view.findViewById(R.id.tv_search_content);
                tvSearchContent.setText(bean.getContent());
                aflHistoryContent.addView(view);
                tvSearchContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the text fires onTextChanged, so tapping a chip at once runs a
                        // suggestion search for that term.
                        etContent.setText(tvSearchContent.getText().toString());

                    }
                });

            }
        } else {
            // History is empty now: drop entries still shown from before
            aflHistoryContent.clearViews();
        }
    }

    public final void listener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String ss = s.toString();
                // Whitespace-only text counts as empty, so the history panel returns and old
                // results are cleared from the adapter.
                if (TextUtils.isEmpty(ss.trim())) {
                    llSearchHotHistory.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    llSearchHotHistory.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    // ss is sent untrimmed, and each typed change sends its own request; typing
                    // "ab" searches for "a" and then for "ab".
                    isSearch = false;
                    mPresenter.search(ss);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Returning true even on empty input consumes the action, so the keyboard does
                    // nothing further with it.
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    SearchBean bean = new SearchBean();
                    bean.setContent(etContent.getText().toString().trim());
                    // Removes any record equal to the trimmed text, then inserts it, so each
                    // term is stored once.
                    db.delete(bean.getContent());
                    db.insert(bean);
                    Utils.hideKeyboard(etContent);
                    getSearchHistoryDatas();
                    // Set before the request goes out, so its response is treated as a keyboard
                    // search.
                    isSearch = true;
                    mPresenter.search(etContent.getText().toString().trim());

                    return true;
                }
                // Other editor actions are left to default handling.
                return false;
            }
        });

    }

    @OnClick({R.id.cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                Utils.hideKeyboard(etContent);
                // Cancel works in two steps: while results are shown it clears the text and
                // returns to history; otherwise it closes the screen.
                if (rvSearch.getVisibility() == View.VISIBLE) {
                    // Clearing the text also fires onTextChanged, which empties the adapter's
                    // data.
                    etContent.setText("");
                    llSearchHotHistory.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                } else {
                    finish();

                }
                break;
            case R.id.iv_delete:
                deleteDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void deleteDialog() {

        // The confirmation dialog's cancel only dismisses it; ok wipes the whole history.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_date_choose_dialog, null);
        dialog.setContentView(view);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Deletes each stored record by its content, so the redraw that follows takes the
                // empty branch and clears the chips.
                List<SearchBean> beanList = db.getUserAllDatas();
                for (SearchBean bean : beanList) {
                    db.delete(bean.getContent());
                }
                getSearchHistoryDatas();
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
            }
        });


        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.hideKeyboard(etContent);
    }

    @Override
    public void searchResponse(DefaultListBean bean) {
        // Missing or empty data returns before any list change, so results from an earlier query
        // stay on screen.
        if (bean.getData() == null || bean.getData().size() == 0) {
            if (isSearch)
                Toast.makeText(context, "暂无搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isSearch) {
            // The adapter is created on the first non-empty typed response and reused afterwards,
            // with setNewData replacing its list.
            if (adapter == null) {
                adapter = new SearchAdapter(bean.getData());
                adapter.bindToRecyclerView(rvSearch);
            } else {

                adapter.setNewData(bean.getData());
            }
            // Set again on every typed response, each time replacing the previous listener.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast expects each suggestion in the adapter's data to be a plain String.
                    String content = (String) adapter.getData().get(position);

                    SearchBean bean = new SearchBean();
                    bean.setContent(content);
                    // Removes any record for the tapped suggestion, then stores it, so each
                    // term is stored once.
                    db.delete(content);
                    db.insert(bean);
                    // The tap records the term and redraws history, but leaves the input text and
                    // the result list unchanged.
                    Utils.hideKeyboard(etContent);
                    getSearchHistoryDatas();

                }
            });

        }
    }
}
