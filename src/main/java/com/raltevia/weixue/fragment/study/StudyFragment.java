/*
 * Builds the study home screen: a grid of books and a list of recent lessons, both filled from one
 * LearnService.getStudyHome request that runs when the view is created and again on each pull-down
 * refresh. The adapters exist from onAttach on. The views, and the data observers that toggle the
 * empty-state warnings, are bound in onCreateView and released in onDestroyView. Lessons are
 * wrapped as BookReaderAdapter.PhotoItem rows, while mLessons keeps the source lessons at the same
 * positions so a row click can read the lesson type. A response reporting no chosen tags opens the
 * tag picker.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.ListAllLessonActivity;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.activities.learn.ChooseLessonActivity;
import com.raltevia.weixue.activities.learn.StudyLessonActivity;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.MyGridView;
import com.raltevia.weixue.definedview.MyListView;
import com.raltevia.weixue.definedview.PullToRefreshView;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.SpanUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.List;

public class StudyFragment extends BaseFragment {

    private MyGridView mBookGrid;
    private MyListView mLessonList;

    private TextView mNearLesson;
    private TextView mChooseLesson;

    private ScrollView mScrollView;

    private TextView mNoBook;
    private TextView mNoLesson;

    private BookAdapter mBookAdapter;
    private BookReaderAdapter mLessonAdapter;
    /**
     * Holds the same lessons, in the same order, as mLessonAdapter, since both come from one
     * getLessonList() call. The row click reads the type from here by adapter position. It stays
     * null until a response carrying lessons arrives.
     */
    private List<StudyHome.Lesson> mLessons;
    private PullToRefreshView pullToRefreshView;

    public StudyFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The adapters are created here rather than in onCreateView, so they and their data
        // survive a view being destroyed and rebuilt; only the observers are tied to the view.
        mBookAdapter = new BookAdapter();
        mLessonAdapter = new BookReaderAdapter(R.layout.study_lesson_item, 0);
    }

    /**
     * Re-runs checkBook on every change to the book adapter, so the warning follows replaceAll
     * without the load code touching it.
     */
    private final DataSetObserver mBookObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            checkBook();
        }

        @Override
        public void onInvalidated() {
            checkBook();
        }
    };

    private final DataSetObserver mLessonObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            checkLesson();
        }

        @Override
        public void onInvalidated() {
            checkLesson();
        }
    };

    /**
     * Shows the no-book warning when the adapter reports one item or none: a count of 0 or 1 gives
     * VISIBLE, while 2 gives GONE.
     */
    private void checkBook() {
        mNoBook.setVisibility(mBookAdapter.getCount() <= 1 ? View.VISIBLE : View.GONE);
    }

    private void checkLesson() {
        mNoLesson.setVisibility(mLessonAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.study_fragment, container, false);

        mScrollView = (ScrollView) view.findViewById(R.id.scroll_view);

        mNearLesson = (TextView) view.findViewById(R.id.near_lesson);
        mLessonList = (MyListView) view.findViewById(R.id.lesson_list);
        mChooseLesson = (TextView) view.findViewById(R.id.choose_lesson);
        mBookGrid = (MyGridView) view.findViewById(R.id.book_grid);
        mNoBook = (TextView) view.findViewById(R.id.no_book_warning);
        mNoLesson = (TextView) view.findViewById(R.id.no_lesson_warning);

        mBookGrid.setAdapter(mBookAdapter);
        mLessonList.setAdapter(mLessonAdapter);
        // Paired with the unregister calls in onDestroyView, so the observers only act while
        // mNoBook and mNoLesson belong to a live view.
        mBookAdapter.registerDataSetObserver(mBookObserver);
        mLessonAdapter.registerDataSetObserver(mLessonObserver);
        pullToRefreshView = (PullToRefreshView) view.findViewById(R.id.pull_refresh_view);
        // A pull on the header repeats the home request, and loadHomeData closes the header with
        // success or failure.
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loadHomeData();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps the adapters, which outlive the view, from calling checkBook
        // or checkLesson on warning views that are being released.
        mBookAdapter.unregisterDataSetObserver(mBookObserver);
        mLessonAdapter.unregisterDataSetObserver(mLessonObserver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDecorView(view);
        TitleBarUtils.setBackVisible(this, false);
        TitleBarUtils.setTitle(this, "学习");
        TitleBarUtils.setRightButton(R.drawable.nav_icon_sign, "签到", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleFragmentActivity.gotoFragmentActivityWithTitle(v.getContext(), SignInFragment.class, "签到拿微学币");
            }
        });

        mNearLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), ChooseLessonActivity.class));
            }
        });

        mChooseLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), ListAllLessonActivity.class));
            }
        });

        mLessonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the converted adapter item and the type from mLessons at the
                // same position, which relies on both lists being built from one lesson list.
                final BookReaderAdapter.PhotoItem photoItem = mLessonAdapter.getItem(position);
                final String id_ = photoItem.getId();
                StudyLessonActivity.gotoLessonActivity(view.getContext(), id_, mLessons.get(position).getType());
            }
        });

        loadHomeData();
    }

    /**
     * Makes a new LearnService on the current activity for each call. A null result counts as
     * failure: both lists keep their contents and the header closes with false. For a non-null
     * result, the book list is replaced only when getBo() is non-null and the lesson list only
     * when getLes() is non-null, so a section missing from the response stays as it was.
     */
    private void loadHomeData() {
        final LearnService learnService = new LearnService(getActivity());
        learnService.getStudyHome(new SplitSimpleServiceCallback<StudyHome>() {
            @Override
            public void callOnUiThread(StudyHome result) {
                if (result != null) {
                    if (result.getBo() != null) {
                        mBookAdapter.replaceAll(result.getBookList());
                    }

                    if (result.getLes() != null) {
                        // Assigned before replaceAll, so by the time the adapter notifies and the
                        // list redraws, the positions in mLessons already match the new rows.
                        mLessons = result.getLessonList();
                        mLessonAdapter.replaceAll(ListUtils.convertAll(result.getLessonList(),
                                new ListUtils.Converter2<StudyHome.Lesson, BookReaderAdapter.PhotoItem>() {
                                    @Override
                                    public BookReaderAdapter.PhotoItem convert(@NonNull final StudyHome.Lesson item) {
                                        // Each row wraps its lesson directly, so getTitle rebuilds
                                        // the name with its type icon on every call.
                                        return new BookReaderAdapter.PhotoItem() {
                                            @Override
                                            public String getPhoto() {
                                                return item.getSmall_img();
                                            }

                                            @Override
                                            public CharSequence getTitle() {
                                                return getLessonName(item);
                                            }

                                            @Override
                                            public CharSequence getSubtitle() {
                                                return item.getDate();
                                            }

                                            @Override
                                            public String getId() {
                                                return item.getLesson_id();
                                            }
                                        };

                                    }
                                }));
                    }
                    // getTags() is unboxed here. When it is false, the tag picker opens with
                    // createArguments(false), and this happens on every load, including pull
                    // refreshes.
                    if (!result.getTags()) {
                        // 没有选择标签，显示选择标签页
                        SimpleFragmentActivity.gotoFragmentActivity(getActivity(), AllTagsFragment.class, AllTagsFragment.createArguments(false));
                    }
                    pullToRefreshView.onHeaderRefreshComplete(true);
                } else {
                    pullToRefreshView.onHeaderRefreshComplete(false);
                }
                // Posted to the view's queue so the jump to the top runs after this callback has
                // finished updating the lists. It runs on success and on failure alike.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });
    }

    /**
     * A null or empty name is returned unchanged, with no icon. Otherwise the parsed type picks
     * the icon: VOD gives img_online, LIVE gives img_live, and any other type gives img_native.
     * For example, a VOD lesson named "A" becomes "A" followed by the online image span.
     */
    private CharSequence getLessonName(StudyHome.Lesson item) {
        final String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        final LessonDetail.LESSON_TYPE type = LessonDetail.LESSON_TYPE.parseType(item.getType());
        final int drawableId;
        switch (type) {
            case VOD:
                // 点播课程
                drawableId = R.drawable.img_online;
                break;
            case LIVE:
                // 直播课程
                drawableId = R.drawable.img_live;
                break;
            default:
                drawableId = R.drawable.img_native;
                break;
        }
        return SpanUtils.appendImage(name, getContext(), drawableId);
    }
}
