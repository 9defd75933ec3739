// Stand-in for the SimplePagerTitleView2 variant the code uses: a text tab with its own size and style when selected and not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;

public class SimplePagerTitleView2 extends SimplePagerTitleView {
    private float mSelectSp = 16;
    private float mUnselectSp = 16;
    private int mSelectTextStyle;
    private int mUnSelectTextStyle;

    public SimplePagerTitleView2(Context context) {
        super(context);
    }

    public void setmSelectSp(float selectSp) {
        mSelectSp = selectSp;
    }

    public void setmUnselectSp(float unselectSp) {
        mUnselectSp = unselectSp;
    }

    public void setSelectTextStyle(int style) {
        mSelectTextStyle = style;
    }

    public void setUnSelectTextStyle(int style) {
        mUnSelectTextStyle = style;
    }

    @Override
    public void onSelected() {
        super.onSelected();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectSp);
        setTypeface(null, mSelectTextStyle);
    }

    @Override
    public void onDeselected() {
        super.onDeselected();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mUnselectSp);
        setTypeface(null, mUnSelectTextStyle);
    }
}
