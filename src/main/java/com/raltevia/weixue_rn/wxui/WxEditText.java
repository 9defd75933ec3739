/*
 * An edit text with gray2 hints and a custom cursor drawable. bindImagePassword adds a show/hide
 * password toggle driven by an outside ImageView. setPrice and getPrice convert between an integer
 * amount in hundredths and text with two decimals.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;

import java.lang.reflect.Field;

public class WxEditText extends AppCompatEditText {

    public WxEditText(Context context) {
        this(context, null);
    }

    public WxEditText(Context context, AttributeSet attrs) {
        // Passes the edit text style attribute as the default so that XML-inflated views keep edit
        // text styling.
        this(context, attrs, R.attr.editTextStyle);
    }

    public WxEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setHintTextColor(ContextCompat.getColor(context, R.color.gray2));
        setCursorColor();
    }

    private void setCursorColor(){
        //通过反射，将EditText的光标颜色修改为自定义颜色

        try {
            // Writes a private TextView field by reflection. Any failure is caught and printed,
            // leaving the default cursor.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(this, R.drawable.edittext_cursor_drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts false, meaning the text is hidden, so the first tap reveals it.
     */
    private boolean isShowPassword;
    /**
     * Sets only the starting icon here, and the transformation method is not touched until the
     * first tap.
     */
    public void bindImagePassword(final ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPassword = !isShowPassword;

                if(isShowPassword){
                    imageView.setBackgroundResource(R.drawable.ic_a_sign_so_xh);
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else{
                    imageView.setBackgroundResource(R.drawable.ic_a_sign_notsee_xh);
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                imageView.invalidate();
            }
        });
    }

    public void setPrice(String price){
        if(Pub.isStringEmpty(price)){
            setText("");
            return;
        }
        // Example: "12345" gives yuan 123 and cents 145, which builds "123.145". Deleting the
        // character three from the end gives "123.45", and "5" becomes "0.05".
        int price_ = Pub.getInt(price);

        int yuan = price_ / 100;
        // cents plus 100 keep two digits; the leading "1" is deleted below
        int cents = price_ % 100 + 100;

        StringBuilder sb = new StringBuilder();
        sb.append(yuan);
        sb.append(".");
        sb.append(cents);
        sb.deleteCharAt(sb.length() - 3);

        setText(sb.toString());
    }

    /**
     * Returns "0" for empty text. Otherwise the text is scaled by 100 and parsed with Pub, so
     * "123.45" should round-trip to "12345".
     */
    public String getPrice(){
        String price = getText().toString();
        if(Pub.isStringEmpty(price)){
            return "0";
        }
        return String.valueOf(Pub.getInt(Pub.multiply100(price)));
    }

}
