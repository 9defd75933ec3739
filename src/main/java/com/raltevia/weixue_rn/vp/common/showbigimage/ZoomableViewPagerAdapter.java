/*
 * Pager adapter that shows one zoomable image per path string. Each page is inflated fresh, loads
 * its image from a local file or from a URL, and a tap can close the hosting activity. The
 * isFromLocal flag is read only when a page is instantiated, so existing pages pick up a change
 * only after a data-set refresh.
 */
package com.raltevia.weixue_rn.vp.common.showbigimage;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.raltevia.common.base.BaseActivity;
import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ImageLoadHelp;
import com.raltevia.weixue_rn.vp.album.big_image.PhotoView;

import java.io.File;
import java.util.ArrayList;

public class ZoomableViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private ArrayList<String> mPaths;
    /**
     * The default is always overwritten by the constructor's canClose argument.
     */
    private boolean mClickClose = true;
    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    boolean isFromLocal;

    public void setFromLocal(boolean fromLocal) {
        isFromLocal = fromLocal;
    }

    public ZoomableViewPagerAdapter(Context context, ArrayList<String> paths, boolean canClose) {
        mContext = context;
        mPaths = paths;
        mClickClose = canClose;
    }

    @Override
    public int getCount() {
        // A null path list yields zero pages rather than failing.
        return (mPaths != null) ? mPaths.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated layout itself, as returned by instantiateItem.
        return view == object;
    }

    // Forces every page to be recreated on notifyDataSetChanged()
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; it is attached by the addView below.
        View layout = inflater.inflate(R.layout.zoomable_view_pager_item, null);
        PhotoView imageView = (PhotoView) layout.findViewById(R.id.zoomable_image);
        imageView.enable();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing relies on mContext being a BaseActivity, since it is cast before
                // onBackPressed.
                if (mClickClose && mContext != null) {
                    ((BaseActivity) mContext).onBackPressed();
                }
            }
        });
        if(isFromLocal) {
            Uri uri = !TextUtils.isEmpty(mPaths.get(position)) ? Uri.fromFile(new File(mPaths.get(position))) : null;
            ImageLoadHelp.showImageURI(uri,imageView);
        }else {
            ImageLoadHelp.showImageSrc(getUrl(mPaths.get(position)),imageView);
        }
        container.addView(layout);
        layout.requestLayout();
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the layout view returned for this page by instantiateItem.
        container.removeView((View) object);
    }

    // Relative paths are resolved against the resource host
    private String getUrl(String path) {
        if (Pub.isStringNotEmpty(path) && !path.startsWith(HTTP) && !path.startsWith(HTTPS)) {
            path = String.format("%s%s", "http://res.example", path);
        }
        return path;
    }
}
