/*
 * Builds a three-page emoji picker in a ViewPager, where each page is a GridView of 24 images
 * taken from the ExpressionData arrays. Tapping an image hands an OnSelectExpression callback a
 * SpannableString whose text is the expression's name, covered by an ImageSpan of that image. The
 * first grid is filled while the pager is set up, and the second and third are filled when their
 * page is selected. A page_select list of indicator images marks the current page. The constructor
 * only loads the arrays, so setViewPager must run before the pager is shown.
 */
package com.raltevia.weixue.entity.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.ExpressionData;
import com.raltevia.weixue.utils.FaceTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressionView {
    private ViewPager viewPager;
    private GridView gView1, gView2, gView3;
    /**
     * The index in this list equals the page index, which both the PagerAdapter and the
     * onPageSelected switch rely on.
     */
    private List<GridView> grids;
    private Context context;
    /**
     * Each image array must hold at least 24 ids, and the matching name array must hold a name at
     * each of those positions, since the grids read indices 0 to 23 from both.
     */
    private int[] expressionImages;
    private int[] expressionImages1;
    private int[] expressionImages2;
    private String[] expressionImageNames;
    private String[] expressionImageNames1;
    private String[] expressionImageNames2;
    private List<ImageView> page_select;
    private OnSelectExpression onSelectExpression;


    /**
     * Called once per tap with the ready-made span for the tapped expression.
     */
    public interface OnSelectExpression {
        void select(SpannableString spannableString);
    }

    /**
     * Stores references to the shared ExpressionData arrays; the arrays are not copied, so changes
     * made to them show up here.
     */
    public ExpressionView(Context context) {
        this.context = context;
        expressionImages = ExpressionData.expressionImages;
        expressionImageNames = ExpressionData.expressionImageNames;
        expressionImages1 = ExpressionData.expressionImages1;
        expressionImageNames1 = ExpressionData.expressionImageNames1;
        expressionImages2 = ExpressionData.expressionImages2;
        expressionImageNames2 = ExpressionData.expressionImageNames2;
    }

    /**
     * page_select must hold at least three ImageViews, because onPageSelected sets indices 0, 1
     * and 2 directly.
     */
    public void setViewPager(final ViewPager viewPager, List<ImageView> page_select, OnSelectExpression onSelectExpression) {
        this.viewPager = viewPager;
        this.page_select = page_select;
        this.onSelectExpression = onSelectExpression;
        initViewPager();

    }

    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(context);

        grids = new ArrayList<GridView>();
        // Inflated with a null parent; the ViewPager attaches it later through instantiateItem.
        gView1 = (GridView) inflater.inflate(R.layout.grid, null);
        List<Map<String, Integer>> data_list = new ArrayList<Map<String, Integer>>();
        for (int i = 0; i < 24; i++) {
            Map<String, Integer> map = new HashMap<String, Integer>();
            map.put("image", expressionImages[i]);
            data_list.add(map);
        }
        // 生成适配器的ImageItem 与动态数组的元素相对应
        SimpleAdapter sim_adapter = new SimpleAdapter(context, data_list, R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.image});
        gView1.setAdapter(sim_adapter);
        gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a 24-item grid and an array of at least 24 images, position modulo length
                // is just position, so tap 5 shows image 5 and name 5. This page builds its span
                // through FaceTextUtils, while pages two and three scale their own bitmaps.
                ImageSpan imageSpan = FaceTextUtils.getImageSpan(context,
                        expressionImages[position % expressionImages.length]);
                SpannableString spannableString = new SpannableString(
                        expressionImageNames[position]);
                // The span covers the whole name, from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE
                // keeps text typed at either edge from taking on the image.
                spannableString.setSpan(imageSpan, 0, expressionImageNames[position].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                onSelectExpression.select(spannableString);
            }
        });
        grids.add(gView1);

        // Left without an adapter here; onPageSelected fills this grid and gView3.
        gView2 = (GridView) inflater.inflate(R.layout.grid, null);
        grids.add(gView2);

        gView3 = (GridView) inflater.inflate(R.layout.grid, null);
        grids.add(gView3);


        // Each page's key object is its GridView itself: instantiateItem adds the grid to the
        // pager and returns it, isViewFromObject compares by identity, and destroyItem removes the
        // grid at that position.
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return grids.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(grids.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(grids.get(position));
                return grids.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Registers the listener that refreshes the indicators and fills pages two and three.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        // 当滑动状态改变时调用
        public void onPageScrollStateChanged(int arg0) {
        }

        // 当当前页面被滑动时调用
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        // 当新的页面被选中时调用
        public void onPageSelected(int arg0) {
            // 设置底部小点选中状态
            selectPage(arg0);
            // selectPage has already set the indicators, so these cases repeat that work before
            // building the grid. Page 0 has no case because its grid was filled in initViewPager.
            // Each time page 1 or 2 is selected, its grid gets a new adapter and a new click
            // listener.
            switch (arg0) {
                case 1:
                    page_select.get(1).setImageDrawable(context.getResources().getDrawable(R.drawable.page_focused));
                    page_select.get(0).setImageDrawable(context.getResources().getDrawable(R.drawable.page_unfocused));
                    page_select.get(2).setImageDrawable(context.getResources().getDrawable(R.drawable.page_unfocused));

                    List<Map<String, Integer>> data_list1 = new ArrayList<Map<String, Integer>>();
                    for (int i = 0; i < 24; i++) {
                        Map<String, Integer> map = new HashMap<String, Integer>();
                        map.put("image", expressionImages1[i]);
                        data_list1.add(map);
                    }
                    SimpleAdapter sim_adapter1 = new SimpleAdapter(
                            context, data_list1, R.layout.singleexpression,
                            new String[]{"image"}, new int[]{R.id.image});

                    gView2.setAdapter(sim_adapter1);
                    gView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // Decodes the full resource and scales it to 27 by 27 pixels with
                            // filtering off, so the emoji is sized here rather than by
                            // FaceTextUtils.
                            Bitmap bitmap = BitmapFactory.decodeResource(
                                    context.getResources(),
                                    expressionImages1[position % expressionImages1.length]);
                            bitmap = Bitmap.createScaledBitmap(bitmap, 27, 27, false);
                            ImageSpan imageSpan = new ImageSpan(context, bitmap);
                            SpannableString spannableString = new SpannableString(
                                    expressionImageNames1[position]);
                            spannableString.setSpan(imageSpan, 0, expressionImageNames1[position].length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            onSelectExpression.select(spannableString);
                        }
                    });
                    break;
                case 2:
                    page_select.get(2).setImageDrawable(context.getResources().getDrawable(R.drawable.page_focused));
                    page_select.get(0).setImageDrawable(context.getResources().getDrawable(R.drawable.page_unfocused));
                    page_select.get(1).setImageDrawable(context.getResources().getDrawable(R.drawable.page_unfocused));

                    List<Map<String, Integer>> data_list2 = new ArrayList<Map<String, Integer>>();
                    for (int i = 0; i < 24; i++) {
                        Map<String, Integer> map = new HashMap<String, Integer>();
                        map.put("image", expressionImages2[i]);
                        data_list2.add(map);
                    }
                    SimpleAdapter sim_adapter2 = new SimpleAdapter(
                            context, data_list2, R.layout.singleexpression,
                            new String[]{"image"}, new int[]{R.id.image});

                    gView3.setAdapter(sim_adapter2);

                    gView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // Same decoding and 27-pixel scaling as page two, but using the third
                            // set of arrays.
                            Bitmap bitmap = BitmapFactory.decodeResource(context
                                            .getResources(),
                                    expressionImages2[position
                                            % expressionImages2.length]);
                            bitmap = Bitmap.createScaledBitmap(bitmap, 27, 27,
                                    false);
                            ImageSpan imageSpan = new ImageSpan(context, bitmap);
                            SpannableString spannableString = new SpannableString(
                                    expressionImageNames2[position]);
                            spannableString.setSpan(imageSpan, 0,
                                    expressionImageNames2[position].length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            onSelectExpression.select(spannableString);
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Sets the indicator at index page to focused and every other one to unfocused; for page 1
     * with three indicators, only the middle one is focused.
     */
    private void selectPage(int page) {
        for (int i = 0; i < page_select.size(); i++) {
            if (i == page) {
                page_select.get(i).setImageDrawable(context.getResources().getDrawable(R.drawable.page_focused));
            } else {
                page_select.get(i).setImageDrawable(context.getResources().getDrawable(R.drawable.page_unfocused));
            }
        }
    }


}
