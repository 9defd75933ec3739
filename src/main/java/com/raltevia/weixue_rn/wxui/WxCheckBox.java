/*
 * An image view that works as a checkbox, showing one of two drawables for its check state, chosen
 * by a check type read from XML. setCheck and check are ignored while the view is disabled. After
 * changing state, they clear up to three linked boxes found by id under the root view, which gives
 * radio-like grouping. setDataCheck changes state and image with no enabled test and no linked
 * clearing. Taps toggle the box only after setCheckBoxSelf is called.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.raltevia.weixue_rn.R;

public class WxCheckBox extends AppCompatImageView {

    boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Clears linked boxes even when check is false.
     */
    public void setCheck(boolean check) {

        if(isEnabled() == false){
            return;
        }

        isCheck = check;
        invalidateCheckImage();
        otherUncheck();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(isEnabled()){
            invalidateCheckImage();
        }else {
            setImageResource(R.drawable.list_bot_normal_bu_xh);
        }
    }

    /**
     * Meant for filling state from data. It skips the enabled test and leaves linked boxes
     * untouched.
     */
    public void setDataCheck(boolean check) {
        isCheck = check;
        invalidateCheckImage();
    }

    public void check(){

        if(isEnabled() == false){
            return;
        }

        isCheck = !isCheck;
        invalidateCheckImage();
        otherUncheck();
    }

    public void toggle(){
        check();
    }

    private void otherUncheck(){
        checkOtherId(linkedBoxId0);
        checkOtherId(linkedBoxId1);
        checkOtherId(linkedBoxId2);
    }

    /**
     * An id of 0 or less means the link is unset, which is the default from getResourceId. The
     * cast assumes the view found is a WxCheckBox. The linked box is cleared with setDataCheck, so
     * the clearing does not spread to that box's own links.
     */
    private void checkOtherId(int childId){

        if(childId <= 0){
            return;
        }

        WxCheckBox wxCheckBox = (WxCheckBox) getRootView().findViewById(childId);
        if(wxCheckBox == null){
            return;
        }

        if(wxCheckBox.isCheck() == false){
            return;
        }

        if(wxCheckBox == this){
            return;
        }

        wxCheckBox.setDataCheck(false);
    }

    public WxCheckBox(Context context) {
        super(context);
        initView(context, null);
    }

    public WxCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private CheckType mCheckType;

    /**
     * Ids of sibling boxes to clear when this one changes, each 0 when its attribute is missing.
     */
    private int linkedBoxId0;
    private int linkedBoxId1;
    private int linkedBoxId2;

    private void initView(final Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewType);
        int position = typedArray.getInt(R.styleable.ViewType_checkType, 0);

        linkedBoxId0 = typedArray.getResourceId(R.styleable.ViewType_linkedBoxId0, 0);
        linkedBoxId1 = typedArray.getResourceId(R.styleable.ViewType_linkedBoxId1, 0);
        linkedBoxId2 = typedArray.getResourceId(R.styleable.ViewType_linkedBoxId2, 0);
        typedArray.recycle();

        mCheckType = CheckType.getCheckType(position);
        invalidateCheckImage();
    }

    public void setCheckBoxSelf(){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    /**
     * MAIN_CIRCLE uses the list_bot images, and every other type uses the ic_a_shouy images.
     */
    private void invalidateCheckImage(){
        switch (mCheckType) {
            case MAIN_CIRCLE:
                setImageResource(isCheck ? R.drawable.list_bot_selected_xh : R.drawable.list_bot_normal_xh);
                break;
            default:
                setImageResource(isCheck ? R.drawable.ic_a_shouy_ac_xh : R.drawable.ic_a_shouy_bt_xh);
                break;
        }
    }

    public void setNoActiveImage(){
        setImageResource(R.drawable.list_bot_normal_bu_xh);
    }
}
