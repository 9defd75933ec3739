/*
 * Shows the detail screen of one book, found by the book id or by the ISBN in the fragment
 * arguments. loadBook fetches the learning plan state and the book, then inflateBookStub fills the
 * single ViewStub with one of two layouts. Books already in the plan get collect, finish and share
 * buttons plus a discussion list whose header links to the summary, friends and excerpts. Other
 * books get collect and join buttons plus a two-page pager. mBook, mBookId and mLearningPlanState
 * are set by the loads and read later by the click handlers.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.CreateShareActivity;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.CountableRadioButton;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.definedview.TabViewPagerLayout;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.entity.study.LearningPlanState;
import com.raltevia.weixue.fragment.base.SimpleTextFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

public class BookFragment extends BaseFragment {

    /**
     * When the plan activity returns OK, onActivityResult calls BookConstants.showBook with the
     * current book id.
     */
    static final int RQ_ADD_BOOK_PLAN = 102;

    public static BookFragment create(String bookId) {
        return BookConstants.createFragmentWithBookId(bookId, BookFragment.class);
    }

    /**
     * 通过书本id参数参数
     */
    public static Bundle createArguments(String bookId) {
        return BookConstants.createBookIdArguments(bookId);
    }

    /**
     * 创建通过isbn查询书本的参数
     */
    public static Bundle createArgumentsWithISBN(String isbn) {
        // A bundle with no "book_id" key sends onAttach into its ISBN branch.
        Bundle bundle = new Bundle();
        bundle.putString("isbn", isbn);
        return bundle;
    }

    /**
     * A ViewStub can be inflated only once, so only one of the two layouts is ever set up per
     * view.
     */
    private ViewStub mBookStub;

    private LearnService mService;
    private String mBookId;
    private String mIsbn;
    private Book mBook;
    /**
     * Read by inflateAfterBookStub to show an already finished plan as done.
     */
    private LearningPlanState mLearningPlanState;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mService = new LearnService(activity);
        Bundle bundle = getArguments();

        // book_id wins when both keys are present; with neither key both fields stay null and
        // loadBook requests nothing.
        if (bundle.containsKey("book_id")) {
            mBookId = bundle.getString("book_id");
        } else if (bundle.containsKey("isbn")) {
            mIsbn = bundle.getString("isbn");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.book_fragment, container, false);
        mBookStub = (ViewStub) root.findViewById(R.id.book_stub);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtils.setTitle(this, "书籍详情");
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        TitleBarUtils.setRightIcon(R.drawable.nav_icon_share2, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBook is null until a load has returned.
                BookConstants.shareBook(BookFragment.this, mBook);
            }
        });
        // Loading starts here, after the view exists, so the callbacks have a stub to inflate.
        loadBook();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is first handed to BookConstants, together with mBook, which may still be
        // null.
        BookConstants.onActivityResult(requestCode, resultCode, data, getActivity(), mBook);

        if (requestCode == RQ_ADD_BOOK_PLAN && resultCode == Activity.RESULT_OK) {
            //加入学习计划返回
            BookConstants.showBook(getActivity(), mBookId);
        }
    }

    private void loadBook() {
        //根据Book_id查询书本详情
        if (mBookId != null) {
            // For a known id the plan state is fetched first and the book request is made from its
            // callback, so both are known before a layout is chosen.
            mService.getLearningPlanState(mBookId, "B", new SplitSimpleServiceCallback<LearningPlanState>() {
                @Override
                public void callOnUiThread(final LearningPlanState learningPlanState) {
                    mLearningPlanState = learningPlanState;
                    SplitSimpleServiceCallback<Book> bookCallback = new SplitSimpleServiceCallback<Book>() {
                        @Override
                        public void callOnUiThread(Book data) {
                            if (data != null) {
                                mBook = data;
                                // The id from the arguments is written onto the book, because the
                                // join button later reads book.getBook_id().
                                mBook.setBook_id(mBookId);
                                inflateBookStub(data, learningPlanState.getHas_plan());
                            } else {
                                ToastUtils.showToast(getActivity(), "未找到书籍");
                                // A missing book closes the host activity rather than showing an
                                // empty screen.
                                getActivity().finish();
                            }
                        }
                    };
                    mService.getBookById(mBookId, bookCallback);
                }
            });

            //根据isbn查询书本详情
        } else if (mIsbn != null) {
            mService.getBookByISBN(mIsbn, new SplitSimpleServiceCallback<Book>() {
                @Override
                public void callOnUiThread(final Book data) {
                    if (data != null) {
                        // The ISBN lookup carries the plan flag on the book itself, so a plan
                        // state is built here with has_plan copied, then the full state is
                        // fetched by the book's id before the layout is chosen.
                        mLearningPlanState = new LearningPlanState();
                        mLearningPlanState.setHas_plan(data.getHas_plan());
                        mBook = data;
                        // From here on the click handlers and requests use the id returned by the
                        // ISBN lookup.
                        mBookId = data.getBook_id();
                        mService.getLearningPlanState(mBookId, "B", new SplitSimpleServiceCallback<LearningPlanState>() {
                            @Override
                            public void callOnUiThread(LearningPlanState learningPlanState) {
                                if (learningPlanState != null) {
                                    mLearningPlanState = learningPlanState;
                                }
                                // The layout follows the has_plan flag on the book; the fetched
                                // state replaces mLearningPlanState only when it is non-null.
                                inflateBookStub(data, data.getHas_plan());
                            }
                        });
                    } else {
                        ToastUtils.showToast(getActivity(), "未找到书籍");
                        getActivity().finish();
                    }
                }
            });
        }

    }

    /**
     * Both load paths set mLearningPlanState before calling this, and the "after" layout reads it.
     */
    private void inflateBookStub(final Book book, boolean hasPlan) {
        if (hasPlan) {
            inflateAfterBookStub(book);
        } else {
            inflateBeforeBookStub(book);
        }
    }

    /**
     * Shared by the collect button of both layouts. The button's selected state stands for
     * "collected", and the opposite is requested. For example, unselected sends collectBook(id,
     * true), and only a true reply selects it and changes the text to "已收藏".
     */
    final private View.OnClickListener mCollectListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final boolean isCollect = view.isSelected();
            mService.collectBook(mBookId, !isCollect, new SplitSimpleServiceCallback<Boolean>() {
                @Override
                public void callOnUiThread(Boolean data) {
                    if (data) {
                        view.setSelected(!isCollect);
                        ((TextView) view).setText(!isCollect ? "已收藏" : "收藏");
                    }
                }
            });

        }
    };

    /**
     * 初始化的界面
     */
    private void inflateAfterBookStub(final Book book) {
        mBookStub.setLayoutResource(R.layout.book_fragment_after_buy);
        View mStub = mBookStub.inflate();

        //收藏
        TextView collect = (TextView) mStub.findViewById(R.id.collect);
        //完成学习
        final TextView completeLearning = (TextView) mStub.findViewById(R.id.complete_learning);
        //分享书籍
        TextView createShare = (TextView) mStub.findViewById(R.id.create_share);

        // The initial collected state comes from the book's is_fav flag.
        boolean isFav = book.getIs_fav();
        collect.setSelected(isFav);
        collect.setText(isFav ? "已收藏" : "收藏");
        collect.setOnClickListener(mCollectListener);

        //完成学习按钮点击
        completeLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mService.completeLearning(mBookId, new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean data) {
                        // On success the button is disabled so that completion cannot be sent
                        // twice.
                        if (data) {
                            completeLearning.setSelected(true);
                            completeLearning.setText("已完成");
                            completeLearning.setEnabled(false);
                        }
                    }
                });
            }
        });
        // An already finished plan starts out in the same disabled "已完成" state.
        if (mLearningPlanState.getFinish_plan()) {
            completeLearning.setSelected(true);
            completeLearning.setText("已完成");
            completeLearning.setEnabled(false);
        }
        //分享按钮
        createShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mBookId must be decimal integer text here; otherwise Integer.parseInt throws
                // NumberFormatException.
                CreateShareActivity.showShareActivity(view.getContext(), Integer.parseInt(mBookId), book.getName());
            }
        });

        final EndlessListView discussionList = (EndlessListView) mStub.findViewById(R.id.book_discussion_list);
        // Inflated with the list as the parent for layout params but not attached, then added as a
        // header before initBookShareList sets the adapter, which older Android versions require.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.book_header_after_buy,
                discussionList, false);
        discussionList.addHeaderView(header);

        final TextView introduction = (TextView) header.findViewById(R.id.introduction);
        CountableRadioButton excerpt = (CountableRadioButton) header.findViewById(R.id.excerpt);
        CountableRadioButton friends = (CountableRadioButton) header.findViewById(R.id.friends);

        initBookShareList(discussionList, book);

        // Counts are appended only when positive, e.g. 3 friends turns the label into its text
        // plus "(3)".
        if (book.getTotal_friend_read() > 0)
            friends.setText(friends.getText() + "(" + book.getTotal_friend_read() + ")");
        if (book.getFile_total_page() > 0)
            excerpt.setText(excerpt.getText() + "(" + book.getFile_total_page() + ")");

        // In this layout the photo, buy button and shop count sit in the list header, not in the
        // stub root.
        initCommonHeader(header, book);

        //图书简介展示
        introduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleFragmentActivity.gotoFragmentActivityWithTitle(view.getContext(), SimpleTextFragment.class, "书籍简介", SimpleTextFragment.createArguments(book.getSummary()));
            }
        });
        //跳转到书籍好友界面
        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleFragmentActivity.gotoFragmentActivity(view.getContext(), BookFriendsFragment.class, BookConstants.createBookIdArguments(mBookId));
            }
        });
        //跳转到书摘界面
        excerpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleFragmentActivity.gotoFragmentActivity(view.getContext(), BookExcerptsFragment.class, BookConstants.createBookIdArguments(mBookId));
            }
        });

    }

    /**
     * 初始化未学习时的界面
     */
    private void inflateBeforeBookStub(final Book book) {
        mBookStub.setLayoutResource(R.layout.book_fragment_before_buy);
        View mStub = mBookStub.inflate();
        // In this layout the shared header views sit directly in the inflated stub.
        initCommonHeader(mStub, book);
        TabViewPagerLayout stripPagerLayout = (TabViewPagerLayout) mStub.findViewById(R.id.book_tab_pager);
        TextView collect = (TextView) mStub.findViewById(R.id.collect);
        TextView joinLearning = (TextView) mStub.findViewById(R.id.join_learning);
        boolean isFav = book.getIs_fav();
        collect.setSelected(isFav);
        collect.setText(isFav ? "已收藏" : "收藏");
        collect.setOnClickListener(mCollectListener);
        //加入学习
        joinLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoAddBookPlan(book.getBook_id());
            }
        });
        stripPagerLayout.setPagerAdapter(new BookPagerAdapter(book));
    }

    private void initCommonHeader(View root, final Book book) {
        ImageView image = (ImageView) root.findViewById(R.id.book_photo);
        LinearLayout buyBook = (LinearLayout) root.findViewById(R.id.buy_book);
        TextView storeCount = (TextView) root.findViewById(R.id.store_count);
        // %s takes the buylinks value as it is, e.g. 3 gives "3个商家".
        storeCount.setText(String.format("%s个商家", book.getBuylinks()));
        ImageLoader2.displayImage(book.getBig_pic(), image, R.drawable.no_lesson);
        //跳转到书籍购买界面
        buyBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the fragment's mBookId at click time, not the id carried by the book passed
                // in.
                SimpleFragmentActivity.gotoFragmentActivity(view.getContext(), BookBuyFragment.class, BookConstants.createBookIdArguments(mBookId));
            }
        });
    }

    /**
     * 加入书籍计划
     */
    private void gotoAddBookPlan(final String bookId) {
        // On success the book detail is opened again through StudyNavigation and this activity is
        // finished; a false reply leaves the screen as it is.
        mService.addBookPlan(bookId, new SplitSimpleServiceCallback<Boolean>() {
            @Override
            public void callOnUiThread(Boolean data) {
                if (data) {
                    StudyNavigation.gotoBookDetail(getActivity(), bookId);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * A new adapter is built on each call; the discussion list and the pager's second page each
     * get their own.
     */
    private void initBookShareList(ListView list, Book book) {
        NewShareAdapter adapter = new NewShareAdapter();
        adapter.replaceAll(book.getShare());
        list.setAdapter(adapter);
    }

    //学习前界面显示两页
    private class BookPagerAdapter extends PagerAdapter {

        private final Book book;

        public BookPagerAdapter(Book book) {
            this.book = book;
        }

        @Override
        public int getCount() {
            // Two fixed pages: position 0 is the summary and position 1 is the discussion list.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            //简介
            if (position == 0) {
                // The inflated root is cast straight to TextView, so that layout's root must be a
                // TextView.
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.simple_text_fragment, container, false);
                ((TextView) view).setText(book.getSummary());

            } else {
                //书籍讨论
                view = LayoutInflater.from(container.getContext()).inflate(R.layout.simple_list_view_layout, container, false);
                ListView listView = (ListView) view.findViewById(R.id.list_view);
                initBookShareList(listView, book);
            }
            // Added to the container here and removed again in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "简介" : "书籍讨论";
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            container.removeView((View) object);
        }
    }
}
