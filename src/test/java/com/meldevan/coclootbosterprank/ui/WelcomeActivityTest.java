/*
 * Checks the welcome screen built by WelcomeActivity: a pager of three slides whose first one
 * shows a fixed title and subtitle, and a next button that steps through the slides, reads GOT IT
 * on the last, and then opens MainActivity while finishing the welcome screen.
 */
package com.meldevan.coclootbosterprank.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.meldevan.coclootbosterprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * setupActivity creates, starts and resumes the activity, so the pager has its first page in
     * place before each test.
     */
    private final WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);

    @Test
    public void showsTheSplashSlides() {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        TextView title = pager.getChildAt(0).findViewById(R.id.slider_title);
        TextView subtitle = pager.getChildAt(0).findViewById(R.id.slider_subtitle);
        assertEquals("Welcome", title.getText().toString());
        assertEquals("A short tour before you start", subtitle.getText().toString());
    }

    @Test
    public void gotItOnTheLastSlideOpensMain() {
        Button next = activity.findViewById(R.id.btn_next);
        // Two clicks move from slide 0 to slide 2, the last of three, where the button label
        // changes.
        next.performClick();
        next.performClick();
        assertEquals("GOT IT", next.getText().toString());
        next.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
