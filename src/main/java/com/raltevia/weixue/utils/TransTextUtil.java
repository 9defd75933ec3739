/*
 * Lets an EditText show forwarded-user tags in the short form @name: while it keeps, for each tag,
 * its span in the shown text and its raw [@name:||id] form. setTransText fills the box and the tag
 * list in text order, and convertText walks the list in that order to rebuild the raw text.
 * shiftTags keeps the spans in step with edits, findTagIndex and deleteTag remove a whole tag on
 * backspace, and refreshCursor and isInTag report whether the cursor sits inside a tag. The flags
 * mDeleting and mShifted pass state from deleteTag to shiftTags.
 */
package com.raltevia.weixue.utils;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 转发内容里的“转发人”标记：原文中写作 [@名字:||用户编号]，输入框里只显示 @名字:。
 * 记住各标记在输入框里的位置，光标不能落进标记，删到标记时整段删掉，发送时换回原文写法
 */
public class TransTextUtil {

    private static final Pattern TAG = Pattern.compile("\\[@([^:\\]]*):\\|\\|([^\\]]*)\\]");

    /** 一个标记：输入框里的起止位置（含起不含止）和原文写法 */
    private static class Tag {
        int start;
        int end;
        final String raw;

        Tag(int start, int end, String raw) {
            this.start = start;
            this.end = end;
            this.raw = raw;
        }
    }

    private final EditText mEditText;
    private final List<Tag> mTags = new ArrayList<Tag>();
    private boolean mInTag;
    private boolean mDeleting; // deleteTag 正在换文字
    private boolean mShifted; // deleteTag 已移好其后的标记，这次退格的 shiftTags 不再移动

    public TransTextUtil(Context context, EditText editText) {
        mEditText = editText;
    }

    /** 把原文放进输入框：标记显示为 @名字: */
    public void setTransText(String text) {
        mTags.clear();
        StringBuilder shown = new StringBuilder();
        Matcher m = TAG.matcher(text);
        int last = 0;
        while (m.find()) {
            shown.append(text, last, m.start());
            String display = "@" + m.group(1) + ":";
            // Spans are kept in shown-text positions: for "hi [@abc:||7]!" the tag gets start 3
            // and end 8, because "@abc:" is 5 characters, and the shown text is "hi @abc:!".
            mTags.add(new Tag(shown.length(), shown.length() + display.length(), m.group()));
            shown.append(display);
            last = m.end();
        }
        shown.append(text.substring(last));
        mEditText.setText(shown.toString());
        mEditText.setSelection(0);
    }

    /** 输入框里的文字换回原文写法 */
    public String convertText(String shown) {
        StringBuilder raw = new StringBuilder();
        int last = 0;
        for (Tag tag : mTags) {
            // A tag that overlaps the previous one or runs past the current text is skipped, and
            // its shown characters are copied as they are.
            if (tag.start < last || tag.end > shown.length()) {
                continue;
            }
            raw.append(shown, last, tag.start).append(tag.raw);
            last = tag.end;
        }
        raw.append(shown.substring(last));
        return raw.toString();
    }

    /** 光标位置 cursor 所在（在标记之内或紧贴其后）的标记序号，没有时为 -1 */
    public int findTagIndex(int cursor) {
        for (int i = 0; i < mTags.size(); i++) {
            Tag tag = mTags.get(i);
            // The start is exclusive and the end inclusive, so a cursor right after the ':' finds
            // the tag and a cursor right before the '@' does not.
            if (cursor > tag.start && cursor <= tag.end) {
                return i;
            }
        }
        return -1;
    }

    /** 退格删到第 index 个标记时删掉它剩下的部分，其后的标记移过退格那一字和这部分 */
    public void deleteTag(int index) {
        // The remaining tag text is taken as tag.start up to tag.end - 1, one character shorter
        // than the recorded span, and both ends are clamped to the text length. For a tag at 3..8
        // this removes 4 characters, and later tags move back 4 + 1 = 5.
        Tag tag = mTags.remove(index);
        String text = mEditText.getText().toString();
        int end = Math.min(tag.end - 1, text.length());
        int start = Math.min(tag.start, end);
        int removed = end - start;
        // While mDeleting is set, shiftTags returns without moving anything. mShifted then makes
        // the next shiftTags call a no-op as well, because the loop below has already moved the
        // later tags.
        mDeleting = true;
        mEditText.setText(text.substring(0, start) + text.substring(end));
        mDeleting = false;
        mShifted = true;
        mEditText.setSelection(start);
        for (Tag t : mTags) {
            if (t.start >= tag.end) {
                t.start -= removed + 1;
                t.end -= removed + 1;
            }
        }
    }

    /** 在 from 处增删了 offset 个字后，其后的标记跟着移动 */
    public void shiftTags(int from, int offset) {
        // Either flag makes the call return and clears mShifted, so one deleteTag suppresses the
        // shifts reported during its setText plus exactly one later call.
        if (mDeleting || mShifted) {
            mShifted = false;
            return;
        }
        for (Tag tag : mTags) {
            // Tags that start at or after from move by offset, which is negative for deletions; a
            // tag that starts before from keeps its span even if the edit falls inside it.
            if (tag.start >= from) {
                tag.start += offset;
                tag.end += offset;
            }
        }
    }

    /** 记下光标是否落在标记之内 */
    public void refreshCursor(int cursor) {
        mInTag = false;
        for (Tag tag : mTags) {
            // Both ends are exclusive here, unlike findTagIndex, so a cursor just after the ':'
            // does not count as inside the tag.
            if (cursor > tag.start && cursor < tag.end) {
                mInTag = true;
                break;
            }
        }
    }

    public boolean isInTag() {
        return mInTag;
    }
}
