/*
 * Drives VideoActivity under Robolectric with a stream URL extra and checks the loading state,
 * playback, the play/pause toggle, the ad strip and error reporting. JUnit builds a new instance
 * per test, so each test gets a freshly created activity. Delayed work in the activity is run by
 * advancing the main looper's clock rather than by waiting.
 */
package com.meldevan.coclootbosterprank.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.meldevan.coclootbosterprank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private static final String URL = "https://example.org/live.m3u8";
    /**
     * The activity is created, started and resumed before the view fields below are looked up, so
     * those lookups find inflated views.
     */
    private final VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
            new Intent().putExtra("url", URL)).setup().get();
    private final VideoView video = activity.findViewById(R.id.videoView);
    private final ViewGroup ads = activity.findViewById(R.id.video_ads);

    private void play() {
        // The test fires the prepared callback itself, since no stream is loaded here, and only
        // then clicks the big play button.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        activity.findViewById(R.id.video_play_big).performClick();
    }

    private void assertOneAdShown() {
        assertEquals(View.VISIBLE, ads.getVisibility());
        // Exactly two children, with an ad view at index 1, means one ad is shown and no earlier
        // one was left behind.
        assertEquals(2, ads.getChildCount());
        assertTrue(ads.getChildAt(1) instanceof NativeExpressAdView);
    }

    @Test
    public void playStartsTheStreamAndShowsAnAd() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_loading).getVisibility());
        play();
        assertEquals(URL, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_ctrl).getVisibility());
        assertOneAdShown();
    }

    @Test
    public void pauseSwapsTheIconAndRefreshesTheAd() {
        play();
        View firstAd = ads.getChildAt(1);
        ImageView control = activity.findViewById(R.id.video_play);
        control.performClick();
        // Advancing the clock by 1 ms runs the work the pause posted, such as the ad refresh,
        // before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(video.isPlaying());
        assertEquals(R.drawable.ic_media_play, shadowOf(control.getDrawable()).getCreatedFromResId());
        // A different view object at index 1 shows the ad was replaced rather than reused.
        assertNotSame(firstAd, ads.getChildAt(1));
        assertOneAdShown();
        // A second click on the same control resumes playback, so one view toggles both ways.
        control.performClick();
        assertTrue(video.isPlaying());
    }

    @Test
    public void closedStripComesBackAfterAMinute() {
        play();
        activity.findViewById(R.id.video_ads_close).performClick();
        assertEquals(View.GONE, ads.getVisibility());
        // Advancing a full minute of looper time runs the delayed task that brings the strip back
        // with an ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertOneAdShown();
    }

    @Test
    public void playerErrorShowsAToast() {
        // The error listener is invoked directly, and the activity is expected to answer with a
        // toast reading "error".
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }
}
