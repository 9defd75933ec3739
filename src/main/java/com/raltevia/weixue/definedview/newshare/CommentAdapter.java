/*
 * Renders a share's comments as list rows in one of two modes. Compact mode caps the list at five
 * rows and puts the commenter's clickable name inline with the text. Detail mode shows every
 * comment with its avatar, name and time. getContent builds the comment body and adds a clickable
 * reply target when the comment answers another user, and getContentWithName puts the commenter's
 * name in front of that body. Each clickable name opens the personal home page for the parsed
 * numeric user id.
 */
package com.raltevia.weixue.definedview.newshare;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Comment;
import com.raltevia.weixue.utils.SpanUtils;

public class CommentAdapter extends BaseListAdapter<Comment, CommentAdapter.CommentHolder>
{

	@Override
	protected CommentHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return new CommentHolder(inflateView(R.layout.share_comment_item_layout,
				parent));
	}

	/**
	 * False by default, so a new adapter starts in compact mode.
	 */
	private boolean mDetailMode;

	public void setDetailMode(boolean detailMode)
	{
		// Refreshes only when the value actually changes, so repeated calls with the same value
		// cost nothing.
		if (detailMode != mDetailMode)
		{
			mDetailMode = detailMode;
			notifyDataSetChanged();
		}
	}

	private static final int MAX_COUNT = 5;

	@Override
	public int getCount()
	{
		int count = super.getCount();
		// In compact mode a list of 8 comments reports 5 rows, so only the first five are bound;
		// detail mode reports all 8.
		if (!mDetailMode && count > MAX_COUNT)
		{
			return MAX_COUNT;
		}
		return count;
	}

	/**
	 * Read on first bind and cached. 0 also means "not loaded yet", so if the resource color
	 * itself is 0 it is looked up again on every bind.
	 */
	private int mNameColor;

	@Override
	protected void onBindViewHolder(CommentHolder holder, int position)
	{
		final Comment comment = getItem(position);

		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Integer.parseInt throws NumberFormatException when the user id is not numeric.
				PersonalHomePageActivity.gotoPersonalHomeActivity(view.getContext(), Integer.parseInt(comment.getUser_id()));
			}
		};

		if (mNameColor == 0)
		{
			mNameColor = holder.getView().getResources().getColor(R.color.user_name_bg);
		}

		// Lets the ClickableSpan names inside the text react to taps; without it the spans are
		// drawn but cannot be clicked.
		holder.text.setMovementMethod(LinkMovementMethod.getInstance());

		if (mDetailMode)
		{
			// Rows are recycled across both modes, so visibility is set on every bind rather than
			// once.
			setHolderVisibility(holder, View.VISIBLE);

			holder.userName.setText(comment.getName());
			holder.time.setText(comment.getTime());

			ImageLoader2.displayImage(comment.getPhoto(), holder.avatar, R.drawable.noface_80);

			holder.avatar.setOnClickListener(listener);

			holder.userName.setOnClickListener(listener);

			// The name already has its own view here, so the text holds only the body and any
			// reply target.
			holder.text.setText(getContent(comment, mNameColor));
		}
		else
		{
			// The avatar, name and time views are hidden, and the commenter's clickable name goes
			// into the text instead.
			setHolderVisibility(holder, View.GONE);
			holder.text.setText(getContentWithName(comment, mNameColor));
		}
	}

	private void setHolderVisibility(CommentHolder holder, int visibility)
	{
		holder.avatar.setVisibility(visibility);
		holder.userName.setVisibility(visibility);
		holder.time.setVisibility(visibility);
	}

	private CharSequence getContentWithName(Comment comment, int color)
	{

		final String name = comment.getName();
		final String id = comment.getUser_id();
		CharSequence content = getContent(comment, color);
		// Without both a name and an id there is nothing to link, so the body is returned with no
		// name in front.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id))
		{
			return content;
		}
		else
		{
			CharSequence nameSp = SpanUtils.makeClickable(name, color, 0, name.length(), new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					PersonalHomePageActivity.gotoPersonalHomeActivity(view.getContext(), Integer.parseInt(id));

				}
			});
			String splitRes;
			// A reply body already carries clickable spans and its own colon after the target, so
			// no separator is added. A reply gives name + "" + prefix + target + ":" + text, while
			// a plain comment gives name + ":" + text.
			if (content instanceof Spannable)
			{
				ClickableSpan[] links = ((Spannable) content).getSpans(0, content.length(), ClickableSpan.class);
				if (links.length > 0)
				{
					splitRes = "";
				}
				else
				{
					splitRes = ":";
				}
			}
			else
			{
				splitRes = ":";
			}
			return TextUtils.concat(nameSp, splitRes,
					content);
		}
	}

	private CharSequence getContent(Comment comment, int color)
	{
		final String targetUserId = comment.getSrc_user_id();
		final String src_user_name = comment.getSrc_user_name();

		// With no target id or no target name the comment is not treated as a reply, and its text
		// is returned as is.
		if (TextUtils.isEmpty(targetUserId) || TextUtils.isEmpty(src_user_name))
		{
			return comment.getText();
		}

		// The span offsets start at 2 because the prefix literal is two characters long; for a
		// 3-character target name the clickable range is [2, 5).
		CharSequence name = TextUtils.concat("回复", src_user_name, ":", comment.getText());
		name = SpanUtils.makeClickable(name, color, 2, 2 + src_user_name.length(), new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				PersonalHomePageActivity.gotoPersonalHomeActivity(view.getContext(), Integer.parseInt(targetUserId));

			}
		});

		return name;
	}

	/**
	 * Holds the four child views, found by id once for each inflated row.
	 */
	static class CommentHolder extends BaseViewHolder
	{
		final ImageView avatar;
		final TextView userName;
		final TextView time;
		final TextView text;

		public CommentHolder(View itemView)
		{
			super(itemView);
			avatar = (ImageView) itemView.findViewById(R.id.avatar);
			userName = (TextView) itemView.findViewById(R.id.user_name);
			time = (TextView) itemView.findViewById(R.id.time);
			text = (TextView) itemView.findViewById(R.id.text);
		}
	}
}
