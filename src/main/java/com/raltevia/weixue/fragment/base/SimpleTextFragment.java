/*
 * Shows a single piece of text in a TextView that scrolls itself. create builds the fragment with
 * the text in its arguments, and createArguments builds the same Bundle for callers that create
 * the fragment another way. onAttach reads the text back, and onCreateView puts it on the inflated
 * view.
 */
package com.raltevia.weixue.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;

public class SimpleTextFragment extends BaseFragment {
    /**
     * Key used by both builders and by onAttach. putCharSequence keeps any spans the text carries.
     */
    static final String ARGS_TEXT = "text";
    private CharSequence mText;

    public static SimpleTextFragment create(CharSequence text) {
        SimpleTextFragment fragment = new SimpleTextFragment();
        Bundle args = new Bundle();
        args.putCharSequence(ARGS_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArguments(CharSequence text) {
        Bundle args = new Bundle();
        args.putCharSequence(ARGS_TEXT, text);
        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mText = getArguments().getCharSequence(ARGS_TEXT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = (TextView) inflater.inflate(R.layout.simple_text_fragment, container, false);
        // ScrollingMovementMethod lets the TextView scroll its own content without a surrounding
        // ScrollView.
        text.setMovementMethod(new ScrollingMovementMethod());
        text.setText(mText);
        return text;
    }
}
