/*
 * Builds a panel with an expression toggle icon, a paging expression grid and a row of three page
 * indicators, and switches between showing that grid and showing the soft keyboard. The
 * constructors inflate the layout and wire the icon to showExpression. That method flips
 * isShowFace, sets the grid and indicator row visible or gone, and asks the ShowHidePresenter to
 * hide or show the keyboard to match. initExpression hands the pager, the indicators and the
 * selection callback to an ExpressionView, so a caller sets the presenter and calls initExpression
 * before the user taps the icon.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.model.ExpressionView;

import java.util.ArrayList;
import java.util.List;

public class ExpressionLayout extends RelativeLayout {

    private ImageView expressonIv;
    private ViewPager expressionVp;
    private LinearLayout expressionLl;
    private ImageView firstPage_select;
    private ImageView secondPage_select;
    private ImageView threePage_select;

    /**
     * True while the expression grid is shown and the keyboard is hidden; it starts false, so the
     * first tap shows the grid.
     */
    private boolean isShowFace =false;
    Context mContext;
    ShowHidePresenter showHidePresenter;

    public ExpressionLayout(Context context) {
        super(context);
        initView(context);
    }

    public ExpressionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpressionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext =context;
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, so the findViewById calls below search that content.
        View view =  LayoutInflater.from(context).inflate(R.layout.expression_layout,this);
        expressonIv= (ImageView) view.findViewById(R.id.expresson_iv);
        expressionVp= (ViewPager) view.findViewById(R.id.viewpager);
        expressionLl = (LinearLayout) view.findViewById(R.id.page_select);
        firstPage_select= (ImageView) view.findViewById(R.id.page0_select);
        secondPage_select= (ImageView) view.findViewById(R.id.page1_select);
        threePage_select= (ImageView) view.findViewById(R.id.page2_select);
        expressonIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpression();
            }
        });
    }

    public  interface  ShowHidePresenter {
        void  showKeyBoard();
        void hideKeyBoard();
    }

    /**
     * 显示隐藏软键盘操作
     * @param showHidePresenter
     */
    public void setShowHidePresenter(ShowHidePresenter showHidePresenter) {
        this.showHidePresenter = showHidePresenter;
    }

    /**
     * 表情图标操作
     */
    public void initExpression(ExpressionView.OnSelectExpression onSelectExpression) {
        ExpressionView expressionView =new ExpressionView(mContext);
        // The indicators are listed in page order, first to third.
        List<ImageView> pageSelects = new ArrayList<>();
        pageSelects.add(firstPage_select);
        pageSelects.add(secondPage_select);
        pageSelects.add(threePage_select);
        expressionView.setViewPager(expressionVp, pageSelects, onSelectExpression);
    }

    /**
     * 显示表情或者显示键盘
     */
   public void showExpression() {
       // showHidePresenter is called without a null check, so setShowHidePresenter must be called
       // before the icon can be tapped.
       if (isShowFace) {
           expressionLl.setVisibility(View.GONE);
           expressionVp.setVisibility(View.GONE);
           showHidePresenter.showKeyBoard();
           isShowFace =false;
       } else {
           expressionLl.setVisibility(View.VISIBLE);
           expressionVp.setVisibility(View.VISIBLE);
           showHidePresenter.hideKeyBoard();
           isShowFace =true;
       }
    }

    public boolean isShowFace() {
        return isShowFace;
    }

    /**
     * Changes only the flag, not the grid's visibility or the keyboard; the next showExpression
     * call acts on the new value, so setting true while the grid is hidden makes the next tap keep
     * it hidden and show the keyboard.
     */
    public void setIsShowFace(boolean isShowFace) {
        this.isShowFace=isShowFace;
    }

}
