/*
 * Declares two calls for a share row's content: one creates the content view for a parent and
 * share, the other updates an existing view.
 */
package com.raltevia.weixue.definedview.newshare;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.entity.Share;

public interface ShareContentCallback
{
	View createContentView(@NonNull ViewGroup parent, @NonNull Share share);

	void onContentChanged(@NonNull View contentView, @NonNull Share share);
}
