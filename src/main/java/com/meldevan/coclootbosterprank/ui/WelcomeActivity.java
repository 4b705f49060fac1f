/*
 * Shows an onboarding slider whose slides come from the "splash" list in GDObject, with a
 * TabLayout as page indicator. The Next button walks through the pages and, on the last one, opens
 * ReviewActivity when GDObject reports review mode or MainActivity otherwise, then finishes. The
 * ad SDK is initialised in both modes, but the splash ad and the interstitial are set up only
 * outside review mode. onPageSelected relabels the button, and the inner adapter builds each slide
 * view from a MenuObject.
 */
package com.meldevan.coclootbosterprank.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevan.coclootbosterprank.GLOBAL;
import com.meldevan.coclootbosterprank.R;
import com.meldevan.coclootbosterprank.model.GDObject;
import com.meldevan.coclootbosterprank.model.MenuObject;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener,ViewPager.OnPageChangeListener{
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private Button btnNext;
    GDObject gd;
    private InterstitialAd mInterstitialAd;
    List<MenuObject> list = new ArrayList<>();
    /**
     * Copied from GDObject in onCreate; it selects both the ad setup and which activity follows
     * the last slide.
     */
    Boolean isreview = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gd = new GDObject(this);
        isreview = gd.isReview;
        StartAppSDK.init(this, gd.getAds("startapps_id"),true);
        setContentView(R.layout.activity_welcome);
        viewPager = findViewById(R.id.view_pager);
        btnNext = findViewById(R.id.btn_next);
        list = gd.getListMenuObject("splash");
        // The adapter gets the same list reference, so the page count and the click logic agree.
        myViewPagerAdapter = new MyViewPagerAdapter(list);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        TabLayout tl = findViewById(R.id.splash_indi);
        tl.setupWithViewPager(viewPager);
        btnNext.setOnClickListener(this);
        if (!isreview) {
            StartAppAd.showSplash(this,savedInstanceState);
            // Turns off automatic interstitials, so only the one requested below can show.
            StartAppAd.disableAutoInterstitial();
            mInterstitialAd = GLOBAL.getInterstitialAd(this);
        }
    }


    @Override
    public void onClick(View v) {
        // Index of the page after the current one; with 3 slides, page 1 gives 2, which is less
        // than 3 so the pager advances, while page 2 gives 3 and leaves the welcome screen.
        int current = viewPager.getCurrentItem() + 1;
        if (current < list.size()) {
            viewPager.setCurrentItem(current);
        } else {
            if (isreview){
                startActivity(new Intent(this, ReviewActivity.class));
            }else {
                startActivity(new Intent(this, MainActivity.class));
                // The interstitial is shown only if it has already loaded; there is no waiting for
                // it.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            // Finishing removes the welcome screen from the back stack, so Back does not return to
            // it.
            finish();
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With 3 slides, position 2 gives 3 == 3, so the last page reads "GOT IT".
        btnNext.setText(list.size()==position+1 ? "GOT IT" : "NEXT");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    private class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        List<MenuObject> list;
        MyViewPagerAdapter(List<MenuObject> list) {
            this.list = list;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.welcome_slide, container, false);
            ImageView icon = view.findViewById(R.id.slider_icon);
            TextView title = view.findViewById(R.id.slider_title);
            TextView subtitle = view.findViewById(R.id.slider_subtitle);

            MenuObject o = list.get(position);
            title.setText(o.getTitle());
            subtitle.setText(o.getSubtitle());
            GLOBAL.loadImage(o.getIcon(),icon);

            // The inflated view is added to the container and returned as its own key, which is
            // why isViewFromObject compares by identity.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the slide the pager no longer keeps, pairing with addView in
            // instantiateItem.
            container.removeView(view);
        }
    }
}
