/*
 * Builds composite Drawables from a bitmap and drawable resources: a sign-in state list, an avatar
 * with a corner badge, a video cover with a play icon, and a PPT share image. Every method is
 * static and keeps no state. createSignUpDrawable reuses getAuthenticatedAvatar for its selected
 * state. The other images stack two layers in a LayerDrawable and place the top layer with
 * setLayerInset.
 */
package com.raltevia.weixue.definedview.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.weixue.R;

/**
 * Drawable工厂
 */

public final class DrawableFactory {

  public static final int[]PRESSED= new int[]{ android.R.attr.state_pressed };

  /**
   * An empty state set matches every state, so it acts as the fallback and has to be added after
   * the specific states.
   */
  public static final int[]NORMAL= new int[]{};

  public static final int[]WINDOW_FOCUS= new int[]{ android.R.attr.state_window_focused};

  public static final int[]FOCUS= new int[]{ android.R.attr.state_focused };

  public static final int[]SELECTED= new int[]{ android.R.attr.state_selected };

  public static final int[]CHECKED=new int[]{ android.R.attr.state_checked };

  private DrawableFactory(){}
  /**
   * 创建<code>签到</code>Drawable
   */
  public static Drawable createSignUpDrawable(Resources resources, Bitmap idx, @DrawableRes int defaultDrawableRes){
    Drawable normal;
    if(idx!=null){
      normal=new BitmapDrawable(resources,idx);
    }else{
      // mutate() gives this drawable its own state, so the alpha set below does not spread to
      // other drawables loaded from the same resource; the bitmap branch already builds a new
      // drawable.
      normal=resources.getDrawable(defaultDrawableRes).mutate();
    }
    /**
     * 未签到的时候是半透明
     */
    normal.setAlpha((int) (255*0.5f));

    // The selected image is built from separate drawable objects, so it stays opaque while the
    // unselected one is drawn at alpha 127 (255 × 0.5, truncated).
    Drawable authed=getAuthenticatedAvatar(resources,idx, R.drawable.icon_yiqiandao,defaultDrawableRes);


    StateListDrawable stateListDrawable=new StateListDrawable();
    // StateListDrawable uses the first entry that matches, so SELECTED must come before NORMAL;
    // the empty NORMAL set would otherwise match a selected view too.
    stateListDrawable.addState(SELECTED,authed);
    stateListDrawable.addState(NORMAL,normal);

    return stateListDrawable;
  }
  /**
   * 创建带右下角认证标签的头像
   * @param badgeRes 角标
   * @param defaultDrawableRes 默认图片
   */
  public static Drawable getAuthenticatedAvatar( @NonNull Resources resources, @Nullable Bitmap idx, @DrawableRes int badgeRes, @DrawableRes int defaultDrawableRes){
    // 头像与角标
    Drawable[]authDrawables=new Drawable[2];
    if(idx==null){
      authDrawables[0]=resources.getDrawable(defaultDrawableRes);
    }else{
      authDrawables[0]=new BitmapDrawable(resources,idx);
    }
    authDrawables[1]=resources.getDrawable(badgeRes);
    LayerDrawable authed=new LayerDrawable(authDrawables);

    // 像素补偿
    int offset = (int)(8f * resources.getDisplayMetrics().density);

    // 计算底层图片的尺寸
    int innerWidth = authDrawables[0].getIntrinsicWidth() - offset;
    // With density 2 the offset is 16 px, and a 100×100 avatar gives 84×84 here. A drawable with
    // no intrinsic size reports -1, which drives these values negative.
    int innerHeight = authDrawables[0].getIntrinsicHeight() - offset;

    // 计算上层图片的偏移
    int overWidth = innerWidth<0 ? 0 : innerWidth;
    // Clamping keeps the badge's left and top insets at zero or more when the avatar is smaller
    // than the offset.
    int overHeight = innerHeight<0 ? 0 : innerHeight;

    // The avatar's bottom is inset by the offset. The badge box starts at overWidth, overHeight
    // and runs offset pixels past the right edge, which places it over the bottom-right corner; in
    // the 100 px example the box starts at (84, 84).
    authed.setLayerInset(0, 0, 0, 0, offset);
    authed.setLayerInset(1, overWidth, overHeight, -offset, 0);
    return authed;
  }
  /**
   * 创建播放视频的封面资源图片
   * @param playIcon 播放图标
   * @param videoThumbnail 缩略图
   */
  public static Drawable createPlayVideoThumbnail(@NonNull Resources resources, @DrawableRes int playIcon, @NonNull Bitmap videoThumbnail){
    // 创建封面图片的Drawable
    Drawable[] innerDrawables = new Drawable[2];
    innerDrawables[0] = new BitmapDrawable(resources, videoThumbnail);
    innerDrawables[1]= resources.getDrawable(playIcon);
    // 计算播放按钮的尺寸
    int ivWidth = innerDrawables[1].getIntrinsicWidth();
    int ivHeight = innerDrawables[1].getIntrinsicHeight();

    // 组合图片
    LayerDrawable layerDrawable = new LayerDrawable(innerDrawables);
    // Equal left/right and top/bottom insets keep the icon's box centred. For a 300×200 layer and
    // a 48×48 icon, the box is 204×104 starting at (48, 48).
    layerDrawable.setLayerInset(1, ivWidth, ivHeight, ivWidth, ivHeight);

    return layerDrawable;
  }
  /**
   * 创建某个PPT课件的分享资源图片
   */
  public static Drawable createSharePPT(@NonNull Resources resources, @NonNull Bitmap bitmap){
    // ppt封面图片
    Drawable pptCover = new BitmapDrawable(resources, bitmap);

    // PPT图标的Drawable
    Drawable pptIcon = resources.getDrawable(R.drawable.icon_ppt);

    // 计算图标的陈列偏移
    int lineX = (int)(pptCover.getIntrinsicWidth() * 0.5f);
    // Half the intrinsic size; a 200 px wide cover gives a right inset
    // of 100 px.
    int lineY = (int)(pptCover.getIntrinsicHeight() * 0.5f);

    // 组合图片
    Drawable[] pptImage = new Drawable[2];
    pptImage[0] = pptCover;
    pptImage[1] = pptIcon;
    // The icon layer is inset on the right and bottom by half the cover's size, so its box covers
    // the top-left quarter of the cover's bounds; a 200×160 cover gives a 100×80 box.
    LayerDrawable layer = new LayerDrawable(pptImage);

    // 调整复合图片的布局
    layer.setLayerInset(1, 0, 0, lineX, lineY);
    return layer;
  }
}
