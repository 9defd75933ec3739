/*
 * Feeds Share items into a list, giving each row a ShareItemLayout. The row's presenter and
 * content callback are chosen once, when the row is created, from the share's type; binding later
 * only passes in a new Share. The adapter also hands its own data list to presenters through
 * produce. A local broadcast receiver, registered in the constructor, listens for the delete
 * action and removes the matching share from that list.
 */
package com.raltevia.weixue.definedview.newshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.activities.WXApplication;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Producer;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewShareAdapter extends BaseListAdapter<Share, BaseListAdapter.ItemViewHolder<ShareItemLayout>> implements Producer<List<Share>>
{

	private int mPadding;

	/**
	 * This flag, the enterprise id and the profile flag are read only in onCreateViewHolder. Set
	 * them before rows are created, because existing rows keep the values they were built with.
	 */
	private boolean mShowAllPhoto;

	public void setShowAllPhoto(boolean showAllPhoto)
	{
		mShowAllPhoto = showAllPhoto;
	}

	private String mEntId;

	public void setEnterpriseId(String entId)
	{
		mEntId = entId;
	}

	private boolean mDisallowGoToProfilePage;

	public void disallowGoToProfilePage(boolean disallowGoToProfilePage)
	{
		mDisallowGoToProfilePage = disallowGoToProfilePage;
	}

	@Override
	protected ItemViewHolder<ShareItemLayout> onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Context context = parent.getContext();
		final ShareItemLayout itemLayout = new ShareItemLayout(context);
		itemLayout.setId(R.id.share_item_layout);
		itemLayout.setBackgroundResource(R.drawable.near_lesson_list_selector);

		// Computed once as 8 dp in pixels; at density 2.0 this gives 16 px of bottom padding.
		if (mPadding == 0)
		{
			mPadding = (int) (parent.getResources().getDisplayMetrics().density * 8);
		}

		itemLayout.setPadding(0, 0, 0, mPadding);
		Share share = getItem(viewType);
		// The presenter gets the source's type for a retweet, so a retweeted voice share gets the
		// voice presenter. The content callback below gets the full retweet type.
		CommonSharePresenter p = ShareConstants.createPresenter(
				ShareConstants.getRetweetShareType(share),
				mEntId,
				mShowAllPhoto,
				context,
				itemLayout,
				this);

		itemLayout.setDisableShowUser(mDisallowGoToProfilePage);
		itemLayout.setCommonSharePresenter(p);

		itemLayout.setContentViewCallback(
				share, ShareConstants.createCallback(getItemViewType(viewType), p));
		return new ItemViewHolder<>(itemLayout);
	}

	@Override
	public int getItemViewType(int position)
	{
		Share item = getItem(position);
		// Values above 10 mark retweets, so an original and a retweet of the same source type use
		// different recycled views.
		return ShareConstants.getShareType(item);
	}

	@Override
	protected void onBindViewHolder(ItemViewHolder<ShareItemLayout> holder, int position)
	{
		Share item = getItem(position);

		holder.view.setShare(item);
	}

	@Override
	public int getViewTypeCount()
	{
		return ShareConstants.getShareTypeCount();
	}

	@Override
	protected void finalize() throws Throwable
	{

		LocalBroadcastManager.getInstance(
				WXApplication.getInstance()).unregisterReceiver(mReceiver);
		super.finalize();
	}

	private static class DeleteShareReceiver extends BroadcastReceiver
	{

		/**
		 * Held weakly, so the registration does not by itself keep the adapter reachable.
		 */
		private final WeakReference<NewShareAdapter> mAdapterRef;

		DeleteShareReceiver(NewShareAdapter adapter)
		{
			mAdapterRef = new WeakReference<>(adapter);
		}

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (!TextUtils.equals(intent.getAction(), ShareConstants.ACTION_DELETE))
			{
				return;
			}
			final NewShareAdapter adapter = mAdapterRef.get();
			if (adapter == null)
			{
				return;
			}
			final String shareId = intent.getStringExtra(ShareConstants.ARGS_SHARE_ID);
			Share findShare = null;
			for (Share share : adapter.getData())
			{
				// Ids are compared as strings, and only the first share with a matching id is
				// removed.
				if (TextUtils.equals(shareId, "" + share.getShare_id()))
				{
					findShare = share;
					break;
				}
			}
			if (findShare != null)
			{
				adapter.getData().remove(findShare);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Field initializers run before the constructor body, so the receiver already exists when it
	 * is registered.
	 */
	private final DeleteShareReceiver mReceiver = new DeleteShareReceiver(this);

	public NewShareAdapter()
	{
		IntentFilter intentFilter = new IntentFilter(ShareConstants.ACTION_DELETE);
		LocalBroadcastManager.getInstance(WXApplication.getInstance()).registerReceiver(
				mReceiver, intentFilter);
	}

	@Override
	public List<Share> produce()
	{
		return getData();
	}
}
