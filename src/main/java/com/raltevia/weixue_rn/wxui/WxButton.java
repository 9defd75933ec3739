/*
 * A button whose background and text color follow a back type and the enabled state. The two
 * constructors that take attributes read the back type from XML and redraw through invalidateBack.
 * Every constructor then ends with inits, whose solid main-color background and white text stay
 * visible until setEnabled or setBackType calls invalidateBack again. setBackColor and
 * setButtonTextColor change the look directly, and the next invalidateBack replaces their effect.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.raltevia.weixue_rn.R;

public class WxButton extends AppCompatButton{

    /**
     * Selects which drawables and text colors invalidateBack uses. It is set from the backType
     * attribute or from setBackType, and the one-argument constructor leaves it unset.
     */
    private BackType mBackType;

    public WxButton(Context context) {
        super(context);
        inits(context);
    }

    public WxButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        inits(context);
    }

    public WxButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        inits(context);
    }

    private void initView(final Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewType);
        // Defaults to 0 when the attribute is absent, and BackType.getBackType maps that position
        // to a type.
        int position = typedArray.getInt(R.styleable.ViewType_backType, 0);
        typedArray.recycle();

        mBackType = BackType.getBackType(position);
        invalidateBack();
    }

    private void inits(Context context){
        setBackgroundColor(ContextCompat.getColor(context, R.color.main));
        setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Redraws after every enable change. For example, disabling an INSIDE_MAIN button swaps to
     * button_halfround_off with gray2 text.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidateBack();
    }

    public void setBackType(BackType mBackType) {
        this.mBackType = mBackType;
        invalidateBack();
    }

    /**
     * Only INSIDE_MAIN and OUT_MAIN_INSIDE_WHITE set a text color. The red, gray and default cases
     * change only the background, so the text keeps whatever color was last set.
     */
    private void invalidateBack(){

        switch (mBackType){
            case INSIDE_MAIN:
                if(isEnabled()){
                    setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    setBackgroundResource(R.drawable.button_halfround_on);
                }else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
                    setBackgroundResource(R.drawable.button_halfround_off);
                }
                break;
            case OUT_MAIN_INSIDE_WHITE:
                if(isEnabled()){
                    setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    setBackgroundResource(R.drawable.button_halfround_board_on);
                }else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
                    setBackgroundResource(R.drawable.button_halfround_board_off);
                }
                break;
            case OUT_RED1_INSIDE_WHITE:
                if(isEnabled()){
                    setBackgroundResource(R.drawable.button_halfround_red1_board_on);
                }else {
                    setBackgroundResource(R.drawable.button_halfround_board_off);
                }
                break;
            case OUT_GRAY1_INSIDE_WHITE:
                if(isEnabled()){
                    setBackgroundResource(R.drawable.button_halfround_gray1_board_on);
                }else {
                    setBackgroundResource(R.drawable.button_halfround_board_off);
                }
                break;
            default:
                if(isEnabled()){
                    setBackgroundResource(R.drawable.back_layout_main_color);
                }else {
                    setBackgroundResource(R.drawable.back_layout_gray3_color);
                }
                break;
        }
    }

    /**
     * Takes a drawable resource id, not a color value, and lasts only until the next
     * invalidateBack.
     */
    public void setBackColor(int resId){
        setBackgroundResource(resId);
    }

    /**
     * Expects a color resource id, which ContextCompat resolves for the current context.
     */
    public void setButtonTextColor(int resColorId){
        setTextColor(ContextCompat.getColor(getContext(), resColorId));
    }
}
