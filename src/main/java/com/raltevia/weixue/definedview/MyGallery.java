/*
 * Gallery whose selected page is a RelativeLayout holding a view with id pic; when that view is a
 * MyPicImageView it can be pinch-zoomed and, once larger than the screen, panned before the
 * gallery pages. The touch listener zooms, onScroll chooses between panning and paging, and
 * onTouchEvent snaps the image vertically on release. The image size computed in onScroll is kept
 * in width and height and reused on release.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.raltevia.weixue.R;

public class MyGallery extends Gallery {

    /**
     * Scaled image size from the latest onScroll, with the sides swapped in landscape; read by
     * onTouchEvent on ACTION_UP.
     */
    float width = 0;
    float height = 0;
    /**
     * Zero until setScreen is called, and in that state any image with a positive scaled size
     * counts as enlarged.
     */
    int screenWidth;
    int screenHeight;
    private GestureDetector gestureScanner;
    private MyPicImageView imageView;

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGallery(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor creates the gesture detector and the pinch listener; the other two
        // leave both unset, so onTouchEvent skips the detector.
        gestureScanner = new GestureDetector(new MySimpleGesture());
        // 双指捏合缩放图片
        this.setOnTouchListener(new OnTouchListener() {
            float baseValue;
            float originalScale;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RelativeLayout hsView = (RelativeLayout) MyGallery.this.getSelectedView();
                if (hsView == null) {
                    return false;
                }
                View picView = hsView.findViewById(R.id.pic);
                if (picView instanceof MyPicImageView) {
                    imageView = (MyPicImageView) picView;
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        baseValue = 0;
                        // Each gesture starts over: the baseline distance is cleared and the
                        // current scale becomes the reference.
                        originalScale = imageView.getScale();
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (event.getPointerCount() == 2) {
                            // now we only consider the two finger situation
                            float x = event.getX(0) - event.getX(1);
                            float y = event.getY(0) - event.getY(1);
                            float value = (float) Math.sqrt(x * x + y * y);
                            if (baseValue == 0) {
                                baseValue = value;
                            }
                            // The first two-finger move sets the baseline. For example, fingers
                            // 200 px apart at first and 300 px now give 1.5, and with an original
                            // scale of 2 the image zooms to 3. getX(1) + x equals getX(0), so the
                            // pivot is the first finger.
                            float scale = value / baseValue;

                            imageView.zoomTo(scale * originalScale, event
                                            .getX(1) + x,
                                    event.getY(1) + y);
                        }
                    }
                }
                // Returning false lets the event continue to onTouchEvent and the gallery's own
                // scrolling.
                return false;
            }

        });
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Gallery's own fling handling is skipped entirely.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        RelativeLayout hsView = (RelativeLayout) MyGallery.this.getSelectedView();
        View picView = hsView == null ? null : hsView.findViewById(R.id.pic);
        if (picView instanceof MyPicImageView) {
            imageView = (MyPicImageView) picView;
            float values[] = new float[9];
            imageView.getImageMatrix().getValues(values);
            int sw = screenWidth;
            int sh = screenHeight;

            // In landscape, the screen sides are swapped and the image sides are taken swapped
            // too; in any other orientation, width and height keep their previous values.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏，交换一下宽高
                int temp = sh;
                sh = sw;
                sw = temp;
                width = imageView.getImageHeight() * imageView.getScale();
                height = imageView.getImageWidth() * imageView.getScale();
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = imageView.getImageWidth() * imageView.getScale();
                height = imageView.getImageHeight() * imageView.getScale();
            }

            // The image counts as enlarged when either scaled side exceeds the screen; otherwise
            // the scroll goes straight to Gallery.
            if ((int) width > sw
                    || (int) height > sh) {
                //当图片放大后 马上图片自动移动
                float leftX = values[Matrix.MTRANS_X];
                float rightX = leftX + width;
                Rect rect = new Rect();
                imageView.getGlobalVisibleRect(rect);

                // A move of more than 50 px pages the gallery when the visible left edge is past 0
                // or the right edge is on screen, and otherwise pans. For example, distanceX 60,
                // rightX 1200, sw 1080 and rect.left 0 pans by -60.
                if (distanceX > 50) // (←)
                {
                    if (rect.left > 0) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else if (rightX <= sw) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else {
                        imageView.postTranslate(-distanceX, -distanceY);
                    }
                } else if (distanceX < -50) // (→)
                {
                    // Mirror case for the other direction, using the visible right edge and the
                    // left translation.
                    if (rect.right <= sw) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else if (leftX >= 0) {
                        super.onScroll(e1, e2, distanceX, distanceY);
                    } else {
                        imageView.postTranslate(-distanceX, -distanceY);
                    }
                }

                // Larger horizontal moves were paged or panned above; smaller ones pan here.
                if (Math.abs(distanceX) <= 50)
                {
                    imageView.postTranslate(-distanceX, -distanceY);
                }

            } else {
                super.onScroll(e1, e2, distanceX, distanceY);
            }

        } else {
            super.onScroll(e1, e2, distanceX, distanceY);
        }
        return false;
    }

    public void setScreen(int screenWidth, int screenHeight) {
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 交给MySimpleGesture（继承自SimpleOnGestureListener）截取双击事件
        if (gestureScanner != null) {
            gestureScanner.onTouchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                RelativeLayout hsView = (RelativeLayout) this.getSelectedView();
                View picView = hsView == null ? null : hsView.findViewById(R.id.pic);
                if (picView instanceof MyPicImageView) {
                    imageView = (MyPicImageView) picView;

                    // Uses screenWidth and screenHeight as set, without the landscape swap applied
                    // in onScroll.
                    if ((int) width > screenWidth
                            || (int) height > screenHeight) {

                        float values[] = new float[9];

                        imageView.getImageMatrix().getValues(values);
                        float topY = values[Matrix.MTRANS_Y];
                        float bottomY = topY + height;

                        // A gap above is closed by shifting up by topY and a gap below by shifting
                        // down; for example, height 1800, topY -100 and screenHeight 1920 give
                        // bottomY 1700 and a shift of 220.
                        if (topY > 0) {
                            imageView.postTranslateDur(-topY, 200F);
                        }

                        if (bottomY < screenHeight) {
                            imageView.postTranslateDur(screenHeight - bottomY,
                                    200F);
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private class MySimpleGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

}
