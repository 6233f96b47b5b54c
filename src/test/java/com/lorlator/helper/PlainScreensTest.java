package com.lorlator.helper;

import static org.junit.Assert.assertFalse;

import com.lorlator.helper.ui.activity.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void menuOpens() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        assertFalse(menu.isFinishing());
    }
}
