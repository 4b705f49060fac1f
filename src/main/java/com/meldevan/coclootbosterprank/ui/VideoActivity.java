/*
 * Plays a video stream whose address comes from the launching intent, with a play/pause control
 * and a native ad panel beneath it. onCreate wires the views and starts preparing the stream.
 * onPrepared swaps the loading indicator for a big play button. Tapping that button starts
 * playback, shows the controls and inserts the first ad at index 1 of the ads layout. Closing the
 * panel schedules the runnable to swap in a fresh ad after one minute, while pausing swaps one in
 * almost at once; the panel only becomes visible when an ad finishes loading.
 */
package com.meldevan.coclootbosterprank.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.meldevan.coclootbosterprank.GLOBAL;
import com.meldevan.coclootbosterprank.R;
import com.meldevan.coclootbosterprank.model.GDObject;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class VideoActivity extends AppCompatActivity implements MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,View.OnClickListener{
    VideoView video;
    /**
     * onCreate overwrites this with the "url" extra of the launching intent before the video uses
     * it.
     */
    String url = "https://livestream-hybrid.akamaized.net/live/smil:indosiar.smil/chunklist_b846000.m3u8";
    LinearLayout ads;
    View close;
    ImageView media_play;
    Handler handler;
    /**
     * 1 × 60 × 1000 = 60000 ms, so a fresh ad is requested one minute after the panel is closed.
     */
    int delay = 1*60*1000;
    Runnable runnable;
    GDObject gd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        url = getIntent().getStringExtra("url");
        gd = new GDObject(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("");
        video = findViewById(R.id.videoView);
        ads = findViewById(R.id.video_ads);
        close = findViewById(R.id.video_ads_close);
        media_play = findViewById(R.id.video_play);
        close.setOnClickListener(this);
        media_play.setOnClickListener(this);
        findViewById(R.id.video_play_big).setOnClickListener(this);
        // The stream prepares asynchronously; onPrepared or onError reports the outcome.
        video.setVideoURI(Uri.parse(url));
        video.setOnPreparedListener(this);
        video.setOnErrorListener(this);
        video.setKeepScreenOn(true);
        // Created on the main thread in onCreate, so the ad-swap runnable runs on the UI thread
        // where views may be changed.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Index 1 of the ads layout holds the current ad. Removing it first means a new ad
                // replaces the old one at the same index instead of stacking; the old one is
                // destroyed so its content is released.
                if (ads.getChildAt(1)!=null){
                    nativeAd.destroy();
                    ads.removeViewAt(1);
                }
                addNative(ads,1);
            }
        };
    }

    @Override
    protected void onStop() {
        // Drops any pending ad swap while stopped; nothing re-posts it when the activity comes
        // back.
        handler.removeCallbacks(runnable);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // nativeAd stays null until the big play button has been tapped.
        if (nativeAd!=null) nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(this,"error",Toast.LENGTH_SHORT).show();
        // Returning false tells the VideoView the error was not handled, so it goes on with its
        // own default error handling.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback does not start here; it waits for the user to tap the big play button.
        findViewById(R.id.video_play_big).setVisibility(View.VISIBLE);
        findViewById(R.id.video_loading).setVisibility(View.GONE);

    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }



    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.video_ads_close){
            handler.removeCallbacks(runnable);
            // Removing first keeps a single pending swap, so the next ad arrives one minute after
            // the latest close.
            handler.postDelayed(runnable,delay);
            ads.setVisibility(View.GONE);
        }
        if (v.getId()==R.id.video_play){
            if (video.isPlaying()){
                video.pause();
                media_play.setImageResource(R.drawable.ic_media_play);
                handler.removeCallbacks(runnable);
                // A 1 ms delay swaps the ad almost immediately, and onAdLoaded makes the panel
                // visible again, so pausing brings the ad back even after it was closed.
                handler.postDelayed(runnable,1);
            }else {
                video.start();
                media_play.setImageResource(R.drawable.ic_media_pause);
            }
        }
        if (v.getId()==R.id.video_play_big){
            video.start();
            findViewById(R.id.video_ctrl).setVisibility(View.VISIBLE);
            // Hiding the big button means this branch, and its first ad, run only once.
            v.setVisibility(View.GONE);
            addNative(ads,1);
        }
    }
    /**
     * Holds the most recent ad, which the runnable and onDestroy destroy before it is replaced or
     * discarded.
     */
    NativeExpressAdView nativeAd;
    void addNative(ViewGroup linear, int index){
        nativeAd = new NativeExpressAdView(this);
        // AdSize is given in dp: 300 wide by 150 high.
        nativeAd.setAdSize(new AdSize(300, 150));
        nativeAd.setAdUnitId(gd.getAds("admob_native"));
        linear.addView(nativeAd,index);
        nativeAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The panel stays hidden until an ad actually loads, so a failed request leaves no
                // empty space.
                ads.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        nativeAd.loadAd(GLOBAL.getRequest(false));
    }
}
