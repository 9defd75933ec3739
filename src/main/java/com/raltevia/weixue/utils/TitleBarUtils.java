/*
 * Builds and edits a title bar view at the top of an Activity or Fragment page, plus window-level
 * status bar settings. Every bar setter first calls bar(host), which finds the bar by its view tag
 * or creates and inserts one, so the first setter on a page builds it and later ones reuse it.
 * When the host has no Activity or no ViewGroup root, bar() returns null and the setter does
 * nothing. The title click and the menu from setTitleWithMenu share the bar's menu field, so
 * setTitleWithMenu must come before setTitleClickListener for both to run. Status bar methods act
 * on the Activity window and need no bar.
 */
package com.raltevia.weixue.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 页面标题栏：返回键（左）、标题（中）、按钮区（右）。
 * 标题栏挂在页面（Activity 的内容区或 Fragment 的根视图）顶部，第一次使用时建立。
 * host 为 Activity 或 Fragment。
 */
public class TitleBarUtils {

    /**
     * View tag that findViewWithTag uses to locate an existing bar; matching is by String equals.
     */
    private static final String TAG = "wx_title_bar";
    private static final int BAR_COLOR = 0xFF2B2B2B;
    private static final String BACK_TEXT = "返回";

    /** 标题栏视图 */
    static class TitleBar extends LinearLayout {
        final TextView left;
        final TextView title;
        final LinearLayout right;
        View.OnClickListener menu; // setTitleWithMenu 的菜单，标题点击时总会弹出
        Object host; // 建立它的页面

        TitleBar(Activity activity) {
            super(activity);
            setTag(TAG);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            // Color from BaseActivity.getTitleBarColor when the Activity is one, else BAR_COLOR;
            // setTitleBarColor can change it later.
            setBackgroundColor(activity instanceof com.raltazo.annotation.app.BaseActivity
                    ? ((com.raltazo.annotation.app.BaseActivity) activity).getTitleBarColor() : BAR_COLOR);
            left = textButton(activity, BACK_TEXT);
            // Default back action; setLeftButton with a listener replaces it.
            left.setOnClickListener(v -> activity.onBackPressed());
            title = new TextView(activity);
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            right = new LinearLayout(activity);
            right.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            // Both side slots are a fixed 72dp and the title takes the remaining weight, so the
            // title stays centered while both slots keep their width.
            addView(left, new LayoutParams(dp(activity, 72), ViewGroup.LayoutParams.MATCH_PARENT));
            addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            addView(right, new LayoutParams(dp(activity, 72), ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private static int dp(Activity activity, int dp) {
        return DensityUtils.dip2px(activity, dp);
    }

    /**
     * Transparent Button with white, non-capitalized text, used for the back key and every right
     * key; addButton casts it back to Button.
     */
    private static TextView textButton(Activity activity, CharSequence text) {
        Button button = new Button(activity);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.WHITE);
        button.setAllCaps(false);
        button.setText(text);
        return button;
    }

    private static Activity activity(Object host) {
        // host must be an Activity or a Fragment; a Fragment gives its current Activity, null when
        // detached, and any other type fails the cast.
        return host instanceof Fragment ? ((Fragment) host).getActivity() : (Activity) host;
    }

    /** 取得（必要时建立）host 的标题栏；页面尚无视图时返回 null */
    static TitleBar bar(Object host) {
        Activity activity = activity(host);
        if (activity == null) {
            return null;
        }
        // A Fragment without a view yet, like an Activity host, falls back to the Activity content
        // view.
        View root = host instanceof Fragment ? ((Fragment) host).getView() : null;
        if (root == null) {
            root = activity.findViewById(android.R.id.content);
        }
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        TitleBar bar = root.findViewWithTag(TAG);
        // Also looks in the content view for a bar built on the Activity; it is reused here only
        // if this same host created it.
        TitleBar shared = activity.findViewById(android.R.id.content).findViewWithTag(TAG);
        if (bar == null && shared != null && shared.host == host) { // Fragment 在 onCreate 里（尚无视图）建在 Activity 上的
            bar = shared;
        }
        if (bar != null) {
            return bar;
        }
        bar = new TitleBar(activity);
        // Records the owner for the shared-bar check above.
        bar.host = host;
        ViewGroup group = (ViewGroup) root;
        int height = dp(activity, 48);
        // In the content view the first child moves into a vertical wrapper under a 48dp bar and
        // takes the remaining height by weight; other children of the content view stay, after the
        // wrapper.
        if (root.getId() == android.R.id.content && group.getChildCount() > 0) {
            // 内容区：把原布局和标题栏放进一个竖直的 LinearLayout
            View content = group.getChildAt(0);
            group.removeView(content);
            LinearLayout wrapper = new LinearLayout(activity);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            wrapper.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            wrapper.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            group.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Elsewhere the bar becomes the first child; a vertical LinearLayout root stacks it
            // above the content, while a FrameLayout root draws it over the top 48dp.
            group.addView(bar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return bar;
    }

    // ---------- 标题 ----------

    public static void setTitle(Object host, String title) {
        TitleBar bar = bar(host);
        if (bar != null) {
            bar.title.setText(title);
        }
    }

    public static void setTitle(Object host, int titleRes) {
        Activity activity = activity(host);
        if (activity != null) {
            // The string is resolved through the Activity, so this works before any bar exists;
            // setTitle then builds one.
            setTitle(host, activity.getString(titleRes));
        }
    }

    public static void setTitle(Object host, String title, View.OnClickListener listener) {
        setTitle(host, title);
        setTitleClickListener(host, listener);
    }

    public static void setTitleText(Object host, String title) {
        setTitle(host, title);
    }

    public static void setTitleClickListener(Object host, View.OnClickListener listener) {
        TitleBar bar = bar(host);
        if (bar != null) {
            View.OnClickListener menu = bar.menu;
            // With a menu set, a null listener leaves the menu alone on the title, and a listener
            // is chained after the menu, which runs first. The menu is captured now, so a later
            // setTitleWithMenu replaces the whole title click.
            bar.title.setOnClickListener(menu == null ? listener : listener == null ? menu : v -> {
                menu.onClick(v);
                listener.onClick(v);
            });
        }
    }

    /** 标题右侧带下拉图标，点击标题弹出菜单 */
    public static void setTitleWithMenu(Object host, String title, int iconRes, View.OnClickListener listener) {
        TitleBar bar = bar(host);
        if (bar != null) {
            bar.title.setText(title);
            // The icon is drawn at the title's right; 0 draws none.
            bar.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
            // Stored so setTitleClickListener can keep the menu when it adds a listener.
            bar.menu = listener;
            bar.title.setOnClickListener(listener);
        }
    }

    /** 标题处显示搜索框，点击进入搜索 */
    public static void setSearchBar(Object host, String hint, View.OnClickListener listener) {
        TitleBar bar = bar(host);
        if (bar != null) {
            // Only text and click change; any icon and stored menu from setTitleWithMenu remain,
            // so a later setTitleClickListener still runs that menu.
            bar.title.setText(hint == null ? "搜索" : hint);
            bar.title.setOnClickListener(listener);
        }
    }

    public static void setTitleBarColor(Object host, int color) {
        TitleBar bar = bar(host);
        if (bar != null) {
            // setBackgroundColor installs a ColorDrawable, which barColor reads back for the
            // status bar.
            bar.setBackgroundColor(color);
        }
    }

    public static void initTitleBar(Object host, boolean showBack) {
        // Only sets back visibility; the bar itself is built by bar() if missing.
        setBackVisible(host, showBack);
    }

    public static void setupTitleBar(Object host, boolean showBack) {
        setBackVisible(host, showBack);
    }

    // ---------- 左侧（返回） ----------

    public static void setBackVisible(Object host, boolean visible) {
        TitleBar bar = bar(host);
        if (bar != null) {
            // INVISIBLE rather than GONE keeps the 72dp slot, so the title does not shift.
            bar.left.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void showBack(Object host, boolean visible) {
        setBackVisible(host, visible);
    }

    public static void showBackButton(Object host, boolean visible) {
        setBackVisible(host, visible);
    }

    public static void setShowBack(Object host, boolean visible) {
        setBackVisible(host, visible);
    }

    public static void setBackEnabled(Object host, boolean visible) {
        setBackVisible(host, visible);
    }

    public static void setBackButton(Object host, boolean visible) {
        setBackVisible(host, visible);
    }

    public static void setLeftButtonVisible(Object host, boolean visible) {
        setBackVisible(host, visible);
    }

    /** 左键文字，点击仍为返回 */
    public static void setBackText(Object host, String text) {
        TitleBar bar = bar(host);
        if (bar != null) {
            // Shows the key again and changes only its text; the current click, back by default,
            // stays.
            bar.left.setVisibility(View.VISIBLE);
            bar.left.setText(text);
        }
    }

    public static void setBackButton(Object host, String text) {
        setBackText(host, text);
    }

    public static void setLeftText(Object host, String text) {
        setBackText(host, text);
    }

    public static void setLeftTitle(Object host, String text) {
        setBackText(host, text);
    }

    public static void setLeftButton(Object host, String text) {
        setBackText(host, text);
    }

    /** 左键文字与点击；text 为 null 时用“返回”，listener 为 null 时为返回 */
    public static void setLeftButton(String text, Object host, View.OnClickListener listener) {
        TitleBar bar = bar(host);
        if (bar != null) {
            bar.left.setVisibility(View.VISIBLE);
            bar.left.setText(text == null ? BACK_TEXT : text);
            // Clears any icon set by the iconRes overload. A null listener leaves the current
            // click in place, which is back only if no custom listener was set before.
            bar.left.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (listener != null) {
                bar.left.setOnClickListener(listener);
            }
        }
    }

    public static void setLeftButton(Object host, int iconRes, View.OnClickListener listener) {
        // Empty text leaves only the icon; that call clears drawables before the icon is set
        // below, and the second bar(host) finds the bar it built.
        setLeftButton("", host, listener);
        TitleBar bar = bar(host);
        if (bar != null) {
            bar.left.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

    public static void setLeftBtn(String text, Object host, View.OnClickListener listener) {
        setLeftButton(text, host, listener);
    }

    public static void setLeftText(String text, Object host, View.OnClickListener listener) {
        setLeftButton(text, host, listener);
    }

    public static void setLeftTextButton(String text, Object host, View.OnClickListener listener) {
        setLeftButton(text, host, listener);
    }

    public static void setBackText(String text, Object host, View.OnClickListener listener) {
        setLeftButton(text, host, listener);
    }

    public static void setBackButton(String text, Object host, View.OnClickListener listener) {
        setLeftButton(text, host, listener);
    }

    public static void setBackTitle(String text, Object host, View.OnClickListener listener) {
        setLeftButton(text, host, listener);
    }

    // ---------- 右侧按钮 ----------

    /** 在右侧加一个按钮（图标 iconRes 为 0 时只有文字） */
    private static Button addButton(Object host, int iconRes, CharSequence text, View.OnClickListener listener,
                                    boolean replace) {
        TitleBar bar = bar(host);
        if (bar == null) {
            return null;
        }
        if (replace) {
            // replace clears every right button first; the add* variants pass false to append.
            bar.right.removeAllViews();
        }
        Button button = (Button) textButton(activity(host), text == null ? "" : text);
        button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // The icon id, boxed as Integer, is the tag setRightIconClickListener searches; text-only
        // buttons all get 0.
        button.setTag(iconRes);
        button.setOnClickListener(listener);
        bar.right.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Adding a button always shows the area, undoing an earlier setRightButtonVisibility.
        bar.right.setVisibility(View.VISIBLE);
        return button;
    }

    public static Button setRightButton(String text, Object host, View.OnClickListener listener) {
        return addButton(host, 0, text, listener, true);
    }

    public static Button setRightButton(int iconRes, Object host, View.OnClickListener listener) {
        return addButton(host, iconRes, null, listener, true);
    }

    public static Button setRightButton(int iconRes, String text, Object host, View.OnClickListener listener) {
        return addButton(host, iconRes, text, listener, true);
    }

    public static Button setRightBtn(int iconRes, String text, Object host, View.OnClickListener listener) {
        return setRightButton(iconRes, text, host, listener);
    }

    public static Button setRightText(String text, Object host, View.OnClickListener listener) {
        return setRightButton(text, host, listener);
    }

    public static Button setRightText(int iconRes, String text, Object host, View.OnClickListener listener) {
        return setRightButton(iconRes, text, host, listener);
    }

    public static Button setRightTextButton(String text, Object host, View.OnClickListener listener) {
        return setRightButton(text, host, listener);
    }

    /** 只改右键文字，保留其点击 */
    public static void setRightText(CharSequence text, Object host) {
        TitleBar bar = bar(host);
        if (bar == null) {
            return;
        }
        // With no button yet one is created without a click; otherwise only the first right
        // child's text changes, keeping its icon and click.
        if (bar.right.getChildCount() == 0) {
            addButton(host, 0, text, null, true);
        } else {
            ((TextView) bar.right.getChildAt(0)).setText(text);
        }
    }

    public static Button setRightIcon(int iconRes, Object host, View.OnClickListener listener) {
        return setRightButton(iconRes, host, listener);
    }

    public static Button setRightIcon(int iconRes, Object host) {
        // No click yet; setRightIconClickListener can attach one later by the same iconRes.
        return setRightButton(iconRes, host, null);
    }

    public static Button setRightImage(int iconRes, Object host, View.OnClickListener listener) {
        return setRightButton(iconRes, host, listener);
    }

    public static Button setRightImageButton(int iconRes, Object host, View.OnClickListener listener) {
        return setRightButton(iconRes, host, listener);
    }

    /** 给图标为 iconRes 的右键设点击 */
    public static void setRightIconClickListener(int iconRes, Object host, View.OnClickListener listener) {
        TitleBar bar = bar(host);
        if (bar == null) {
            return;
        }
        // findViewWithTag compares by equals, so the boxed iconRes matches; with two buttons of
        // the same icon the first found gets the listener.
        View button = bar.right.findViewWithTag(iconRes);
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    public static void setRightButtonVisibility(int visibility, Object host) {
        TitleBar bar = bar(host);
        if (bar != null) {
            // Takes a View visibility constant; the next addButton call makes the area visible
            // again.
            bar.right.setVisibility(visibility);
        }
    }

    public static Button addRightButton(int iconRes, String text, Object host, View.OnClickListener listener) {
        return addButton(host, iconRes, text, listener, false);
    }

    public static Button addTextButton(int iconRes, String text, Object host, View.OnClickListener listener) {
        return addButton(host, iconRes, text, listener, false);
    }

    public static Button addMenuButton(int iconRes, String text, Object host, View.OnClickListener listener) {
        return addButton(host, iconRes, text, listener, false);
    }

    public static Button addImageButton(int iconRes, Object host, View.OnClickListener listener) {
        return addButton(host, iconRes, null, listener, false);
    }

    // ---------- 状态栏 ----------

    private static Window window(Object host) {
        Activity activity = activity(host);
        return activity == null ? null : activity.getWindow();
    }

    /** 透明（沉浸）状态栏 */
    public static void setTranslucent(Object host, boolean translucent) {
        Window window = window(host);
        if (window == null) {
            return;
        }
        if (translucent) {
            // Adds or clears the window's FLAG_TRANSLUCENT_STATUS; the title bar is untouched.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setTransparent(Object host, boolean transparent) {
        setTranslucent(host, transparent);
    }

    public static void setStatusBarTransparent(Object host, boolean transparent) {
        setTranslucent(host, transparent);
    }

    /** 状态栏与标题栏同色 */
    public static void setStatusBar(Object host, boolean tinted) {
        Window window = window(host);
        if (window != null) {
            // Tinted uses the bar's current color through barColor; otherwise black.
            window.setStatusBarColor(tinted ? barColor(host) : Color.BLACK);
        }
    }

    /** 标题栏当前颜色；尚无标题栏时为其初始颜色 */
    private static int barColor(Object host) {
        Activity activity = activity(host);
        // Mirrors the root lookup of bar() but never builds a bar; a Fragment with a view is
        // searched only inside that view.
        View root = host instanceof Fragment ? ((Fragment) host).getView() : null;
        if (root == null && activity != null) {
            root = activity.findViewById(android.R.id.content);
        }
        View bar = root == null ? null : root.findViewWithTag(TAG);
        // Only a ColorDrawable background yields a color; otherwise the same initial color rule as
        // the TitleBar constructor applies.
        if (bar instanceof TitleBar && bar.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) bar.getBackground()).getColor();
        }
        return activity instanceof com.raltazo.annotation.app.BaseActivity
                ? ((com.raltazo.annotation.app.BaseActivity) activity).getTitleBarColor() : BAR_COLOR;
    }

    public static void setStatusBarTheme(Object host, boolean tinted) {
        setStatusBar(host, tinted);
    }

    /** 浅色状态栏（深色图标） */
    public static void setStatusBarLight(Object host, boolean light) {
        Window window = window(host);
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light status bar bit and keeps the other system UI flags.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setFullScreen(Object host, boolean fullScreen) {
        Window window = window(host);
        if (window == null) {
            return;
        }
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar for this window; clearing it shows the bar
            // again.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
