/*
 * Extends the text view with helpers for a verification-code button, countdown displays, prices
 * given in fen, and text built from several coloured or sized segments. The BackType in mBackType
 * decides the text colour and background drawable. invalidateBack reapplies them whenever the type
 * or the enabled state changes, so the countdown's setEnabled calls restyle the view as well. One
 * CountDownTimer field is shared: each start method cancels the running timer first, and cancal
 * stops it. getCode checks a phone number, starts a 60-second countdown and sends the request
 * through the inner SendCodePresenter; the span helpers place each span by adding up the lengths
 * of the segments before it.
 */
package com.raltevia.weixue_rn.wxui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.raltevia.common.base.BaseView;
import com.raltevia.common.base.Pub;
import com.raltevia.core.http.retrofit.RetrofitClient;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.core.tools.MD5_Tool;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.http.BaseNetWorkObserver;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpModel;
import com.raltevia.weixue_rn.model.service.ApiService;
import com.raltevia.weixue_rn.vp.base.AppPresenter;

import java.util.ArrayList;
import java.util.List;

public class WxTextView extends AppCompatTextView {
    /**
     * Current style; it is read by invalidateBack on every style or enabled-state change.
     */
    BackType mBackType;
    /**
     * The only countdown this view runs; starting a new one cancels the previous one, so two
     * timers never write the text at once.
     */
    CountDownTimer timer;

    public WxTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public WxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public WxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Reapplies colour and background after the state change, so a disabled view switches to the
     * matching "off" look of its BackType.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidateBack();
    }

    /**
     * Reads the backType attribute from the ViewType styleable, using 0 when it is absent, and
     * maps it through BackType.getBackType before the first styling pass.
     */
    private void initView(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewType);
        int type = mTypedArray.getInt(R.styleable.ViewType_backType, 0);
        mTypedArray.recycle();
        mBackType = BackType.getBackType(type);
        invalidateBack();
        setHintTextColor(ContextCompat.getColor(context, R.color.gray2));
    }

    /**
     * A null string leaves the current text unchanged instead of clearing it.
     */
    public void setMyText(String s) {
        if (s == null) return;
        setText(s);
    }


    /**
     * Any later setEnabled call keeps this type and only swaps between its enabled and disabled
     * look.
     */
    public void setBackType(BackType type) {
        mBackType = type;
        invalidateBack();
    }

    /**
     * Maps a checked flag to a style: the main-colour outline when checked and the gray outline
     * otherwise.
     */
    public void setDefaultCheckType(boolean check) {
        if (check)
            setBackType(BackType.OUT_MAIN_INSIDE_WHITE);
        else
            setBackType(BackType.OUT_GRAY1_INSIDE_WHITE);
    }
    public void setCheckType2(boolean check) {
        if (check)
            setBackType(BackType.INSIDE_MAIN);
        else
            setBackType(BackType.OUT_GRAY1_INSIDE_WHITE);
    }
    public void setCheckType3(boolean check) {
        if (check)
            setBackType(BackType.OUT_WHTIE_INSIDE_MAIN);
        else
            setBackType(BackType.OUT_WHTIE_INSIDE_MAIN);
    }

    /**
     * Each case pairs a text colour with a half-round background chosen by isEnabled(); types not
     * listed keep whatever colour and background they already have.
     */
    private void invalidateBack() {
        switch (mBackType) {
            case OUT_MAIN_INSIDE_WHITE:
                if (isEnabled()) {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    setBackgroundResource(R.drawable.button_halfround_board_on);
                } else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
                    setBackgroundResource(R.drawable.button_halfround_board_off);
                }
                break;
            case INSIDE_MAIN:
                if (isEnabled()) {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    setBackgroundResource(R.drawable.button_halfround_on);
                } else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    setBackgroundResource(R.drawable.button_halfround_off);
                }
                break;
            case OUT_GRAY1_INSIDE_WHITE:
                if (isEnabled()) {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.gray1));
                    setBackgroundResource(R.drawable.button_halfround_gray1_board_on);
                } else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
                    setBackgroundResource(R.drawable.button_halfround_board_off);
                }
                break;
            case OUT_WHTIE_INSIDE_MAIN:
                if (isEnabled()) {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    setBackgroundResource(R.drawable.button_halfround_on);
                } else {
                    setTextColor(ContextCompat.getColor(getContext(), R.color.main));
                    setBackgroundResource(R.drawable.button_halfround_board_off);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Verification-code countdown with one-second ticks: each tick disables the view and shows
     * whole seconds left, and the finish re-enables it and restores the request label.
     */
    public void startCountDownTimer(long countDownTimer) {
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(countDownTimer, 1000) {

            @Override
            public void onTick(long l) {
                // Integer division drops the part-second, e.g. 45500 ms left shows "45S".
                setText(l / 1000 + "S");
                setEnabled(false);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("获取验证码");
            }
        }.start();
    }

    /**
     * Shows the remaining time as hours, minutes and seconds followed by the tile suffix, and
     * clears the text when time runs out; unlike the one-argument version it never changes the
     * enabled state.
     */
    public void startCountDownTimer(long countDownTimer, final String tile) {
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(countDownTimer, 1000) {

            @Override
            public void onTick(long l) {
                setText(getTime((int) (l / 1000)) + tile);
            }

            @Override
            public void onFinish() {
                setText("");
            }
        }.start();
    }

    /**
     * Day-based countdown; because the length is an int of milliseconds, it covers at most about
     * 24.8 days.
     */
    public void startCountDownTimerWithDay(int countDownTimer) {
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(countDownTimer, 1000) {

            @Override
            public void onTick(long l) {
                setText(getTimeWithDay((int) (l / 1000)));
            }

            @Override
            public void onFinish() {
                setText("0天0时0分0秒");
            }
        }.start();
    }

    /**
     * Stops the countdown and drops the reference, so the text stays at its last tick and the next
     * start has nothing to cancel.
     */
    public void cancal() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, (3725-3600)/60 = 2 and 5,
     * so the result is "1小时2分钟5秒"; every unit is written even when it is zero.
     */
    private String getTime(int time) {
        int HOUR = time / 3600;
        int MINUTE = (time - HOUR * 3600) / 60;
        int SECOND = (time - HOUR * 3600 - (MINUTE * 60)) % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (HOUR >= 0) {
            stringBuilder.append(HOUR);
            stringBuilder.append("小时");
        }
        if (MINUTE >= 0) {
            stringBuilder.append(MINUTE);
            stringBuilder.append("分钟");
        }
        if (SECOND >= 0) {
            stringBuilder.append(SECOND);
            stringBuilder.append("秒");
        }
        return stringBuilder.toString();

    }

    /**
     * Same split with days first, e.g. 90061 gives 1 day (86400), then 3661 left gives 1 hour, 1
     * minute and 1 second, so the result is "1天1时1分1秒".
     */
    private String getTimeWithDay(int time) {
        int DAY = time / (3600 * 24);
        int HOUR = (time - DAY * 3600 * 24) / 3600;
        int MINUTE = (time - DAY * 3600 * 24 - HOUR * 3600) / 60;
        int SECOND = (time - DAY * 3600 * 24 - HOUR * 3600 - (MINUTE * 60)) % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (DAY >= 0) {
            stringBuilder.append(DAY);
            stringBuilder.append("天");
        }
        if (HOUR >= 0) {
            stringBuilder.append(HOUR);
            stringBuilder.append("时");
        }
        if (MINUTE >= 0) {
            stringBuilder.append(MINUTE);
            stringBuilder.append("分");
        }
        if (SECOND >= 0) {
            stringBuilder.append(SECOND);
            stringBuilder.append("秒");
        }
        return stringBuilder.toString();

    }

    /**
     * Sends nothing unless the phone passes both the empty check and the format check; each
     * failure shows its own toast.
     */
    public void getCode(String phone) {
        if (Pub.isStringEmpty(phone)) {
            ToastTool.showShortToast(getContext(), "手机号不能为空");
            return;
        }
        if (!Pub.isCellphone(phone)) {
            ToastTool.showShortToast(getContext(), "手机号码格式错误");
            return;
        }
        // The countdown starts before the request returns and does not wait for its outcome, so
        // the button stays disabled for the full 60 seconds either way.
        startCountDownTimer(60 * 1000);
        new SendCodePresenter().sendCode(phone);
    }

    /**
     * Colours five segments black, yellow, black, yellow, black in order; each missing segment
     * becomes "" so the offsets still add up, e.g. s1 = "A" and s2 = "BC" give black [0,1) and
     * yellow [1,3).
     */
    public void setMidlleTwoBrandText(String s1, String s2, String s3, String s4, String s5) {
        if (Pub.isStringEmpty(s1)) {
            s1 = "";
        }
        if (Pub.isStringEmpty(s2)) {
            s2 = "";
        }
        if (Pub.isStringEmpty(s3)) {
            s3 = "";
        }
        if (Pub.isStringEmpty(s4)) {
            s4 = "";
        }
        if (Pub.isStringEmpty(s5)) {
            s5 = "";
        }
        SpannableString spannableString = new SpannableString(s1 + s2 + s3 + s4 + s5);
        // Each span starts where the previous segment ends; an empty segment gives a zero-length
        // span that has no effect.
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), s1.length() + s2.length(), s1.length() + s2.length() + s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), s1.length() + s2.length() + s3.length(), s1.length() + s2.length() + s3.length() + s4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), s1.length() + s2.length() + s3.length() + s4.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * Three-segment version of the same layout: black, yellow, black.
     */
    public void setMidlleBrandText(String s1, String s2, String s3) {
        if (Pub.isStringEmpty(s1)) {
            s1 = "";
        }
        if (Pub.isStringEmpty(s2)) {
            s2 = "";
        }
        if (Pub.isStringEmpty(s3)) {
            s3 = "";
        }
        SpannableString spannableString = new SpannableString(s1 + s2 + s3);
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW), s1.length(), s1.length() + s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Pub.FONT_COLOR_BLACK), s1.length() + s2.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * Passes an empty first word with yellow and black, so only word2 is drawn, in black at full
     * size.
     */
    public void setBrandText(String word1, String word2) {
        setBrandText("", word2, Pub.FONT_COLOR_YELLOW, Pub.FONT_COLOR_BLACK);
    }

    /**
     * Draws word1 at 70% size in color1 and word2 at full size in color2; an empty word2 clears
     * the text even if word1 is set.
     */
    public void setBrandText(String word1, String word2, int color1, int color2) {
        float textSize = this.getTextSize();
        if (Pub.isStringEmpty(word2)) {
            setText("");
            return;
        }
        if (Pub.isStringEmpty(word1)) {
            word1 = "";
        }
        if (Pub.isStringNotEmpty(word1)) {
            // The brackets become part of word1, so the spans below also cover them, e.g. "new"
            // and "Title" give "【new】Title" with its first 5 characters shrunk.
            word1 = String.format("【%s】", word1);
        }
        String s = word1 + word2;
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), word1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.7)), 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), word1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * Like setBrandText without the brackets; word1 also gets a RoundBackgroundColorSpan built
     * from color3 and round.
     */
    public void setBrandText2(String word1, String word2, int color3, int round, int color1, int color2) {
        float textSize = this.getTextSize();
        if (Pub.isStringEmpty(word2)) {
            setText("");
            return;
        }
        if (Pub.isStringEmpty(word1)) {
            word1 = "";
        }
        String s = word1 + word2;
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), word1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.7)), 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), word1.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RoundBackgroundColorSpan(getContext(), color3, round), 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * Places an IconTextSpan built from iconRes, mTag and round over a leading space, with round
     * also used as the span's text size.
     */
    public void setBrandText3(String mTag, String title, int round, int iconRes) {
        List<Object> spans = new ArrayList<>();
        IconTextSpan span = new IconTextSpan(getContext().getApplicationContext(), iconRes, mTag, round);
        span.setmTextSize(round);
        spans.add(span);
        SpannableString spannableString = new SpannableString(" " + title);
        for (int i = 0; i < spans.size(); i++) {
            // Span i covers character i, so the single span sits on the leading space at index 0
            // and the title follows unstyled.
            spannableString.setSpan(spans.get(i), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
    }

    /**
     * Shows the formatted price only when Pub.getInt parses showprice to a positive value;
     * otherwise message is shown as plain text.
     */
    public void setPriceDefault(String showprice, String message) {
        if (Pub.getInt(showprice) > 0) {
            setPrice(showprice);
        } else {
            setText(message);
        }
    }

    /**
     * Turns fen into yuan with two decimals, the "¥ " prefix and the fraction drawn at 70% size
     * and the whole yuan at full size.
     */
    public void setPrice(String fen) {
        if (Pub.isStringEmpty(fen)) {
            setText("");
        } else {
            float textSize = this.getTextSize();
            int s2 = Pub.getInt(fen);
            int s1 = s2 / 100;
            // Adding 100 forces the cents to three digits, e.g. 1234 fen gives 12 and 134, and 5
            // fen gives 0 and 105.
            s2 = s2 % 100 + 100;

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(s1);
            stringBuilder.append(".");
            stringBuilder.append(s2);
            // Deletes the padding "1" that sits just after the dot, e.g. "12.134" becomes "12.34"
            // and "0.105" becomes "0.05".
            stringBuilder.deleteCharAt(stringBuilder.length() - 3);
            String s = stringBuilder.toString();
            int i = s.indexOf(".");
            String price = "¥ " + s;
            SpannableString spannableString = new SpannableString(price);
            // Offsets are shifted by 2 for the "¥ " prefix; for "¥ 12.34", i = 2 gives full size
            // on [2,4) and 70% on [4,7).
            spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.7)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i > 0) {
                spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), 2, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 0.7)), i + 2, s.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), 2, s.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);

        }

    }

    /**
     * Only ranks of 100 or less are shown: prefix and postfix in gray at normal size, the rank in
     * yellow at 1.5 times size.
     */
    public void setRankView(String prefix, String content, String postfix) {
        // An empty content or a rank above 100 shows the not-ranked message instead.
        if (Pub.isStringEmpty(content) || Pub.getInt(content) > 100) {
            setText("您未上榜");
            return;
        }

        float textSize = this.getTextSize();
        String total;
        total = String.format("%s%s%s", prefix, content, postfix);
        SpannableString spannableString = new SpannableString(total);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Pub.FONT_COLOR_GRAY1);
        spannableString.setSpan(colorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan2, prefix.length(), prefix.length() + content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan3, prefix.length() + content.length(), prefix.length() + content.length() + postfix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textSize * 1.5)), prefix.length(), prefix.length() + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), prefix.length() + content.length(), prefix.length() + content.length() + postfix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }

    /**
     * Same fen-to-yuan conversion as setPrice, written after prefix and "¥" with strike-through
     * and no size spans.
     */
    public void setOriginalPriceText(String prefix, String fen) {
        if (Pub.isStringEmpty(fen)) {
            setText("");
            return;
        }
        int s2 = Pub.getInt(fen);
        int s1 = s2 / 100;
        s2 = s2 % 100 + 100;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(s1);
        stringBuilder.append(".");
        stringBuilder.append(s2);
        stringBuilder.deleteCharAt(stringBuilder.length() - 3);
        String s = stringBuilder.toString();
        String pre = prefix + "¥";
        // The flag is set on this view's paint, so it stays in effect for any text set on the view
        // later.
        getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        setText(String.format("%s%s", pre, s));
    }

    /**
     * Plain version of the same price text; it does not touch the paint flags.
     */
    public void setNormalPriceText(String prefix, String fen) {
        if (Pub.isStringEmpty(fen)) {
            setText("");
            return;
        }
        int s2 = Pub.getInt(fen);
        int s1 = s2 / 100;
        s2 = s2 % 100 + 100;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(s1);
        stringBuilder.append(".");
        stringBuilder.append(s2);
        stringBuilder.deleteCharAt(stringBuilder.length() - 3);
        String s = stringBuilder.toString();
        String pre = prefix + "¥";
        setText(String.format("%s%s", pre, s));
    }

    /**
     * Formats a time string through TimeUtils.getShortTime; an empty value clears the text.
     */
    public void setTimer(String timer) {
        if (Pub.isStringEmpty(timer)) {
            setText("");
            return;
        }
        setText(TimeUtils.getShortTime(timer));
    }


    /**
     * Draws prefix in black and content in yellow, back to back.
     */
    public void setColorText(String prefix, String content) {
        if (Pub.isStringEmpty(prefix)) {
            setText("");
        }
        SpannableString spannableString = new SpannableString(String.format("%s%s", prefix, content));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Pub.FONT_COLOR_BLACK);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Pub.FONT_COLOR_YELLOW);
        spannableString.setSpan(colorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan2, prefix.length(), prefix.length()+ content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        setText(spannableString);
    }

    /**
     * Only toggles visibility from whether str exists; the text itself is not changed.
     */
    public void setVisibilityText(String str) {
        if (Pub.isStringExists(str)) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * LeadingMarginSpan.Standard(0, padding) leaves the first line flush and indents every wrapped
     * line by 22 dp.
     */
    public void setLeadingMarginSpan(String str) {
        int padding = DensityUtil.dp2px(getContext(), 22);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new LeadingMarginSpan.Standard(0, padding),
                0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setText(spannableString);
    }

    /**
     * Inner presenter, so the success callback can reach the enclosing view's context for its
     * toast.
     */
    class SendCodePresenter extends AppPresenter {
        public void sendCode(String phone) {
            ApiService api = RetrofitClient.createApi(ApiService.class);
            // request time in seconds, used in the signature
            String time = String.valueOf(System.currentTimeMillis());
            // The millisecond timestamp loses its last three digits to give seconds, e.g. 13
            // digits become 10.
            int timeLength = time.length();
            if (timeLength > 3) {
                time = time.substring(0, timeLength - 3);
            }
            // The request carries the phone, an MD5 digest of the phone, a fixed constant and the
            // time, and the time itself, so the two must use the same value.
            doHttp(api.getCode(phone, MD5_Tool.MD5(phone + "YOUR_SIGN_SECRET" + time), time), new BaseNetWorkObserver<HttpModel>() {
                @Override
                protected BaseView getAttachedView() {
                    // Gives the observer this presenter's attached view.
                    return SendCodePresenter.this.getView();
                }

                @Override
                public void onSuccess(HttpModel data) {
                    ToastTool.showShortToast(WxTextView.this.getContext(), "验证码发送成功");
                }
            });
        }
    }
}
