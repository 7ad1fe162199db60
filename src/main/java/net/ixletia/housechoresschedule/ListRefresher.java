/*
 * Rebuilds the chores pager after changes by attaching its adapter again and jumping to a chosen
 * page. The pager, the adapter and the page are static, so values set through one instance are
 * seen by all. setViewPager and setAdapter must be called before refreshList.
 */
package net.ixletia.housechoresschedule;

import android.support.v4.view.ViewPager;

public class ListRefresher {
    private static ViewPager mViewPager;
    private static ChoresActivity.AppSectionsPagerAdapter mAppSectionsPagerAdapter;
    private static int page = 0;

    public void setViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    public void setAdapter(ChoresActivity.AppSectionsPagerAdapter adapter) {
        this.mAppSectionsPagerAdapter = adapter;
    }

    public void setFinalPage(int page) {
        this.page = page;
    }

    public void refreshList() {
        mViewPager.setAdapter(mAppSectionsPagerAdapter);
        // Page 0 skips the jump; false moves to the page without animation.
        if(page != 0) {
            mViewPager.setCurrentItem(page, false);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }
}
