/*
 * Smoke tests for two screens that need no backend: the menu opens without finishing, and the
 * flower list shows eight cards with a title and a background on the first card.
 */
package com.lorlator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import com.lorlator.helper.ui.activity.MatericalFlowerActivity;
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

    @Test
    public void flowerShowsEightCards() {
        MatericalFlowerActivity flower = Robolectric.setupActivity(MatericalFlowerActivity.class);
        assertEquals(8, flower.rvContent.getAdapter().getItemCount());
        // Idles the main looper so the first card is laid out before its background is read.
        shadowOf(getMainLooper()).idle();
        assertNotNull(flower.rvContent.getChildAt(0).findViewById(R.id.card_view).getBackground());
        assertEquals("花", flower.tvTitle.getText().toString());
    }
}
