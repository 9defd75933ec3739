/*
 * Shows a row of page indicators through a horizontal RadioGroup that init adds as this layout's
 * only child. The setters only store settings, so call them before draw, which reads pageCount,
 * the source drawable and the colors to add one RadioButton per page. After draw, setCurrentIndex
 * marks the current page by checking the button whose id equals that index.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class IndexIndicatorLayout extends LinearLayout {

    /**
     * Holds the page buttons. As a RadioGroup it keeps at most one of them checked, which is what
     * setCurrentIndex relies on.
     */
    private RadioGroup rg;
    private Context mContext;
    private Drawable indicatorSrc;
    private int normalColor, checkedColor;
    /**
     * Stays 0 until setPageCount is called; in that case draw adds no buttons and setCurrentIndex
     * rejects every index.
     */
    private int pageCount;

    public IndexIndicatorLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public IndexIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public IndexIndicatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        rg = new RadioGroup(mContext);
        rg.setOrientation(RadioGroup.HORIZONTAL);
        addView(rg);
    }

    /**
     * Each setter returns this, so calls chain, e.g. setPageCount(3).setIndicatorColor(a,
     * b).draw().
     */
    public IndexIndicatorLayout setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public IndexIndicatorLayout setIndicatorSrc(int indicatorSrc) {
        this.indicatorSrc = mContext.getResources().getDrawable(indicatorSrc);
        return this;
    }

    public IndexIndicatorLayout setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public void draw() {
        for (int i = 0; i < pageCount; i++) {
            RadioButton radioButton = new RadioButton(mContext);
            // Every button gets a drawable of its own: a copy of the set source, or, when no source
            // was set, one built from the colors for that button.
            if (indicatorSrc == null)
                radioButton.setBackgroundDrawable(ShapeDrawableFactory.getIndicatorDrawable(mContext, radioButton, 0, normalColor, checkedColor));
            else
                radioButton.setBackgroundDrawable(indicatorSrc.getConstantState().newDrawable());
            // Ids 0 to pageCount - 1 equal the page positions, so setCurrentIndex can pass a page
            // index straight to check.
            radioButton.setId(i);
            rg.addView(radioButton);
        }
    }

    public void setCurrentIndex(int index) {
        // Out-of-range indexes are ignored: with pageCount 3, an index of 3 or -1 leaves the
        // selection unchanged.
        if (index >= 0 && index < pageCount)
            rg.check(index);
    }

}
