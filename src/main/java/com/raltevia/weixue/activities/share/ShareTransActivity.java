/*
 * Repost screen: the user adds text to an existing share, picks who can see it and whether to also
 * comment, then publishes through ShareService.transShare. The target share comes from the
 * ApplicationInfo cache by tag and position, or else from the "share" extra. When the target is
 * itself a repost, the editor is prefilled with an author tag plus its text, which TransTextUtil
 * tracks. The key listener, the text watcher and cursorChange feed it deletions at the tag, length
 * shifts and cursor moves, and hide the keyboard when the cursor sits inside the tag. An emoji
 * panel slides in and out and inserts at the cursor; after publishing, a reload event goes to
 * ShareFragment's observable and the screen closes.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.StringInject;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.definedview.ListenCursorEditText;
import com.raltevia.weixue.definedview.share.ShareTransLayout;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.entity.model.ExpressionView;
import com.raltevia.weixue.fragment.ShareFragment;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.share.ShareService;
import com.raltevia.weixue.utils.BitmapUtil2;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.TransTextUtil;

import java.util.ArrayList;
import java.util.List;

@InjectedActivity
@ContentLayout(value = R.layout.share_trans_layout_activity)
public class ShareTransActivity extends BaseActivity implements ListenCursorEditText.CursorListener,
                                                                        ExpressionView.OnSelectExpression {

    @ViewInject(value = R.id.share_trans_layout)
    private ShareTransLayout transLayout;

    @ViewInject(value = R.id.share_trans_comment)
    private CheckBox shareCommentCB;

    private ArrayAdapter<String> canseeAdapter;
    private Spinner canseeSpinner;

    @ViewInject(value = R.id.create_km_firstPage_select)
    private ImageView first_select;//表情图片1的选中光标
    @ViewInject(value = R.id.create_km_secondPage_select)
    private ImageView second_select;//表情图片2的选中光标
    @ViewInject(value = R.id.create_km_threePage_select)
    private ImageView three_select;//表情图片3的选中光标

    @ViewInject(value = R.id.create_km_bq_ll)
    private LinearLayout bq_ll;//表情布局

    @ViewInject(value = R.id.bp_tag)
    private ImageButton bq_tag;//标识是否显示表情栏
    @ViewInject(value = R.id.create_km_viewpager)
    private ViewPager bq_viewpg;//显示表情的viewpager

    /**
     * Share being reposted; it stays null only if neither the cache nor the intent supplied one.
     */
    private Share targetShare;

    private Animation pushInDown, pushOutDown;//用于显示和隐藏表情栏的动画
    private boolean insert_bq;//表示第一次插入表情  当插入表情后没有移动光标 也会触发etaftertextchanged 所以没有这个会删除选中位置的文字 相当于没有插入
    /**
     * Cursor position before the last edit, or the position last reported by cursorChange; used to
     * find and shift tags.
     */
    protected int beforeSelect;
    protected boolean isshowbq;//是否显示表情
    /**
     * Length change of the last edit, new minus old: typing one character gives 1, deleting two
     * gives -2.
     */
    protected int offer;

    /**
     * Text before the last edit. It is set in beforeTextChanged, which runs before onTextChanged
     * reads it.
     */
    protected String beforesStr;

    private BitmapUtil2 mBitMapUtilPublic;

    @ViewInject(value = R.id.share_trans_edit_content_et)
    private ListenCursorEditText shareContentET;

    private ShareService mShareService;


    @StringInject(value = R.string.share_tran_comment_prompt)
    private String commentPromptStr;

    private TransTextUtil tranUtil;

    private int position;
    private String tagType;
    /**
     * Intent extra key for a share passed in directly.
     */
    public static String PUT_SHARE = "share";

    /**
     * Starts at A, which matches the spinner's first entry, and is sent with the publish request.
     */
    private String scope = "A";//分享范围
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        ShareFragment.observable.register(this);
        mShareService = new ShareService(this);
        mBitMapUtilPublic= new BitmapUtil2();
        // A position of -1 skips the cache lookup, so the share then comes from the extra.
        position = getIntent().getIntExtra("position",-1);
        tagType = getIntent().getStringExtra("tag");
        if (position != -1)
        {
            if(ApplicationInfo.getInstance().getData(tagType,position) != null)
            {
                // A cached item of another type is ignored, and the extra is used instead.
                if(ApplicationInfo.getInstance().getData(tagType,position) instanceof Share)
                {
                    targetShare = (Share) ApplicationInfo.getInstance().getData(tagType,position);
                }
            }
        }

        if(targetShare == null)
        {
            targetShare = (Share) getIntent().getSerializableExtra(PUT_SHARE);
        }

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        bq_tag.setOnClickListener(new View.OnClickListener() {//设置监听来显示和隐藏表情

            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                toggle();
            }
        });

        pushInDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isshowbq = true;
                bq_ll.setVisibility(View.VISIBLE);
            }
        });
        pushOutDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isshowbq = false;
                bq_ll.setVisibility(View.GONE);
            }
        });

        shareContentET.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Remembers whether the last key was delete; returning false leaves the key to the
                // EditText.
                isDel = keyCode == KeyEvent.KEYCODE_DEL;
                return false;
            }
        });
        shareContentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Example: 10 characters before and 8 after gives offer -2.
                offer = s.length() - beforesStr.length();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforesStr = s.toString();
                beforeSelect = shareContentET.getSelectionStart();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Looks up a tag at the pre-edit cursor; -1 means there is none.
                int tagIndex = tranUtil.findTagIndex(beforeSelect);

                // When a delete key shrank the text where a tag sits, that tag is passed to
                // deleteTag, unless the change came from an emoji insert.
                if (isDel && tagIndex != -1 && offer < 0 && !insert_bq) {
                    tranUtil.deleteTag(tagIndex);
                }

                // Tag positions are only shifted once a prefilled tag exists (startListen), and
                // only when the length changed.
                if (startListen && offer != 0) {
                    tranUtil.shiftTags(beforeSelect, offer);
                }
                // Cleared after each edit so that only the single change caused by select() is
                // exempt.
                insert_bq = false;
            }
        });


        // The spinner is looked up by id, and its choices come from the choose_cansee_array
        // resource.
        canseeSpinner = (Spinner)findViewById(R.id.cansee_spinner);
        canseeAdapter = new ArrayAdapter<String>(this, R.layout.cansee_textview, this.getResources().getStringArray(R.array.choose_cansee_array));
        canseeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        canseeSpinner.setAdapter(canseeAdapter);
        canseeSpinner.setOnItemSelectedListener(new SpinnerXMLSelectedListener());
        canseeSpinner.setVisibility(View.VISIBLE);
    }

    /**
     * isshowbq only changes when an animation ends, so a tap during an animation still sees the
     * old state and starts the same animation again.
     */
    private void toggle() {
        if (!isshowbq) {
            bq_ll.startAnimation(pushInDown);
        } else {
            bq_ll.startAnimation(pushOutDown);
        }
    }

    private InputMethodManager imm;//输入法工具类
    private boolean isDel;

    private void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        pushInDown = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
        pushOutDown = AnimationUtils.loadAnimation(this, R.anim.push_down_out);

        ExpressionView view = new ExpressionView(this);

        List<ImageView> list = new ArrayList<>();
        list.add(first_select);
        list.add(second_select);
        list.add(three_select);
        // The three page indicators are handed over with the pager; emoji picks come back to this
        // activity through select().
        view.setViewPager(bq_viewpg, list, this);

        shareContentET.setCursorListener(this);
        // Wraps the editor; every tag lookup, deletion, shift and text conversion goes through it.
        tranUtil = new TransTextUtil(this, shareContentET);

        TitleBarUtils.setStatusBarTransparent(this, true);
        TitleBarUtils.setTitle(this, "转发");
        TitleBarUtils.setRightButton("发表", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // also_comment is sent as the string 1 or 0.
                if (shareCommentCB.isChecked())
                {
                    targetShare.setAlso_comment("1");
                }
                else
                {
                    targetShare.setAlso_comment("0");
                }

                // The editor text is converted by tranUtil before sending, and blank text is
                // replaced by the default 转发.
                String temp = tranUtil.convertText(shareContentET.getText().toString());
                temp = StringUtils.isEmpty(temp) ? "转发":temp;
                mShareService.transShare(ShareTransActivity.this, targetShare, temp, new AbsService.ServiceCallback() {
                    @Override
                    public void callback(Object... obj) {
                        // Posts the reload key so listeners on ShareFragment's observable refresh
                        // the share list, then leaves.
                        ShareFragment.observable.post(EventKeys.key("ACTION_RELOAD_SHARE_LIST"));
                        onBackLa();
                    }

                },scope);
            }
        });
    }

    private void initData() {
        if (targetShare != null) {
            // The checkbox label is the injected prompt formatted with the original author's name.
            shareCommentCB.setText(String.format(commentPromptStr,targetShare.getCreate_user().getName()));
            transLayout.setBitmapUtil(mBitMapUtilPublic);
            transLayout.setUserNameVisiable(View.GONE);
            content = "";
            if (targetShare.getSrc() != null) {
                transLayout.setTransShare(targetShare.getSrc());//前一个分享

                // For author name A with user id 7 and content hi, the text becomes [@A:||7]hi.
                String text = "["+"@" + targetShare.getCreate_user().getName() + ":" + "||" + targetShare.getCreate_user().getUser_id()+ "]" ;

                text += targetShare.getContent();
                tranUtil.setTransText(text);
                // Turns on tag shifting in the text watcher, and only for this prefilled case.
                startListen = true;
            } else {
                // A first-hand share is shown as it is, and the editor starts empty.
                transLayout.setTransShare(targetShare);
                shareContentET.setText(content);
                transLayout.setTransShare(targetShare);
            }
            shareContentET.setSelection(0);
        }
    }
    /**
     * Unregisters from the observable registered in init and releases the bitmap helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareFragment.observable.unregister(this);
        mBitMapUtilPublic.recycle();
        mBitMapUtilPublic = null;
    }

    @Override
    public void select(SpannableString s) {
        // Set before the insert because the insert runs the text watcher at once, and the watcher
        // must not treat it as a tag deletion.
        insert_bq = true;
        int index = shareContentET.getSelectionStart();
        Editable editable = shareContentET.getText();
        editable.insert(index, s);
    }


    private String content;
    private boolean startListen;//是否开启转发 //第一次分享文字 不用开始监听，当含有转发距离的时候开启
    @Override
    public boolean cursorChange(int beforeSelect) {
        this.beforeSelect = beforeSelect;

        if (isshowbq) {
            toggle();
        }

        tranUtil.refreshCursor(beforeSelect);

        //屏蔽移动光标
        if (tranUtil.isInTag()) {
            imm.hideSoftInputFromWindow(shareContentET.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        } else {
            shareContentET.setCursorVisible(true);
            return false;
        }
    }

    class SpinnerXMLSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            // Positions 0, 1 and 2 map to scopes A, F and M; any other position keeps the current
            // scope.
            switch (position)
            {
                case 0:
                    ShareTransActivity.this.scope = "A";
                    break;

                case 1:
                    ShareTransActivity.this.scope = "F";
                    break;


                case 2:
                    ShareTransActivity.this.scope = "M";
                    break;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Clickable text span that opens the personal home page with user_id as an extra.
     */
    public class MyUrlSpan extends ClickableSpan {
        private int user_id;

        /**
         * Leaves user_id at 0.
         */
        public MyUrlSpan() {
            super();
        }

        public MyUrlSpan(int user_id) //构造函数
        {
            super();
            this.user_id = user_id;
        }

        @Override
        public void onClick(View widget) {//这里定义操作
            Intent intent = new Intent();
            intent.setClass(ShareTransActivity.this, PersonalHomePageActivity.class);
            intent.putExtra("user_id", user_id);
            ShareTransActivity.this.startActivity(intent);//这里跳转
        }

        @Override
        public void updateDrawState(TextPaint ds) { // 改变文本的样式
            ds.setColor(Color.RED);       //设置文本颜色
            ds.setUnderlineText(false);   //去掉下划线
            super.updateDrawState(ds);
        }
    }
}
