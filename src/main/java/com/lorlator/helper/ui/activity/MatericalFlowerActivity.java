/*
 * Shows a titled list of eight image cards. initData sets the title and a vertical
 * LinearLayoutManager and binds MyAdapter to rvContent with eight null items; the items only fix
 * the row count. Each row inflates item_image_water and has no data bound to it; convert only
 * rounds its card.
 */
package com.lorlator.helper.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.utils.ShadowManager;

import java.util.ArrayList;
import java.util.List;

public class MatericalFlowerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_materical_flower;
    }

    @Override
    public void initData() {
        // Title comes from a string resource, not from intent data.
        tvTitle.setText(getString(R.string.tab_material_four));
        rvContent.setLayoutManager(new LinearLayoutManager(context));

        // Eight nulls give eight rows; convert never reads the item, so null entries are harmless.
        List<Object> imageBeans = new ArrayList<>();
        imageBeans.add(null);
        imageBeans.add(null);
        imageBeans.add(null);
        imageBeans.add(null);
        imageBeans.add(null);
        imageBeans.add(null);
        imageBeans.add(null);
        imageBeans.add(null);
        MyAdapter myAdapter = new MyAdapter(imageBeans);
        myAdapter.bindToRecyclerView(rvContent);


    }

    /**
     * Adapter for the placeholder rows; uses the activity's context, so it is an inner class.
     */
    class MyAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public MyAdapter(@Nullable List<Object> data) {
            super(R.layout.item_image_water, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object item) {

            // The card gets rounded corners through ShadowManager.addRadius with 5 and 5.
            View cardView = helper.getView(R.id.card_view);
            ShadowManager.addRadius(context,cardView,5,5);
        }
    }
}
