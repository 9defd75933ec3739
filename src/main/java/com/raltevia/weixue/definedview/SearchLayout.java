/*
 * Inflates a search bar holding an input field, a search button and an optional category selector,
 * and reports searches and text edits through View.OnClickListener callbacks. Every edit copies
 * the text into searchContent, swaps the prompt icon against the search button, and then notifies
 * the content-change listener. The Enter key (on key up) and the button both run searchCallback.
 * It rejects empty text unless setCanSearchEmpty(true) was called, stores the keyword as the tag
 * of the view that fired, hides the keyboard and calls the search listener. The selector pop-up
 * toggles type between 0 and 1 and swaps the two labels shown.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.ContextUtils;
import com.raltevia.weixue.utils.ToastUtils;

/**
 * 搜索栏布局
 */
public class SearchLayout extends LinearLayout {


    private View.OnClickListener searchListener;

    private EditText searchInputET;

    private ImageView searchOnclickIV;

    private TextView selectTV;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Copy of the input text, refreshed in afterTextChanged. setSearchContent changes only this
     * field, not the visible input, so the next edit overwrites it.
     */
    public String searchContent = "";

    private LinearLayout searchSelect;

    private boolean haveSelect;

    /**
     * Category code: -1 while the selector is hidden at start, then 0 or 1 once an option is
     * picked from the pop-up.
     */
    private int type;

    private View.OnClickListener contentChangeListener;

    public void setOnContentChangeListener(View.OnClickListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    private TextSelectPop pop;

    private Context mContext;

    /**
     * False by default, so empty input shows the prompt icon, hides the search button and is
     * refused by searchCallback.
     */
    private boolean canSearchEmpty;

    public SearchLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.search_layout, this);

        searchInputET = (EditText) findViewById(R.id.search_input_et);
        searchInputET.setFocusable(true);
        searchInputET.clearFocus();

        searchOnclickIV = (ImageView) findViewById(R.id.search_onclick_iv);
        searchSelect = (LinearLayout) findViewById(R.id.search_select);
        selectTV = (TextView) findViewById(R.id.search_select_tv);

        pop = new TextSelectPop(mContext);
        // With haveSelect false, type starts at -1 and the selector area is removed from layout.
        if (!haveSelect) {
            type = -1;
            hideSelect();
        }
        initListener();
    }

    private void initListener() {
        ContextUtils.init(mContext);
        searchInputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchContent = s.toString();
                // Empty text without canSearchEmpty shows the prompt drawable.
                // setCompoundDrawables draws nothing without bounds, so the next line sizes the
                // drawable to its minimum size first.
                if ("".equals(searchContent) && !canSearchEmpty) {
                    Drawable drawable = getResources().getDrawable(R.drawable.search_prompt_add);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    searchInputET.setCompoundDrawables(drawable, null, null, null);
                    searchOnclickIV.setVisibility(View.GONE);
                } else {
                    // Any non-empty text, or empty text when empty searches are allowed, clears
                    // the left icon and shows the search button.
                    searchInputET.setCompoundDrawables(null, null, null, null);
                    searchOnclickIV.setVisibility(View.VISIBLE);
                }
                if (contentChangeListener != null) {
                    // The listener receives a null view; it has to read the text through
                    // getSearchContent.
                    contentChangeListener.onClick(null);
                }
            }

        });
        searchInputET.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and up events of Enter are consumed so the EditText never handles
                // the key itself, while the search runs only once, on ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        searchCallback(v);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        searchInputET.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((EditText) v).setFocusable(true);
                ((EditText) v).setFocusableInTouchMode(true);
                ((EditText) v).requestFocus();
                ((EditText) v).requestFocusFromTouch();
                ((EditText) v).setCursorVisible(true);
                // Returning false lets the EditText still process the touch, such as placing the
                // cursor, after focus is forced on.
                return false;
            }
        });
        searchOnclickIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCallback(v);
            }
        });
        searchSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop == null) {
                    pop = new TextSelectPop(mContext);
                }
                pop.showAsDropDown(searchSelect, 0, 0);
            }
        });

        pop.setSelectListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the code on each pick: from the start value -1 the first pick gives 0
                // (图书), the next gives 1 (课程). The pop-up always offers the other label.
                type = (type == 0 ? 1 : 0);
                if (type == 0) {
                    selectTV.setText("图书");
                    pop.setText("课程");
                } else {
                    selectTV.setText("课程");
                    pop.setText("图书");
                }
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
            }
        });
    }

    private void searchCallback(View v) {
        if (canSearchEmpty || !"".equals(searchContent)) {
            // The keyword rides on the view's tag, so the search listener reads it with
            // v.getTag().
            v.setTag(searchContent);
            ContextUtils.hideKeyboard(searchInputET);
            if (searchListener != null) {
                searchListener.onClick(v);
            }
        } else {
            // Empty keyword with empty searches not allowed: only a toast is shown and no listener
            // is called.
            ToastUtils.showToast(mContext, "请输入要搜索的关键字");
        }
    }

    public void setOnSearchListener(View.OnClickListener listener) {
        searchListener = listener;
    }


    public int getType() {
        return type;
    }

    /**
     * Changes only the stored code; the label in selectTV and the pop-up text keep what they
     * showed.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void clearETFocus() {
        searchInputET.clearFocus();
    }

    /**
     * 设置搜索框图标
     *
     * @param id
     */
    public void setPromptSearchIcon(int id) {
        // A resource id of 0 means no drawable on that side. The next text change replaces or
        // clears this left icon in afterTextChanged.
        searchInputET.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    /**
     * 设置搜索框背景
     *
     * @param drawableId
     */
    public void setSearchETBg(int drawableId) {
        searchInputET.setBackgroundResource(drawableId);
    }

    /**
     * 设置搜索框提示
     *
     * @param str
     */
    public void setSearchPrompt(String str) {
        searchInputET.setHint(str);
    }

    public void setCanSearchEmpty(boolean canSearch) {
        canSearchEmpty = canSearch;
    }

    public void hideSelect() {
        searchSelect.setVisibility(View.GONE);
    }

    public void reqFoucs() {
        searchInputET.setFocusable(true);
        searchInputET.setFocusableInTouchMode(true);
        searchInputET.requestFocus();
        searchInputET.requestFocusFromTouch();
        searchInputET.setCursorVisible(true);
    }

    public void setHit(String hit) {
        searchInputET.setHint(hit);
    }

    public void clearChach() {
        // Setting empty text fires afterTextChanged, so searchContent becomes "" and the
        // content-change listener is called.
        searchInputET.setText("");
    }

    public void setKeyword(String content) {
        searchInputET.setText(content);
        // Moves the cursor to the end of the new text; content must not be null, since its length
        // is read.
        searchInputET.setSelection(content.length());
    }
}
