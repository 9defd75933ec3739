/*
 * Maps a Share to an integer type and turns that type into the presenter and content callback that
 * render it. A retweet's type is its source's item type shifted above 10, and getRetweetShareType
 * undoes the shift so the presenter is chosen by the source. createCallback casts that same
 * presenter to the extra interfaces each content needs. The lazy variants choose between two
 * contents per share and keep each one once it is built. Attachments are also converted into photo
 * items for the book reader.
 */
package com.raltevia.weixue.definedview.newshare;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.newshare.content.BookContent;
import com.raltevia.weixue.definedview.newshare.content.LazyShareContent;
import com.raltevia.weixue.definedview.newshare.content.LessonContent;
import com.raltevia.weixue.definedview.newshare.content.LessonShareContent;
import com.raltevia.weixue.definedview.newshare.content.LinkShareContent;
import com.raltevia.weixue.definedview.newshare.content.PPTContent;
import com.raltevia.weixue.definedview.newshare.content.RetweetShareContent;
import com.raltevia.weixue.definedview.newshare.content.ShareContentLinearWrapper;
import com.raltevia.weixue.definedview.newshare.content.TextShareContent;
import com.raltevia.weixue.definedview.newshare.content.VideoShareContent;
import com.raltevia.weixue.definedview.newshare.content.VoiceContent;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LinkSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PPTPresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PhotoSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.VideoSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.VoicePresenter;
import com.raltevia.weixue.definedview.newshare.presenter.CommonSharePresenterImpl;
import com.raltevia.weixue.definedview.newshare.presenter.QuickSharePresenter;
import com.raltevia.weixue.definedview.newshare.presenter.ShowAllBookPicPresenterImpl;
import com.raltevia.weixue.definedview.newshare.presenter.VoiceSharePresenterImpl;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Converter;
import com.raltevia.weixue.entity.presenter.Producer;
import com.raltevia.weixue.utils.ListUtils;

import java.util.Collection;
import java.util.List;

public final class ShareConstants
{

	private static final int MAX = 10;

	public static final int SHARE_TYPE_TEXT_PIC = 0;
	public static final int SHARE_TYPE_BOOK = 1;
	public static final int SHARE_TYPE_SOUND = 2;

	public static final int SHARE_TYPE_R = 4;
	public static final int SHARE_TYPE_LINK = 5;
	public static final int SHARE_TYPE_CARD = 8;

	public static final int SHARE_TYPE_VIDEO = 3;

	public static final int SHARE_TYPE_D = 6;
	public static final int SHARE_TYPE_F = 7;
	public static final int SHARE_TYPE_SERVICE = 9; //分享的服务
	public static final int SHARE_TYPE_PPT = 10;

	// Retweets are mapped to the range above 10 (item type of the source + 11)
	public static int getShareType(Share share)
	{
		// Negative item types fall back to 0. An original with type -1 is treated as type 0, and a
		// retweet whose source has type -1 also becomes 0, so it is no longer seen as a retweet. A
		// retweet of a type 3 source gives 14.
		Share src = share.getSrc();
		int type;
		if (src == null)
		{
			type = share.getItemType();
			if (type < 0)
				type = 0;
		}
		else
		{
			if ((type = src.getItemType()) >= 0)
			{
				type += 10;
				++type;
			}
			else
			{
				type = 0;
			}
		}
		return type;
	}

	public static int getRetweetShareType(Share share)
	{
		int type = getShareType(share);
		// Reverses the retweet shift, so 14 becomes 3. Types of 10 or less are returned unchanged,
		// including PPT at 10.
		if (type > 10)
		{
			type -= 10;
			--type;
		}
		return type;
	}

	public static int getShareTypeCount()
	{
		return 24;
	}

	public static boolean isRetweetShare(int itemType)
	{
		// True for 11 and above, which is the range getShareType gives retweets.
		return itemType > 10;
	}

	public static boolean isRetweetShare(Share share)
	{
		// Checks the Share itself, so it can disagree with the int overload when the source's item
		// type is negative.
		return share != null && share.getSrc() != null;
	}

	private static final String PREFIX_ACTION = "com.raltevia.weixue.definedview.newshare.ShareContants.ACTION_";

	public static final String ACTION_LIKE = PREFIX_ACTION + "LIKE";
	public static final String ACTION_DELETE = PREFIX_ACTION + "DELETE";
	public static final String ACTION_COMMENT = PREFIX_ACTION + "COMMENT";
	public static final String ACTION_COLLECT = PREFIX_ACTION + "COLLECT";

	public static final String ARGS_SHARE_ID = "shareId";
	public static final String ARGS_COMMENT = "comment";
	public static final String ARGS_RESULT_BOOLEAN = "resultBoolean";

	public static CommonSharePresenter createPresenter(int shareType, @Nullable String entId, boolean isBook, Context context, Producer<Share> shareProducer, @NonNull Producer<List<Share>> shareListProducer)
	{
		CommonSharePresenterImpl cp;
		// Only book, sound and the F type get their own presenter. Every other type, including any
		// type above 10, gets QuickSharePresenter.
		switch (shareType)
		{
			case SHARE_TYPE_BOOK:
				// isBook receives the adapter's show-all-photo flag; true picks the presenter that
				// also takes the share list producer.
				if (isBook)
				{
					cp = new ShowAllBookPicPresenterImpl(context, shareProducer, shareListProducer);
				}
				else
				{
					cp = new QuickSharePresenter(context, shareProducer);
				}
				break;
			case SHARE_TYPE_SOUND:
			case SHARE_TYPE_F:
				cp = new VoiceSharePresenterImpl(context, shareProducer);
				break;
			default:
				cp = new QuickSharePresenter(context, shareProducer);
				break;

		}

		// The enterprise id is applied after construction, whichever branch ran, and null is
		// passed through unchanged.
		cp.setEnterpriseId(entId);

		return cp;
	}

	public static CommonSharePresenter createPresenter(Context context, final Share share, String entId)
	{
		// Uses getShareType rather than getRetweetShareType, so a retweet here has a type above 10
		// and falls to the default presenter.
		return createPresenter(
				getShareType(share), entId, false, context, new Producer<Share>()
				{
					@Override
					public Share produce()
					{
						return share;
					}
				}, null);
	}

	@NonNull
	public static <T extends CommonSharePresenter> ShareContentCallback createCallback(int shareType, T p)
	{
		ShareContentCallback callback;
		// Every retweet gets RetweetShareContent, whatever its source type.
		if (isRetweetShare(shareType))
		{
			callback = new RetweetShareContent(p);
		}
		else
		{
			switch (shareType)
			{
				case SHARE_TYPE_BOOK:
					// Each cast requires the presenter from createPresenter to implement that
					// interface; otherwise a ClassCastException is thrown when the callback is
					// built.
					callback = new BookContent(p, (PhotoSharePresenter) p, (BookSharePresenter) p);
					break;
				case SHARE_TYPE_VIDEO:
					callback = new VideoShareContent(p, (VideoSharePresenter) p);
					break;
				case SHARE_TYPE_SOUND:
					callback = getLearnLessonStatusContent(p);
					break;
				case SHARE_TYPE_CARD:
					callback = new LinkShareContent(p, (LinkSharePresenter) p);
					break;
				case SHARE_TYPE_F:
					callback = getLearnStatusContent(p);
					break;
				case SHARE_TYPE_SERVICE:
					//分享的服务
					callback = getServiceLessonContent(p);
					break;
				case SHARE_TYPE_PPT:
					//PPT
					callback = new PPTContent(p, (LessonSharePresenter) p, (PPTPresenter) p);
					break;
				default:
					callback = new TextShareContent(p, (PhotoSharePresenter) p);
					break;
			}
		}


		return callback;
	}

	static <T extends CommonSharePresenter> ShareContentCallback getServiceLessonContent(final T p)
	{
		// The converter keeps one instance per branch, built the first time it is needed and
		// reused for every later share, so each callback creates at most two contents. Shares with
		// an empty jump url get lesson content, and all others get link content.
		return new LazyShareContent(new Converter<ShareContentCallback, Share>()
		{
			private ShareContentCallback uriContent;
			private ShareContentCallback lessonContent;

			@Override
			public ShareContentCallback convert(Share share)
			{
				if (TextUtils.isEmpty(share.getServ_jump_url()))
				{
					if (lessonContent == null)
					{
						lessonContent = new LessonShareContent(p, (LessonSharePresenter) p);
					}
					return lessonContent;
				}
				else
				{
					if (uriContent == null)
					{
						uriContent = new LinkShareContent(p, (LinkSharePresenter) p);
					}
					return uriContent;
				}
			}
		});
	}

	static <T extends CommonSharePresenter> ShareContentCallback getLearnStatusContent(final T p)
	{
		return new LazyShareContent(new Converter<ShareContentCallback, Share>()
		{
			private ShareContentCallback bookStatusContent;
			private ShareContentCallback lessonStatusContent;

			@Override
			public ShareContentCallback convert(Share share)
			{
				// Refer type "B" selects book content; any other value, including null, selects
				// lesson status content.
				if (TextUtils.equals(share.getRefer_type(), "B"))
				{
					if (bookStatusContent == null)
					{
						bookStatusContent = getLearnBookStatusContent(p);
					}
					return bookStatusContent;
				}
				else
				{
					if (lessonStatusContent == null)
					{
						lessonStatusContent = getLearnLessonStatusContent(p);
					}
					return lessonStatusContent;
				}
			}
		});
	}

	static <T extends CommonSharePresenter> ShareContentCallback getLearnBookStatusContent(T p)
	{
		return new BookContent(p, (PhotoSharePresenter) p, (BookSharePresenter) p);
	}

	static <T extends CommonSharePresenter> ShareContentCallback getLearnLessonStatusContent(T p)
	{
		// Creates both the lesson content and the voice content and wraps them together in one
		// linear wrapper.
		return new ShareContentLinearWrapper(
				new LessonContent(p, (PhotoSharePresenter) p, (LessonSharePresenter) p), new VoiceContent(p, (VoicePresenter) p));
	}


	public static List<BookReaderAdapter.PhotoItem> convertPhotoFromAttachment(Collection<Attachment> photoList)
	{
		return convertPhotoFromAttachment(photoList, false);
	}

	public static List<BookReaderAdapter.PhotoItem> convertPhotoFromAttachment(Collection<Attachment> photoList, final boolean isBigPicture)
	{
		return ListUtils.map(photoList, new ListUtils.Converter2<Attachment, BookReaderAdapter.PhotoItem>()
		{
			@Override
			public BookReaderAdapter.PhotoItem convert(@NonNull final Attachment attachment)
			{
				String photo = null;
				// A picture attachment uses the full url or the thumbnail, depending on
				// isBigPicture. A video attachment uses its thumbnail url. Any other type leaves
				// photo null.
				switch (attachment.attachmentType)
				{
					case PICTURE:
						photo = isBigPicture ? attachment.getPicUrl() : attachment.getThumbnail();
						break;
					case VEDIO:
						photo = attachment.getVideoThumbUrl();
						break;
				}
				// An attachment with no usable image maps to null rather than to an item.
				if (!TextUtils.isEmpty(photo))
				{
					final String photoTemp = photo;
					BookReaderAdapter.PhotoItem item = new BookReaderAdapter.CardItemImpl()
					{
						@Override
						public String getPhoto()
						{
							return photoTemp;
						}

						@Override
						public String getId()
						{
							// The id is the attachment id turned into a string.
							return "" + attachment.getAttach_id();
						}

					};
					return item;
				}
				return null;
			}
		});
	}

	/**
	 * Private constructor, because the class has only static members.
	 */
	private ShareConstants()
	{

	}

}
