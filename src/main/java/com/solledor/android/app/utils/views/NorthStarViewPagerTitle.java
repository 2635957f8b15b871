/*
 * Horizontal strip with one equal-width white text cell per page of an attached ViewPager, each
 * showing the adapter's page title. setViewPager must be called after the pager has an adapter; it
 * builds the cells. A click on a cell moves the pager to the page whose index is stored as that
 * cell's view id. Calling setViewPager again appends a second set of cells and registers another
 * page-change listener, since nothing is removed first.
 */
package com.solledor.android.app.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A viewPager Title with one clickable section per page of the viewPager
 */
public class NorthStarViewPagerTitle extends LinearLayout{

    private int currentPosition;
    private ViewPager viewPager;
    private Paint rectPaint;

    public NorthStarViewPagerTitle(Context context) {
        super(context);
        init();
    }

    public NorthStarViewPagerTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NorthStarViewPagerTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NorthStarViewPagerTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * logic of NorthStarViewPagerTitle, define the orientation and paint of titles
     */
    void init(){
        // Horizontal orientation plus the zero-width, weight-1 params in createCells split the
        // width evenly; with three pages each cell gets a third.
        setOrientation(LinearLayout.HORIZONTAL);

        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param indexItemPager index of the page whose title cell is created
     */
    private void createCells(int indexItemPager){
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params =  new LayoutParams(0,LayoutParams.MATCH_PARENT,1);
        textView.setLayoutParams(params);
        // The page index doubles as the view id, which the click listener reads back to choose the
        // page.
        textView.setId(indexItemPager);
        // getAdapter() is dereferenced directly, so the pager must already have an adapter when
        // cells are created.
        textView.setText(viewPager.getAdapter().getPageTitle(indexItemPager));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setOnClickListener(textViewClickListener);

        addView(textView);
    }

    /**
     * View Click Listener, help to direct to different viewpager
     */
    public View.OnClickListener textViewClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // For cells made by createCells, v.getId() is the page index assigned there.
            viewPager.setCurrentItem(v.getId());
        }
    };

    /**
     * @param viewPager the pager whose page titles are shown
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The page count is read once here, so pages added to the adapter later get no cell.
        int numberOfElement = viewPager.getAdapter().getCount();
        for (int i = 0; i < numberOfElement; i++) {
            createCells(i);
        }
        setViewPagerListener();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    void setViewPagerListener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
