/*
 * Edits a document as an ordered column of text paragraphs and image blocks inside allLayout,
 * starting with one empty paragraph. A focus listener keeps lastFocusEdit on the paragraph focused
 * last, and insertImage splits that paragraph at its cursor around the new image. Backspace at the
 * start of a paragraph removes an image above it or merges it into the paragraph above. Removing
 * an image merges the paragraphs that become neighbours. buildOutEditData walks the children in
 * order and turns each into an EditData.
 */
package com.raltevia.weixue_rn.wxui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.raltevia.weixue_rn.common.GlideHelps;
import com.raltevia.weixue_rn.databinding.ViewEditImageviewBinding;
import com.raltevia.weixue_rn.databinding.ViewRichEdittextBinding;
import com.raltevia.weixue_rn.model.common.Picture;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排编辑器：文字段和图片依次排列，插图时在光标处把文字拆成两段
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    /**
     * Target paragraph for insertImage; set by focus, by each added paragraph and by merges, and
     * null after clearAllLayout.
     */
    private EditText lastFocusEdit;
    private OnRtImageDeleteListener onRtImageDeleteListener;

    private final OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                EditText edit = (EditText) v;
                // Fires when the selection starts at 0, including a selected range that begins
                // there.
                if (edit.getSelectionStart() == 0) {
                    onBackspaceAtStart(edit);
                }
            }
            // Returning false lets the EditText still process the delete key itself.
            return false;
        }
    };

    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        this.onRtImageDeleteListener = listener;
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
        // Also removes the initial empty paragraph, so the next insertImage appends an image and a
        // blank paragraph.
        lastFocusEdit = null;
    }

    public int getLastIndex() {
        // The child count, which is the index that appends at the end.
        return allLayout.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        DeletableEditText edit = ViewRichEdittextBinding.inflate(LayoutInflater.from(getContext()), allLayout, false).getRoot();
        edit.setText(text);
        edit.setOnKeyListener(keyListener);
        edit.setOnFocusChangeListener(focusListener);
        // Indexes past the end are clamped so the paragraph is appended.
        allLayout.addView(edit, Math.min(index, allLayout.getChildCount()));
        // The new paragraph becomes the insertion target even though it is not focused.
        lastFocusEdit = edit;
    }

    public void addImageViewAtIndex(boolean isNetImage, int index, final String imagePath) {
        final ViewEditImageviewBinding binding = ViewEditImageviewBinding.inflate(LayoutInflater.from(getContext()), allLayout, false);
        DataImageView imageView = binding.editImageView;
        imageView.setAbsolutePath(imagePath);
        imageView.setNetImage(isNetImage);
        if (isNetImage) {
            // Network paths go through GlideHelps.initImageUrl; local ones load as a File.
            Glide.with(getContext()).load(GlideHelps.initImageUrl(imagePath)).into(imageView);
        } else {
            Glide.with(getContext()).load(new File(imagePath)).into(imageView);
        }
        binding.imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(binding.getRoot(), imagePath);
            }
        });
        // Unlike adding a paragraph, adding an image leaves lastFocusEdit unchanged.
        allLayout.addView(binding.getRoot(), Math.min(index, allLayout.getChildCount()));
    }

    /**
     * 在光标处插图：光标后面的文字放到图片下面新的一段
     */
    public void insertImage(boolean isNetImage, String imagePath, int width) {
        if (lastFocusEdit == null) {
            addImageViewAtIndex(isNetImage, getLastIndex(), imagePath);
            addEditTextAtIndex(getLastIndex(), "");
            return;
        }
        String text = lastFocusEdit.getText().toString();
        // Clamps the cursor to the text, so a selection start of -1 splits at 0.
        int cursor = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), text.length()));
        String before = text.substring(0, cursor);
        String after = text.substring(cursor);
        int index = allLayout.indexOfChild(lastFocusEdit);
        lastFocusEdit.setText(before);
        addImageViewAtIndex(isNetImage, index + 1, imagePath);
        // Text "abcdef" with the cursor at 2 in child 0 becomes "ab" at 0, the image at 1 and
        // "cdef" at 2.
        addEditTextAtIndex(index + 2, after);
        // addEditTextAtIndex has reassigned lastFocusEdit to the new "cdef" paragraph, so focus
        // moves below the image.
        lastFocusEdit.requestFocus();
    }

    public List<EditData> buildOutEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.isText = true;
                data.inputStr = ((EditText) child).getText().toString();
            } else {
                // Any child that is not an EditText is treated as an image block inflated from
                // ViewEditImageviewBinding.
                DataImageView imageView = ViewEditImageviewBinding.bind(child).editImageView;
                data.isText = false;
                data.imagePath = imageView.getAbsolutePath();
                data.isNetImage = imageView.isNetImage();
            }
            // picture is left null by this method.
            list.add(data);
        }
        return list;
    }

    private void removeImage(View imageLayout, String imagePath) {
        int index = allLayout.indexOfChild(imageLayout);
        allLayout.removeView(imageLayout);
        // The index is taken before removal, so the paragraphs that were above and below the image
        // now sit at index-1 and index; at index 0, getChildAt(-1) gives null and nothing merges.
        mergeEditTexts(index - 1, index);
        if (onRtImageDeleteListener != null) {
            onRtImageDeleteListener.onRtImageDelete(imagePath);
        }
    }

    /**
     * 段首按删除键：前面是图片就删图片，前面是文字就合并成一段
     */
    private void onBackspaceAtStart(EditText edit) {
        int index = allLayout.indexOfChild(edit);
        // The first child has nothing above it to merge with or delete.
        if (index <= 0) {
            return;
        }
        View previous = allLayout.getChildAt(index - 1);
        if (previous instanceof EditText) {
            mergeEditTexts(index - 1, index);
        } else {
            // removeImage then merges the paragraph above the image with this one.
            removeImage(previous, ViewEditImageviewBinding.bind(previous).editImageView.getAbsolutePath());
        }
    }

    private void mergeEditTexts(int firstIndex, int secondIndex) {
        View first = allLayout.getChildAt(firstIndex);
        View second = allLayout.getChildAt(secondIndex);
        // Merges only when both children are paragraphs; otherwise the layout is left as is.
        if (first instanceof EditText && second instanceof EditText) {
            EditText firstEdit = (EditText) first;
            String firstText = firstEdit.getText().toString();
            // Concatenates plain strings, so styling on either paragraph is not carried over.
            firstEdit.setText(firstText + ((EditText) second).getText());
            allLayout.removeView(second);
            firstEdit.requestFocus();
            // "ab" merged with "cd" gives "abcd" with the cursor at 2, where the second part
            // begins.
            firstEdit.setSelection(firstText.length());
            lastFocusEdit = firstEdit;
        }
    }

    /**
     * 一段内容：文字（isText）或图片（imagePath，网络图 isNetImage）
     */
    public static class EditData implements Serializable {
        public String inputStr;
        public String imagePath;
        public boolean isText;
        public boolean isNetImage;
        public Picture picture;

        public void setNetImage(boolean netImage) {
            isNetImage = netImage;
        }

        public Picture getPicture() {
            return picture;
        }

        public void setPicture(Picture picture) {
            this.picture = picture;
        }
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }
}
