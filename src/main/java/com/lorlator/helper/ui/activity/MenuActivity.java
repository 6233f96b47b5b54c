/*
 * Supplies the activity_menu layout to BaseActivity; initData is empty, so nothing is filled.
 */
package com.lorlator.helper.ui.activity;

import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;

public class MenuActivity extends BaseActivity {


    @Override
    public int initLayout() {
        return R.layout.activity_menu;
    }

    @Override
    public void initData() {
    }

}
