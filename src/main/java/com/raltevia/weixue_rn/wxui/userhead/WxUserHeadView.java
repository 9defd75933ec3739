/*
 * Shows a user's avatar or, when there is no image, a two-character name badge in a text view over
 * it. Both views come from one inflated layout. Each model overload of show decides whether the
 * badge is visible and which avatar address to use, then passes the address to show(String) and so
 * to the image view. Some overloads write a default avatar back into the model they receive, which
 * changes the caller's object.
 */
package com.raltevia.weixue_rn.wxui.userhead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.common.base.Pub;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpTeacher;
import com.raltevia.weixue_rn.model.httpmodel.TeacherModel;
import com.raltevia.weixue_rn.model.im.ImUser;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WxUserHeadView extends FrameLayout {
    public WxImageView iv;
    public TextView tv;

    public WxUserHeadView(@NonNull Context context) {
        super(context);
        init();
    }

    public WxUserHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WxUserHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the width spec as the height spec as well, so the height follows the width and
        // the head stays square whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void init() {
        // Inflation has to come before the lookups, because both ids live in the inflated layout.
        View.inflate(getContext(), R.layout.wx_user_head_view, this);
        iv = UIUtil.dom(this, R.id.wx_user_head_view_image);
        tv = UIUtil.dom(this, R.id.wx_user_head_view_tv);
    }

    public WxImageView getIv() {
        return iv;
    }

    @Deprecated
    public void show(String url) {
        // Every overload except the File one ends here, so this is the single point where an
        // address reaches the image view.
        iv.show(url);
    }

    public void show(HttpContacts httpContacts) {
        // With no avatar but a name, the badge shows the shortened name and the empty address is
        // still passed on. With neither, a default address is stored into the contact and shown.
        if (Pub.isStringEmpty(httpContacts.getAvatar())) {
            if (Pub.isStringExists(httpContacts.getFullname())) {
                tv.setVisibility(VISIBLE);
                tv.setText(getShortString(httpContacts.getFullname()));
            } else {
                tv.setVisibility(GONE);
                //添加默认头像
                httpContacts.setAvatar("http://res.app.example/img/a2b1e3aa1131798dc4c18296ed450e8e.png");
            }
        } else {
            tv.setVisibility(GONE);
        }
        show(httpContacts.getAvatar());
    }

    public void show(HttpTeacher httpTeacher) {
        // Teachers never get a name badge. An empty avatar is replaced in the model by a relative
        // default image path.
        if (Pub.isStringEmpty(httpTeacher.getAvatar())) {
            tv.setVisibility(GONE);
            //添加默认头像
            httpTeacher.setAvatar("/img/20210927vjae81qnfijwenmoxb702hxhiaaj6tn2.jpg");
        } else {
            tv.setVisibility(GONE);
        }
        show(httpTeacher.getAvatar());
    }

    public void show(TeacherModel teacherModel) {
        if (Pub.isStringEmpty(teacherModel.getAvatar())) {
            if (Pub.isStringExists(teacherModel.getFullname())) {
                tv.setVisibility(VISIBLE);
                tv.setText(getShortString(teacherModel.getFullname()));
            } else {
                tv.setVisibility(GONE);
                //添加默认头像
                teacherModel.setAvatar("http://res.app.example/img/a2b1e3aa1131798dc4c18296ed450e8e.png");
            }
        } else {
            tv.setVisibility(GONE);
        }
        show(teacherModel.getAvatar());
    }

    public void show(String name, String imgUrl) {
        // The badge is shown whenever the address is empty, even when the name is empty too;
        // getShortString then yields empty text.
        if (Pub.isStringEmpty(imgUrl)) {
            tv.setVisibility(VISIBLE);
            tv.setText(getShortString(name));
        } else {
            tv.setVisibility(GONE);
        }
        show(imgUrl);
    }

    public void show(File file) {
        tv.setVisibility(GONE);
        iv.show(file);
    }

    /**
     * Keeps two characters: the last two when the name contains a CJK ideograph, otherwise the
     * first two. For example, "Alice" gives "Al" and a three-character Chinese name gives its
     * final two characters. Names shorter than two characters are returned whole.
     */
    public String getShortString(String name) {
        if (Pub.isStringEmpty(name)) {
            return "";
        } else {
            if (isContainChinese(name)) {
                return name.length() >= 2 ? name.substring(name.length() - 2, name.length()) : name;
            } else {
                return name.length() >= 2 ? name.substring(0, 2) : name;
            }
        }
    }

    public boolean isContainChinese(String str) {
        // Matches any character in the CJK unified ideograph range U+4E00 to U+9FA5, and one match
        // anywhere is enough. The pattern is compiled again on every call.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    public void show(ImUser user) {
        if (user == null) {
            show("", "");
        } else {
            show(user.getNickname(), user.getAvatar());
        }
    }
}
