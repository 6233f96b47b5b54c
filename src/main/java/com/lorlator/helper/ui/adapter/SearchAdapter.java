/*
 * Binds each search string to one item_search row, showing non-empty strings as text and
 * collapsing empty ones so blank entries leave no gap in the list.
 */
package com.lorlator.helper.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SearchAdapter(@Nullable List<String> data) {
        super(R.layout.item_search,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Only the exact empty string collapses a row, so whitespace still shows; a null item
        // would throw here.
        if (!item.equals("")){
            helper.setText(R.id.tv_search_item,item);
            // A recycled row may have been collapsed for an empty entry: show it again
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
            // Without restoring the height, a reused row that was set to 0 below would stay
            // invisible even when VISIBLE.
            helper.getView(R.id.content).getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // Hide empty entries completely
            LinearLayout linearLayout = helper.getView(R.id.content);
            linearLayout.setVisibility(View.GONE);
            linearLayout.getLayoutParams().height = 0;
        }
        
    }
}
