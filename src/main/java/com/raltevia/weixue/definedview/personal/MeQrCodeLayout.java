/*
 * Shows the current user's QR code with a fixed label inside a tappable block that opens the QR
 * code screen. Construction inflates the layout, hides the QR ImageView and sets the label. It
 * then builds a QR bitmap from content derived from the signed-in user's id and sets it on the
 * image view. setCodeColor rebuilds that bitmap in the new color. The bitmap is held only weakly,
 * so getqrBitmap can return null.
 */
package com.raltevia.weixue.definedview.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.BitmapUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.LinkIntentUtil;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.UserManager;

import java.lang.ref.WeakReference;

public class MeQrCodeLayout extends LinearLayout {

    private Context mContext;
    private LinearLayout myInfoLL;
    private ImageView myQrCodeIV;

    private int qrCodeColor = Color.BLACK;
    private TextView nameIV;
    /**
     * A weak reference, so this field alone does not keep the bitmap alive. It is null until the
     * first build succeeds, and can also clear once nothing else holds the bitmap.
     */
    private WeakReference<Bitmap> qrBitmap;
    private String nameFormat = "我的二维码";

    public MeQrCodeLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MeQrCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MeQrCodeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.me_qr_code_layout, this);
        myInfoLL = (LinearLayout) findViewById(R.id.ll_my_info);
        myQrCodeIV = (ImageView) findViewById(R.id.iv_qr_code);
        // The image view starts as GONE, so the bitmap set later stays hidden unless something
        // makes the view visible.
        myQrCodeIV.setVisibility(View.GONE);
        nameIV = (TextView) findViewById(R.id.tv_name);
    }

    /**
     * Takes a color value, not a resource id, and applies it only to the inner info block.
     */
    public void setBackground(int res) {
        myInfoLL.setBackgroundColor(res);
    }

    private void initData() {
        nameIV.setText(nameFormat);
        nameIV.setTextColor(getResources().getColor(R.color.title_bg_color));
        creatCodeAndShow();

        myInfoLL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(LinkIntentUtil.getMyQrCodeIntent(mContext));
            }
        });
    }

    private void creatCodeAndShow() {
        try {
            // Width and height are both 25dp converted to pixels, for example 50 px at density
            // 2.0. The user id is turned into a string by concatenating it with "".
            qrBitmap = new WeakReference<Bitmap>(
                    BitmapUtils.createQrBitmap(StringUtils.buildQrContent("Furlencode", UserManager.getInstance().getUser_id() + ""), DensityUtils.dp2px(mContext, 25.0F), DensityUtils.dp2px(mContext, 25.0F), qrCodeColor));
            myQrCodeIV.setImageBitmap(qrBitmap.get());
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public void setCodeColor(int color) {
        // The color only takes effect through the rebuild on the next line.
        qrCodeColor = color;
        creatCodeAndShow();
    }

    public Bitmap getqrBitmap() {
        return qrBitmap != null ? qrBitmap.get() : null;
    }
}
