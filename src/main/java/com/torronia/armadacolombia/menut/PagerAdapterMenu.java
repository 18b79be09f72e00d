/*
 * Supplies the menu pager's pages and animates them while swiping. getItem builds a MenuFragment
 * for each position. onPageScrolled rescales the leaving and arriving pages, spins timonIma and
 * slides fondoIma. onPageSelected stores the active page in ApplicationHelper, which both the
 * scroll maths and the button taps read.
 */
package com.torronia.armadacolombia.menut;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.torronia.armadacolombiat.ApplicationHelper;
import com.torronia.armadacolombiat.MenuActivity;
import com.torronia.armadacolombiat.R;

public class PagerAdapterMenu extends FragmentPagerAdapter implements
        ViewPager.OnPageChangeListener {

    private String[] menuOptions;

    private MenuActivity context;
    private FragmentManager fm;
    private float scale;
    private Resources res;
    private MenuLayout cur = null;
    private MenuLayout next = null;

    public PagerAdapterMenu(MenuActivity context, FragmentManager fm) {
        super(fm);
        this.fm = fm;
        this.context = context;
        res = context.getResources();
        menuOptions = res.getStringArray(R.array.listMenu);
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first page starts at the big scale; the others start small until a swipe
        // enlarges them.
        if (position == ApplicationHelper.FIRST_PAGE) {
            scale = ApplicationHelper.BIG_SCALE;
        } else {
            scale = ApplicationHelper.SMALL_SCALE;
        }
        
        int page = position % ApplicationHelper.PAGES;
        return MenuFragment.newInstance(context, page, scale);
    }

    @Override
    public int getCount() {
        return ApplicationHelper.PAGES;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

        if (positionOffset >= 0f && positionOffset <= 1f) {
            cur = getRootView(position);

           // At offset 0.5 the current page gets BIG_SCALE minus half of DIFF_SCALE and the next
           // page gets SMALL_SCALE plus half, so the two trade size across the swipe.
           cur.setScaleBoth(ApplicationHelper.BIG_SCALE - ApplicationHelper.DIFF_SCALE * positionOffset);

            // Page 6 is the last page, with no page after it to grow.
            if (position != 6) {
                next = getRootView(position + 1);
                next.setScaleBoth(ApplicationHelper.SMALL_SCALE + ApplicationHelper.DIFF_SCALE * positionOffset);
                
            }

            // The rotation is -1080 degrees per page, so a full swipe turns the wheel three times,
            // and offset 0.25 turns it back 270 degrees.
            context.timonIma.setRotacion(-1080f * positionOffset ,true);
                    
            int currentPage=((ApplicationHelper)context.getApplication()).getActivePage();
            int sign = -1;
            // factor reduces to positionOffset. Swiping forward from currentPage 2 at offset 0.3
            // gives -20 - 3 = -23. Swiping back (position 1) at offset 0.7 gives -20 + 3 = -17.
            // Either way the swipe ends at -10 times the new page.
            float factor = 1 - (positionOffset - 1) * -1;
            if (position!=currentPage){
            	sign = 1;
            	factor = 1 - positionOffset;
            }
            float transX = (-10)*currentPage + (sign*factor*10);
            context.fondoIma.setTranslation(transX, 0, true);
            
        }

    }
    

    @Override
    public void onPageSelected(int position) {
    	context.tituloOpcion.setText(menuOptions[position]);
    	((ApplicationHelper)context.getApplication()).setActivePage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Looks the page up by the tag FragmentPagerAdapter gives its fragments, so the fragment must
     * already be added and have a view.
     */
    private MenuLayout getRootView(int position) {
        return (MenuLayout) fm.findFragmentByTag(getFragmentTag(position))
                .getView().findViewById(R.id.root);
    }

    private String getFragmentTag(int position) {
        return "android:switcher:" + context.pager.getId() + ":" + position;
    }

    /**
     * Raising the primary page's view lets it draw over the neighbouring pages.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof MenuFragment) {
            MenuFragment menuFragment = (MenuFragment) object;
            View view = menuFragment.getView();
            if (view != null) {
                view.bringToFront();
            }
        }
    }

}
