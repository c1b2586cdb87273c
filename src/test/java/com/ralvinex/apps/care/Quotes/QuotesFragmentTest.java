/*
 * The test seeds two quotes, each with an image and a colour, and opens the second entry of the
 * home screen's resource list. It checks that the pager holds one page per quote and that moving
 * to page 1 tints the layout with that quote's colour. It also checks that the back button returns
 * to MainFragment.
 */
package com.ralvinex.apps.care.Quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvinex.apps.care.AppRun;
import com.ralvinex.apps.care.MainActivity;
import com.ralvinex.apps.care.MainFragment;
import com.ralvinex.apps.care.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resources "quotes": the database's quotes as pages, each tinting the screen; back returns home. */
@RunWith(RobolectricTestRunner.class)
public class QuotesFragmentTest {

    @Test
    public void showsQuotesAsPagesAndGoesBack() throws Exception {
        AppRun.put("quotes", "{\"1\":{\"id\":1,\"image\":\"http://localhost/q1.png\",\"color\":\"#123456\"},"
                + "\"2\":{\"id\":2,\"image\":\"http://localhost/q2.png\",\"color\":\"#654321\"}}");
        MainActivity main = AppRun.startSignedIn().get();
        RecyclerView resources = AppRun.shown(main).getView().findViewById(R.id.recycler_view_resource_selector);
        // Item 1 of the resource list opens quotes; item 0 opens tips, as TipsFragmentTest relies
        // on.
        AppRun.item(resources, 1).performClick();

        View view = AppRun.shown(main).getView();
        ViewPager pager = view.findViewById(R.id.quotes_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // With smoothScroll false the pager jumps straight to page 1, so the background is read
        // right after the jump.
        pager.setCurrentItem(1, false);
        assertEquals(Color.parseColor("#654321"), ((ColorDrawable) view.findViewById(R.id.quotes_layout).getBackground()).getColor());

        view.findViewById(R.id.quote_back_button).performClick();
        assertTrue(AppRun.shown(main) instanceof MainFragment);
    }
}
