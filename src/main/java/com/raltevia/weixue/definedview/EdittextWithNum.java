/*
 * Wraps an EditText in a RelativeLayout and sets it up from XML attributes: a mode value selects
 * phone, email, nickname or password checking, an optional right-side icon acts as a clear button
 * or a right/wrong prompt, and an optional counter shows how many characters remain. After each
 * edit the text watcher checks the trimmed text for the active mode, stores the result in a pass
 * flag, updates the icon and counter, then notifies the registered proxy. Callers read those flags
 * through the get...Result methods, and focus changes redraw the icon from the last phone/email
 * result.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.SCHMConstants;
import com.raltevia.weixue.utils.StringUtils;

import java.util.regex.Pattern;

public class EdittextWithNum extends RelativeLayout implements View.OnClickListener{

    private EditText editText;
    private Context context;

    private TextView num;

    /**
     * Maximum character count from etTextLength; a value above zero installs a length filter and
     * allows the remaining-count display.
     */
    private int textLenght;

    private boolean isPhone = false;     //判断是否要检测手机还是邮箱，是否是手机号码输入项问题

    private boolean isPhoneOrEmailPass = false;    //记录手机号码或者邮箱的正确与错误的检测结果

    /**
     * Result of the last password check; it is only updated for non-empty text, so clearing the
     * field keeps the previous value.
     */
    private boolean isPasswordPass = false;

    /**
     * Result of the last nickname check, recomputed on every edit while nickname mode is active.
     */
    private boolean isNicknamePass = false;

    private boolean isPassword = false;

    private boolean isEmail = false;

    private boolean isNickname = false;

    /**
     * Set from etIsPrompted; with it, focus changes switch the icon between the right and wrong
     * images.
     */
    private boolean isHavePro = false;

    /**
     * Set from etIsDeletable; with it, the icon shows the delete image and clears the text when
     * tapped.
     */
    private boolean isHaveDel = false;

    /**
     * Shared right-side icon, created only when deletion or prompting is on, so every use checks
     * it for null.
     */
    private ImageView promptIv;

    private TextChangedProxy listener;

    public EdittextWithNum(Context context) {
        super(context);
        init(context, null);
    }

    public EdittextWithNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EdittextWithNum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        this.setBackgroundColor(Color.TRANSPARENT);

        // Attributes are read into locals and the array is recycled before any child view exists;
        // isHaveDel, isHavePro and textLenght go into fields because later callbacks need them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EdittextWithNum);
        int textColor = array.getColor(R.styleable.EdittextWithNum_etColorText, Color.rgb(0x00, 0x00, 0x00));
        int numColor = array.getColor(R.styleable.EdittextWithNum_etColorTextNum, Color.rgb(0xCE, 0xCE, 0xCE));

        int bgColor = array.getColor(R.styleable.EdittextWithNum_etColorWindow, Color.WHITE);
        int gravity = array.getColor(R.styleable.EdittextWithNum_etLayoutGravity, 0);
        int inputType = array.getColor(R.styleable.EdittextWithNum_etMode, 0);
        // getDimension returns pixels, and the COMPLEX_UNIT_PX call below applies the default 14
        // as pixels too.
        float textSize = array.getDimension(R.styleable.EdittextWithNum_etDimenTextSize, 14);
        String hint = array.getString(R.styleable.EdittextWithNum_etPlaceholder);
        textLenght = array.getInt(R.styleable.EdittextWithNum_etTextLength, 0);
        boolean showNum = array.getBoolean(R.styleable.EdittextWithNum_etIsCounted, false);
        isHaveDel = array.getBoolean(R.styleable.EdittextWithNum_etIsDeletable, false);
        isHavePro = array.getBoolean(R.styleable.EdittextWithNum_etIsPrompted, false);
        boolean singleLine = array.getBoolean(R.styleable.EdittextWithNum_etIsSingleLine, false);
        array.recycle();

        // Mode flags must be set before the EditText is built, because isPassword picks the
        // transformation method below.
        initInputType(inputType);

        initPrompt(isHaveDel, isHavePro);

        editText = new EditText(context);
        // Modes 100 and 104 switch the keyboard to numeric input; other modes keep the EditText
        // default.
        if(inputType == 104 || inputType == 100) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        editText.setBackgroundColor(bgColor);
        editText.setPadding(5, 1, 5, 0);
        editText.setTextColor(textColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setHint(hint);
        editText.setSingleLine(singleLine);

        if(isPassword)
        {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else
        {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        if (gravity != 0)
            editText.setGravity(gravity);

        if(textLenght > 0)
        {
            // The filter stops input at textLenght characters, for example 11 for a phone field.
            InputFilter[] filters = { new InputFilter.LengthFilter(textLenght) };
            editText.setFilters(filters);
        }

        editText.addTextChangedListener(change);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT);
        // 1024 is the id that initPrompt gives promptIv, so the text field is laid out to the left
        // of the icon instead of under it.
        params.addRule(RelativeLayout.LEFT_OF, 1024);
        addView(editText, params);

        editText.setOnFocusChangeListener(focusListener);

        // The counter needs both a limit and etIsCounted; it starts at the full limit because the
        // field is empty.
        if(textLenght>0 && showNum)
        {
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(30,30);
            params1.rightMargin = 1;
            params1.topMargin = 1;
            // -1 is RelativeLayout.TRUE, which pins the 30×30 px counter to the top-right corner.
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);

            num = new TextView(context);
            num.setText(textLenght + "");
            num.setTextColor(numColor);
            num.setTextSize(14);
            addView(num, params1);
        }

    }

    /**
     * Builds a 21dp icon when either feature is on; only the delete feature attaches the click
     * handler and image, so a prompt-only icon has no image until validation sets one. The icon
     * starts GONE and appears once text exists.
     */
    private void initPrompt(boolean show, boolean showPro)
    {
        if(show || showPro)
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 21),DensityUtils.dp2px(context, 21));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            promptIv = new ImageView(context);
            promptIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            promptIv.setId(1024);
            if(show)
            {
                promptIv.setOnClickListener(this);
                promptIv.setImageResource(R.drawable.login_delete_button);
            }
            addView(promptIv, params);
            promptIv.setVisibility(View.GONE);
        }
    }

    // 100: 手机, 101: 邮箱, 102: 昵称, 103: 密码
    private void initInputType(int inputType)
    {
        // Zero means no mode: all flags stay false and the text watcher runs no validation.
        if(inputType == 0)
        {
            return;
        }else
        {
            if(inputType == 100)
            {
                isPhone = true;
            }
            if(inputType == 101)
            {
                isEmail = true;
            }
            if(inputType == 102)
            {
                isNickname = true;
            }
            if(inputType == 103)
            {
                isPassword = true;
            }
        }
    }

    private void setHint(String hint)
    {
        // A null hint becomes an empty string so the SpannableString gets text.
        SpannableString ss = new SpannableString(hint == null ? "" : hint);
        editText.setHint(ss);
    }

    public void setListener(TextChangedProxy listener)
    {
        this.listener = listener;
    }

    public Editable getText()
    {
        return editText.getText();
    }

    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus with text present shows the icon; losing focus does not hide it here.
            if(hasFocus && !"".equals(editText.getText().toString())){
                if(promptIv != null)
                {
                    promptIv.setVisibility(View.VISIBLE);
                }
            }
            // In prompt mode the stored phone/email result picks the image, e.g. an unfinished
            // phone number shows the wrong image on a focus change; other modes leave the flag
            // false and so also get the wrong image.
            if(promptIv!=null && isHavePro)
            {
                if(!"".equals(editText.getText().toString()))
                {
                    if(isPhoneOrEmailPass)
                    {
                        promptIv.setImageResource(R.drawable.login_right_prompt);
                    }else
                    {
                        promptIv.setImageResource(R.drawable.login_wrong_prompt);
                    }
                }
            }
        }
    };

    TextWatcher change = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks use the trimmed text, so leading or trailing spaces neither fail a check nor
            // count as content for the icon.
            String content = s.toString().trim();
            if(promptIv != null)    //判断右侧的提示图标的显示与隐藏
            {
                if(isPhone || isEmail)     //判断是否是手机或者邮箱输入框
                {
                    if(checkEmailOrPhone(content))   //正确
                    {
                        isPhoneOrEmailPass = true;
                        promptIv.setImageResource(R.drawable.login_right_prompt);
                    }else   //错误
                    {
                        isPhoneOrEmailPass = false;
                        // A failed check clears the image instead of showing the wrong prompt
                        // while typing.
                        promptIv.setImageDrawable(null);
                    }
                }
                if(content.length() > 0)     //判断显示或者隐藏图标
                {
                    promptIv.setVisibility(View.VISIBLE);
                }else
                {
                    promptIv.setVisibility(View.GONE);
                }
            }
            // Empty text skips the check and keeps the previous isPasswordPass; non-empty text
            // must be 6 to 16 ASCII letters or digits.
            if(isPassword && !StringUtils.isEmpty(content))
            {
                isPasswordPass = checkPassword(content);
            }

            if(isNickname){
                // Four or more characters must match the 4–24 pattern; shorter text is checked
                // against the 0–3 pattern, so e.g. "ab" or an empty field sets isNicknamePass to
                // true.
                if(content.length()>3){
                    isNicknamePass = checkNickname(content);
                }else {
                    isNicknamePass = _checkNickname(content);
                }
            }

            if(num != null)
            {
                // The remaining count uses the untrimmed length, e.g. limit 20 and "abc " gives
                // 16.
                String count = textLenght - s.length() + "";
                num.setText(count);
            }

            // Notifies the listener set by setListener, if any, on every text change.
            if(listener != null)
            {
                listener.onTextInput(true);
            }
        }
    };

    private boolean checkEmailOrPhone(String str)
    {
        // Phone mode delegates to StringUtils.isPhoneNumber; otherwise, which from the watcher
        // means email mode, the whole text must match SCHMConstants.EMAIL_REGEX.
        return (isPhone ? StringUtils.isPhoneNumber(str) : Pattern.matches(SCHMConstants.EMAIL_REGEX, str));
    }

    private boolean checkPassword(String str)
    {
        String regex = "^[a-zA-Z\\d]{6,16}$";
        return Pattern.matches(regex, str);
    }
    private boolean _checkPassword(String str){
        String regex = "^[a-zA-Z\\d]{0,5}$";
        return  Pattern.matches(regex,str);
    }

    private boolean checkNickname(String str){
        // The class covers the common CJK ideograph range plus ASCII letters, digits and hyphen;
        // Pattern.matches requires the whole string to match.
        String regex ="[\\u4e00-\\u9fa5a-zA-Z0-9\\-]{4,24}";
        return  Pattern.matches(regex,str);
    }

    private boolean _checkNickname(String str){
        String regex = "[\\u4e00-\\u9fa5a-zA-Z0-9\\-]{0,3}";
        return  Pattern.matches(regex,str);
    }

    /**
     * Returns the value from the most recent edit, or false before any edit; no check runs on
     * read.
     */
    public boolean getPhoneOrEmailResult()
    {
        return isPhoneOrEmailPass;
    }

    public boolean getPasswordResult()
    {
        return isPasswordPass;
    }

    public boolean getNicknameResult(){
        return isNicknamePass;
    }

    public void setText(String text)
    {
        // Setting text runs the watcher, so flags, icon and counter update as if the text had been
        // typed.
        editText.setText(text);
    }

    public void setError(CharSequence text){
        editText.setError(text);
    }

    @Override
    public void onClick(View v) {
        // Clearing the text fires the watcher, which hides the icon because the content is now
        // empty.
        editText.setText("");
    }
    /**
     * Called with true after every text change; the argument carries no validation result.
     */
    public interface TextChangedProxy{
        public void onTextInput(boolean s);
    }

    /**
     * Extra watchers are registered after the built-in one that updates the pass flags.
     */
    public void addTextChange(TextWatcher textWatcher){
        editText.addTextChangedListener(textWatcher);
    }

    public EditText getEditText()
    {
        return editText;
    }

}
