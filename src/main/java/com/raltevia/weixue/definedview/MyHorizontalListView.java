/*
 * Horizontal strip of item views kept in one LinearLayout inside a HorizontalScrollView, with
 * clicks forwarded to a listener along with each view's tag. Adding items sets a flag that makes
 * the next draw scroll to the end. getChildViews turns the current children into UploadPicture
 * entries whose path comes from each tag map, and viewWidth must be set for the end-scroll to
 * account for item widths.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.raltevia.weixue.entity.UploadPicture;
import com.raltevia.weixue.utils.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHorizontalListView extends HorizontalScrollView {

    private LinearLayout contentLL;
    private Context cx;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private OnItemClickListener listener;
    private boolean flag = false;

    public MyHorizontalListView(Context cx) {
        super(cx);
        this.cx = cx;
        init();
    }

    public MyHorizontalListView(Context cx, AttributeSet attrs) {
        super(cx, attrs);
        this.cx = cx;
        init();
    }

    public MyHorizontalListView(Context cx, AttributeSet attrs, int defStyle) {
        super(cx, attrs, defStyle);
        this.cx = cx;
        init();
    }

    public void init() {
        // A HorizontalScrollView holds a single child, so every item goes into this layout rather
        // than into the scroll view itself.
        contentLL = new LinearLayout(cx);
        contentLL.setOrientation(LinearLayout.HORIZONTAL);
        contentLL.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentLL);
    }

    /**
     * Each child's tag must be a Map with a non-null path entry. Each child's drawing cache
     * becomes its thumbnail, and each entry gets a file map marking it as a picture with key name
     * Filedata.
     */
    public ArrayList<UploadPicture> getChildViews() {
        ArrayList<UploadPicture> list = new ArrayList<UploadPicture>();
        for (int i = 0; i < contentLL.getChildCount(); i++) {
            View v =contentLL.getChildAt(i);
            UploadPicture picture = new UploadPicture();
            @SuppressWarnings("unchecked")
            Map<String, Object> itemMap = (Map<String, Object>) v.getTag();
            picture.setPath(itemMap.get("path").toString());
            if (picture.getPath().startsWith("/mnt")) {
                // 没有被测量的视图
                v.measure(MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED), MeasureSpec
                        .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // 赋值给视图长、宽（完成屏幕测量）
                v.layout(0, 0, v.getMeasuredWidth(), v
                        .getMeasuredHeight());
            }
            v.buildDrawingCache();
            picture.setThumbnailBitmap(v.getDrawingCache());
            Map<String, Object> temp = new HashMap<String, Object>();
            temp.put("isPic", true);
            temp.put("path",picture.getPath());
            temp.put("keyName", "Filedata");
            picture.setFileEntity(temp);
            list.add(picture);
        }
        return list;
    }

    public void addItemView(View rv) {
        // The listener is read at click time, so setItemClickListener must have been called before
        // any item is clicked; it receives the clicked view and that view's tag.
        rv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                listener.itemclick(arg0, arg0.getTag());
            }
        });
        // Makes the next onDraw scroll to the end so the new item is visible.
        flag = true;
        contentLL.addView(rv);
        invalidate();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addGroupView(List<View> rvList) {
        for (int i = 0; i < rvList.size(); i++) {
            View rv = rvList.get(i);
            rv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    listener.itemclick(arg0, arg0.getTag());
                }
            });
            contentLL.addView(rv);
        }
        flag = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, 3 items, viewWidth 200 and 5 dp at 10 px give 3*200 + 4*10 = 640;
        // HorizontalScrollView clamps larger values to its scroll range.
        if (flag) {
            // 滚动到最后一项
            scrollTo(contentLL.getChildCount() * viewWidth
                            + (contentLL.getChildCount() + 1)
                            * DensityUtils.dip2px(cx, 5),
                    0);
            // Cleared so the jump happens once per add rather than on every redraw.
            flag = false;
        }
    }

    public void removeItemView(int idx) {
        // Removal does not set the flag, so the scroll position is left as it is.
        contentLL.removeViewAt(idx);
        invalidate();
    }

    public void removeItemView(Object tag_path) {
        View view = null;
        for (int i = 0; i < contentLL.getChildCount(); i++) {
            // Compares by reference rather than equals, and keeps the last match when several
            // children share the tag.
            if (tag_path == contentLL.getChildAt(i).getTag()) {
                view = contentLL.getChildAt(i);
            }
        }
        contentLL.removeView(view);
        invalidate();
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public interface OnItemClickListener {

        public void itemclick(View rv, Object tag_path);
    }

    public void setSelection(int i) {

    }
}
