/*
 * A full-screen popup for picking one of six preset colours from a grid, with OK and cancel
 * buttons. Instances come only from getInstance. init inflates the layout, wires cancel to
 * hidePop, fills the colour list through selectColor(0) and then builds the PopupWindow.
 * selectColor keeps three things in step that the adapter and getters share: the pColors list with
 * its selected flags, selectedColorPos and selectedColor. Tapping a grid cell reselects, redraws
 * the grid and updates the popup. What OK does is left to the caller's listener, which typically
 * reads getSelectedColor.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.ShapeDrawbleV2;

import java.util.ArrayList;
import java.util.List;

public class ShareDigestPopView extends View {
    private PopupWindow pop;
    private Context mContext;
    private View contentView;

    /**
     * Each entry's index matches its grid position and its index in pColors. selectedColor holds
     * one of these strings.
     */
    private String[] colors = new String[]{"#ffcd34", "#ff7635", "#faacac", "#d8d8d8", "#5edb73", "#7dd0fc"};

    private GridView colorGV;
    private ColorAdapter adapter;
    private List<PaintColor> pColors = new ArrayList<PaintColor>();
    private Button okBtn;
    private Button cancleBtn;

    /**
     * Starts as the first colour, which matches the selectColor(0) call made during init.
     */
    private String selectedColor = colors[0];
    private int selectedColorPos = 0;

    /**
     * The constructors are private, so getInstance is the only way to create one.
     */
    private ShareDigestPopView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private ShareDigestPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private ShareDigestPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Each call builds a new view. The previous popup's state is
     * not reused.
     */
    public static ShareDigestPopView getInstance(Context context) {
        return new ShareDigestPopView(context);
    }

    private void init() {
        // 第1步：加载布局资源
        contentView = LayoutInflater.from(mContext).inflate(R.layout.share_digest_pop_view, null);

        colorGV = (GridView) contentView.findViewById(R.id.share_digest_gv);
        okBtn = (Button) contentView.findViewById(R.id.share_digest_btn_sure);
        cancleBtn = (Button) contentView.findViewById(R.id.share_digest_btn_cancle);

        cancleBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hidePop();
            }
        });

        initColors();

        initPop(contentView);
    }

    /**
     * OK has no behaviour of its own. The supplied listener must read the selection and call
     * hidePop if the popup should close.
     */
    public void setOnOkListener(OnClickListener l) {
        okBtn.setOnClickListener(l);
    }

    /**
     * 选中该色值
     *
     * @param position
     */
    private void selectColor(int position) {
        // The position is stored before the range check. For example, selectColor(7) leaves
        // selectedColorPos at 7 while selectedColor and the flags keep their previous values.
        selectedColorPos = position;
        // The first call builds all six PaintColor items and flags only the one at position. From
        // init, selectColor(0) yields six items, with index 0 selected and selectedColor
        // "#ffcd34".
        if (pColors.size() == 0) {
            for (int i = 0; i < colors.length; i++) {
                PaintColor paintColor = new PaintColor(Color.parseColor(colors[i]));
                if (i == position) {
                    selectedColor = colors[i];
                    paintColor.setSelected(true);
                }
                pColors.add(paintColor);
            }
        } else {
            // Later calls reuse the list and reset every flag, so exactly one item stays selected.
            // For example, selectColor(4) selects only index 4 and sets selectedColor to
            // "#5edb73". A negative position passes this check but matches no index, which clears
            // every flag.
            if (position < pColors.size()) {
                for (int i = 0; i < colors.length; i++) {
                    if (i == position) {
                        selectedColor = colors[i];
                        pColors.get(i).setSelected(true);
                    } else {
                        pColors.get(i).setSelected(false);
                    }
                }
            }
        }
    }

    private void initColors() {
        // The list must be filled before the adapter is attached, because getCount reads
        // pColors.size().
        selectColor(0);
        adapter = new ColorAdapter();
        colorGV.setAdapter(adapter);
        colorGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectColor(position);
                // The adapter is notified so that the check marks are rebound to match the new
                // flags.
                adapter.notifyDataSetChanged();
                pop.update();
            }
        });
    }

    private void initPop(View contentView) {
        pop = new PopupWindow(this);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE lets the popup shrink when a soft keyboard opens instead of being covered
        // by it.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setContentView(contentView);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    public int getSelectedColorPos() {
        return selectedColorPos;
    }

    /**
     * This goes through selectColor, so the position, the colour string and the flags all change
     * together.
     */
    public void setSelectedColorPos(int selectedColorPos) {
        this.selectColor(selectedColorPos);
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void hidePop() {
        if (pop.isShowing()) {
            pop.dismiss();
        }
    }

    public void showPop(View anchor) {
        pop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows one cell per PaintColor, reusing row views through a ViewHolder stored as the view's
     * tag.
     */
    class ColorAdapter extends BaseAdapter {

        class ViewHolder {
            private View colorBg;
            private ImageView selectedFlagIV;
        }

        @Override
        public int getCount() {
            return pColors.size();
        }

        @Override
        public PaintColor getItem(int position) {
            return pColors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.share_digest_color_item, null);

                holder.colorBg = convertView.findViewById(R.id.color_bg);
                holder.selectedFlagIV = (ImageView) convertView.findViewById(R.id.color_selected_flag_iv);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            PaintColor color = getItem(position);

            // A new circular drawable edged with the item's colour is built on every bind. This
            // means a recycled cell never keeps the previous item's colour.
            ShapeDrawbleV2 bg = new ShapeDrawbleV2(holder.colorBg, 0.0F, false);
            bg.setCircle(true).setEdgColor(color.getColor());
            holder.colorBg.setBackgroundDrawable(bg);
            // Both branches are needed, because a recycled view may still show the previous item's
            // flag.
            if (color.isSelected()) {
                holder.selectedFlagIV.setVisibility(View.VISIBLE);
            } else {
                holder.selectedFlagIV.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Pairs a colour parsed by Color.parseColor with its selected flag. Only selectColor changes
     * the flag.
     */
    class PaintColor {
        int color;
        boolean selected;

        public PaintColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }

}
