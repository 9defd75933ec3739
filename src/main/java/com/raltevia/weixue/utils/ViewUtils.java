/*
 * Collects static view helpers. The link part keeps state: parseLinks strips <a href> tags from a
 * text and stores the stripped text, one position map per link and the link addresses in static
 * fields shared by all callers. getParsedText, getLinkPositions and setLinkSpans read that state,
 * so they belong after a parseLinks of the same text, and the synchronized ones exclude a parse
 * running at the same time. The other helpers set or hide text, check inputs with a toast, label
 * lesson types, attach empty views and headers to lists, measure list height, and start or stop
 * animated drawables.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltevia.weixue.entity.LessonDetail.LESSON_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视图工具：文字设置、空列表提示、课程类型标签、正文中的链接
 */
public class ViewUtils {

    /**
     * Group 1 is the href value without quotes, and group 2 is the link text. Matching ignores
     * case, DOTALL lets link text span lines, and the lazy .*? stops at the first "</a>". For
     * example, <a href="u">here</a> gives "u" and "here".
     */
    private static final Pattern LINK = Pattern.compile(
            "<a[^>]*?href\\s*=\\s*[\"']?([^\"'\\s>]+)[\"']?[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** 最近一次解析的正文（去掉链接标签后）、链接位置和地址 */
    private static String parsedText = "";
    /**
     * Each map holds "start" and an exclusive "end" within parsedText, plus "url", an index into
     * linkUrls.
     */
    private static final ArrayList<Map<String, Integer>> linkPositions = new ArrayList<Map<String, Integer>>();
    private static final List<String> linkUrls = new ArrayList<String>();

    // ---------- 链接 ----------

    /** 解析含 &lt;a href&gt; 的正文：去掉标签，记下每个链接文字的位置和地址 */
    public static synchronized void parseLinks(String source) {
        linkPositions.clear();
        linkUrls.clear();
        StringBuilder text = new StringBuilder();
        Matcher m = LINK.matcher(StringUtils.nullToEmpty(source));
        int last = 0;
        while (m.find()) {
            // For "see <a href='u'>here</a>." the parsed text is "see here.", and the link gets
            // start 4, end 8 and url 0, with linkUrls ["u"]. Link text is kept as written,
            // including any tags inside it.
            text.append(source, last, m.start());
            Map<String, Integer> position = new HashMap<String, Integer>();
            position.put("start", text.length());
            text.append(m.group(2));
            position.put("end", text.length());
            position.put("url", linkUrls.size());
            linkUrls.add(m.group(1));
            linkPositions.add(position);
            last = m.end();
        }
        // Because of nullToEmpty here and at the matcher, a null source parses to empty text with
        // no links.
        text.append(StringUtils.nullToEmpty(source).substring(last));
        parsedText = text.toString();
    }

    public static void setSource(String source) {
        parseLinks(source);
    }

    public static String getParsedText() {
        return parsedText;
    }

    public static String getStrippedText() {
        return parsedText;
    }

    /** 最近一次 parseLinks 得到的链接位置（text 为它给出的正文） */
    public static synchronized ArrayList<Map<String, Integer>> getLinkPositions(String text) {
        // A new list is returned, so callers cannot add or remove stored positions, but the maps
        // inside it are shared; the text argument is not read.
        return new ArrayList<Map<String, Integer>>(linkPositions);
    }

    public static ArrayList<Map<String, Integer>> getLinks(String text) {
        return getLinkPositions(text);
    }

    public static synchronized void setLinkSpans(SpannableString spannable, ArrayList<Map<String, Integer>> positions) {
        if (spannable == null || positions == null) {
            return;
        }
        for (Map<String, Integer> p : positions) {
            // end is clamped to the spannable's length, and an entry with an empty range or a url
            // index past linkUrls is skipped, so positions that don't fit this text add no span.
            int start = p.get("start");
            int end = Math.min(p.get("end"), spannable.length());
            int url = p.get("url");
            if (start < end && url < linkUrls.size()) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
                spannable.setSpan(new URLSpan(linkUrls.get(url)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public static void addLinkSpans(SpannableString spannable, ArrayList<Map<String, Integer>> positions) {
        setLinkSpans(spannable, positions);
    }

    // ---------- 文字 ----------

    public static void setText(TextView view, CharSequence text) {
        // Null is shown as empty text.
        view.setText(text == null ? "" : text);
    }

    public static void setText(TextView view, LESSON_TYPE type) {
        view.setText(lessonTypeName(type));
    }

    /** 有内容时显示，否则隐藏；返回是否显示 */
    public static boolean setTextOrHide(TextView view, CharSequence text) {
        // The literal text "null" counts as empty, so a value that went through
        // String.valueOf(null) is hidden too. A hidden view keeps whatever text it had before.
        boolean show = !TextUtils.isEmpty(text) && !"null".equals(text.toString());
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            view.setText(text);
        }
        return show;
    }

    public static boolean setTextOrGone(TextView view, CharSequence text) {
        return setTextOrHide(view, text);
    }

    public static boolean setTextIfNotEmpty(TextView view, CharSequence text) {
        return setTextOrHide(view, text);
    }

    public static void setTextWithFallback(TextView view, String text, String fallback) {
        // The fallback is used when text is null or empty by StringUtils.isEmpty, and a null
        // fallback shows empty text.
        view.setText(StringUtils.isEmpty(text) ? StringUtils.nullToEmpty(fallback) : text);
    }

    /** 任一输入框为空时提示“prefix + 提示文字”（无提示文字时为 message），返回 true */
    public static boolean hasEmptyInput(String message, String prefix, TextView... views) {
        for (TextView view : views) {
            // Views are checked in argument order, and whitespace-only text counts as blank. The
            // first blank view gets one toast and the focus, and the rest are not checked. With
            // prefix "Please enter " and hint "name" the toast reads "Please enter name".
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                CharSequence hint = view.getHint();
                Toast.makeText(view.getContext(), TextUtils.isEmpty(hint) ? message : prefix + hint,
                        Toast.LENGTH_SHORT).show();
                view.requestFocus();
                return true;
            }
        }
        return false;
    }

    public static boolean hasEmptyField(String message, String prefix, TextView... views) {
        return hasEmptyInput(message, prefix, views);
    }

    /** 所有输入框都为空 */
    public static boolean areAllEmpty(TextView... views) {
        for (TextView view : views) {
            // With no views the loop does not run, and the result is true.
            if (!TextUtils.isEmpty(view.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    // ---------- 课程类型 ----------

    public static String lessonTypeName(LESSON_TYPE type) {
        // null and any constant not listed give an empty string.
        if (type == null) {
            return "";
        }
        switch (type) {
            case VOD:
                return "视频课";
            case LIVE:
                return "直播课";
            case OFFLINE:
                return "线下课";
            case USER:
                return "自建课";
            case CARD:
                return "学习卡";
            default:
                return "";
        }
    }

    /** 类型文字；线上课（视频、直播）为选中状态 */
    public static void setLessonType(CheckedTextView view, LESSON_TYPE type) {
        view.setText(lessonTypeName(type));
        // Only VOD and LIVE are checked; OFFLINE, USER, CARD and null are unchecked.
        view.setChecked(type == LESSON_TYPE.VOD || type == LESSON_TYPE.LIVE);
    }

    public static void setLessonTypeText(CheckedTextView view, LESSON_TYPE type) {
        setLessonType(view, type);
    }

    public static void showLessonType(CheckedTextView view, LESSON_TYPE type) {
        setLessonType(view, type);
    }

    /** 只改选中样式，文字由调用者设置 */
    public static void setLessonTypeStyle(CheckedTextView view, LESSON_TYPE type) {
        view.setChecked(type == LESSON_TYPE.VOD || type == LESSON_TYPE.LIVE);
    }

    // ---------- 列表 ----------

    /** 列表为空时显示的提示，放在列表同一父布局中 */
    private static void attachEmptyView(AdapterView<?> list, View empty) {
        ViewGroup parent = (ViewGroup) list.getParent();
        if (parent != null) {
            // The empty view is inserted right after the list in the same parent and uses the
            // list's layout params, so it takes the list's place. A list with no parent only
            // registers the view, and the view is never added to the layout.
            parent.addView(empty, parent.indexOfChild(list) + 1, list.getLayoutParams());
        }
        list.setEmptyView(empty);
    }

    public static void setEmptyView(AdapterView<?> list, String text) {
        TextView empty = new TextView(list.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(text);
        // The view starts GONE, and AdapterView.setEmptyView decides later when it is shown.
        empty.setVisibility(View.GONE);
        attachEmptyView(list, empty);
    }

    /** res 为布局时用该布局，为文字时显示该文字 */
    public static void setEmptyView(AdapterView<?> list, int res) {
        Context context = list.getContext();
        // The resource type name decides the branch: a layout id is inflated, and any other id
        // goes to getString, which throws if it is not a string.
        if ("layout".equals(context.getResources().getResourceTypeName(res))) {
            View empty = LayoutInflater.from(context).inflate(res, null);
            empty.setVisibility(View.GONE);
            attachEmptyView(list, empty);
        } else {
            setEmptyView(list, context.getString(res));
        }
    }

    public static void setEmptyText(AdapterView<?> list, String text) {
        setEmptyView(list, text);
    }

    public static void setEmptyTextRes(AdapterView<?> list, int textRes) {
        setEmptyView(list, list.getContext().getString(textRes));
    }

    public static void addListHeader(ListView list, int layout) {
        // The header is added with no data object and cannot be selected.
        list.addHeaderView(LayoutInflater.from(list.getContext()).inflate(layout, list, false), null, false);
    }

    public static void addHeaderDivider(ListView list, int layout) {
        addListHeader(list, layout);
    }

    public static void addHeaderLayout(ListView list, int layout) {
        addListHeader(list, layout);
    }

    /** 表格的头部（表格需有 addHeaderView(View)，如 HeaderGridView） */
    public static void addGridHeader(GridView grid, int layout) {
        View header = LayoutInflater.from(grid.getContext()).inflate(layout, grid, false);
        try {
            // getMethod finds only a public addHeaderView(View) on the grid's runtime class; a
            // plain GridView has none and ends in IllegalArgumentException.
            grid.getClass().getMethod("addHeaderView", View.class).invoke(grid, header);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(grid.getClass().getName() + " has no header", e);
        }
    }

    /** 各行高度之和 */
    public static int getViewHeight(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no convertView, and measured UNSPECIFIED, so its
            // natural height counts. Dividers are added count - 1 times: 3 rows of 40 with a
            // 1-pixel divider give 122.
            View item = adapter.getView(i, null, list);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        return height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
    }

    /** 消息多于一屏（8条）时从底部排起 */
    public static boolean shouldStackFromBottom(int count) {
        // 8 gives true and 7 gives false.
        return count >= 8;
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    // ---------- 动图 ----------

    public static void loadGif(Context context, android.widget.ImageView view) {
        Drawable drawable = view.getDrawable();
        // Only a drawable that is already set and implements Animatable is started; any other
        // drawable is left as it is.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public static void clearGif(Context context, android.widget.ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        // After any animation is stopped, the drawable is removed from the view.
        view.setImageDrawable(null);
    }
}
