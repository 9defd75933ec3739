/*
 * Shows a paged list of courses loaded by CourseListPresenter, with an optional horizontal strip
 * of filter chips above it. init reads the BrandParams held by the presenter, replaces the empty
 * state when ptype parses to 3, and, when hosted by either search activity, registers a listener
 * that stores each new keyword in the presenter and refreshes. execHeadView builds the chip
 * adapter and attaches it to the header's RecyclerView, whose visibility comes from
 * isShowHeadView. Subclasses fill the chips through setStatusNum or setSecondTag and react to taps
 * in itemBrandClick. Each course row is bound in doConvert, where whether the address shows
 * depends on the params type.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.ToolsUtils;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.vp.user.courselibrary.brand.BrandParams;
import com.raltevia.weixue_rn.vp.user.searchcourse.classify.SearchClassifyBrandActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.tag.SearchTagCourseActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.List;

/**
 * 品牌专区课程列表
 */
public class CourseListFragment extends WxListFragment<HttpCourseDetail, CourseListView, CourseListPresenter> implements CourseListView {

    private static final String BASE_TYPE = "1";//获取品牌、二级分类课程去掉参课人员的显示
    private static final String STATION = "2";//获取品牌、二级分类课程去掉参课人员的显示
    private static final String DUTY = "3";
    private static final String CLASSIFY_BRAND = "4";//分类专区课程
    /**
     * Chip adapter for the header; null until execHeadView calls initAdapter, and subclasses
     * replace its contents with putList.
     */
    protected EasyAdapter mAdapter;
    /**
     * Header list that displays mAdapter; it stays hidden unless isShowHeadView returns true.
     */
    RecyclerView brandRecycle;
    private static final String MINE_BRAND = "6";

    /**
     * Same object the presenter sends with each request, so when a subclass changes its type or
     * tag before onRefresh, setCourseMessage sees the new type too.
     */
    private BrandParams mParams;

    /**
     * Hook that decides whether the header chip strip is shown; this base list hides it, and the
     * subclasses that fill chips return true.
     */
    protected boolean isShowHeadView() {
        return false;
    }

    @Override
    protected void init() {
        super.init();
        // May be null when no BrandParams argument was passed; the check below and
        // setCourseMessage both guard against that.
        mParams = getPresenter().getBrandParams();
        // A ptype of 3 replaces the default empty state with a prompt text, another image and a
        // visible button that dials a number; each empty-state view is null-checked before it is
        // used.
        if (mParams != null && Pub.getInt(mParams.getPtype()) == 3) {
            //页面空白
            setEmptyText("购买在线课套餐即可获取平台在线课程\n如需购买套餐，请拨打电话");
            if (emptyTv != null)
                emptyTv.setTextColor(Pub.FONT_COLOR_BLACK);
            if (emptyImageView != null)
                emptyImageView.setImageResource(R.drawable.pic_quanzi);
            if (emptyButton != null) {
                emptyButton.setVisibility(View.VISIBLE);
                emptyButton.setText("400-0000-000");
                emptyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToolsUtils.call(getHoldingActivity(), "4000000000");
                    }
                });
            }
        }

        // Only the two search activities report keyword changes; for them each new keyword goes
        // into the presenter, and onRefresh reloads the list so the next request carries it.
        if (getHoldingActivity() != null && getHoldingActivity() instanceof SearchTagCourseActivity) {

            ((SearchTagCourseActivity) getHoldingActivity()).addOnKeyWordChangeListener(new SearchTagCourseActivity.OnKeyWordChangeListener() {

                @Override
                public void onChange(String keyword) {
                    getPresenter().setKeyword(keyword);
                    CourseListFragment.this.onRefresh();
                }
            });

        } else if (getHoldingActivity() != null && getHoldingActivity() instanceof SearchClassifyBrandActivity) {
            ((SearchClassifyBrandActivity) getHoldingActivity()).addOnKeyWordChangeListener(new SearchClassifyBrandActivity.OnKeyWordChangeListener() {

                @Override
                public void onChange(String keyword) {
                    getPresenter().setKeyword(keyword);
                    CourseListFragment.this.onRefresh();
                }
            });


        }


    }

    @Override
    protected View setHeadView() {
        // Kept in headView so execHeadView can find the chip RecyclerView inside it.
        headView = View.inflate(getContext(), R.layout.fragment_line_base_brand_course_list_head, null);
        return headView;
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // The adapter has to exist before setAdapter below.
        initAdapter();
        brandRecycle = domHeadView(R.id.brand_recycle);
        brandRecycle.setFocusable(false);
        brandRecycle.setAdapter(mAdapter);
        // The horizontal layout manager is applied after the adapter is set; chips scroll
        // sideways.
        RecyclerViewUtils.initHorizotalRecyclerView(brandRecycle, getContext());
        if (isShowHeadView()) {
            brandRecycle.setVisibility(View.VISIBLE);
        } else {
            brandRecycle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doConvert(ViewHolder holder, final HttpCourseDetail model, int position) {
        ((WxTextView) holder.getView(R.id.course_status)).setVisibility(View.GONE);
        // The course view is filled by setCourseMessage, which also decides whether its address
        // line shows.
        NormalCourseView mCourseView = holder.getView(R.id.normal_course_view);
        setCourseMessage(mCourseView, model);
        //参课人员
        WxTextView item = holder.getView(R.id.colleague_count);
        // Both the label and its container depend on str_enroll_info: missing or empty text hides
        // the whole row instead of showing a blank label.
        item.setText(Pub.isStringNotEmpty(model.getStr_enroll_info()) ? model.getStr_enroll_info() : "");
        holder.getView(R.id.colleague_count_layout).setVisibility(Pub.isStringNotEmpty(model.getStr_enroll_info()) ? View.VISIBLE : View.GONE);
        ((WxTextView) holder.getView(R.id.course_status)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WxActivityUtil.goToCourseDetailActivity(getContext(), model);
            }
        });
    }

    private void setCourseMessage(NormalCourseView mCourseView, HttpCourseDetail model) {
        // Without params or a type the method returns before setCourseDetail, so the row's course
        // view is left unfilled.
        if (mParams == null || !Pub.isStringNotEmpty(mParams.getType())) {
            return;
        }

        // Types 6 and 3 show the address unless public_type parses to 1; every other type hides
        // it. Example: type "3" with public_type "2" shows it, while public_type "1" hides it.
        switch (mParams.getType()) {
            case MINE_BRAND:
            case DUTY:
                mCourseView.isShowDetailAddress(Pub.getInt(model.getPublic_type()) != 1);
                mCourseView.setCourseDetail(model);
                break;
            default:
                mCourseView.isShowDetailAddress(false);
                mCourseView.setCourseDetail(model);
        }
    }

    /**
     * 参课人数、剩余名额的显示逻辑
     * <p>
     * 字段说明：colleague_count：本企业参课人数；enroll_num：参课人数；surplus：剩余名额
     */
    private void setColleagueCount(TextView text, HttpCourseDetail model) {

        if (mParams == null || !Pub.isStringNotEmpty(mParams.getType())) {
            return;
        }

        switch (mParams.getType()) {
            case BASE_TYPE:
            case STATION:
                setInnerColleagueNum(text, model);
                break;
            case MINE_BRAND:
            case DUTY:
                if (BoolEnum.isTrue(mParams.getPtype())) {
                    setLineColleagueNum(text, model);
                } else {
                    if (Pub.getInt(model.getPublic_type()) == 1) {
                        setPublicColleagueNum(text, model);
                    } else {
                        setInnerColleagueNum(text, model);
                    }
                }

                break;
            case CLASSIFY_BRAND:
                if (BoolEnum.isTrue(mParams.getPtype())) {
                    setLineColleagueNum(text, model);
                }
                break;
        }
    }

    //企业内课
    private void setInnerColleagueNum(TextView text, HttpCourseDetail model) {
        if (Pub.getInt(model.getColleague_count()) == 0) {
            text.setText("企业暂无参课人员");
        } else if (Pub.getInt(model.getColleague_count()) > 0) {
            text.setText(String.format("本企业参课人员%s人", model.getColleague_count()));

        }
    }

    private void setPublicColleagueNum(TextView text, HttpCourseDetail model) {
        if (Pub.getInt(model.getColleague_count()) > 0) {
            text.setText(String.format("本企业参课人员%s人", model.getColleague_count()));
        } else if (Pub.getInt(model.getColleague_count()) == 0 && Pub.getInt(model.getEnroll_num()) > 0) {
            text.setText(String.format("参课人员%s人", model.getEnroll_num()));
        } else if (Pub.getInt(model.getEnroll_num()) == 0) {
            text.setText(String.format("剩余名额%s人", model.getSurplus()));
        }
    }

    //品牌专区课、分类专区课
    private void setLineColleagueNum(TextView text, HttpCourseDetail model) {
        if (Pub.getInt(model.getColleague_count()) > 0 && !getPresenter().isClassify()) {
            text.setText(String.format("本企业参课人员%s人", model.getColleague_count()));
        } else if (Pub.getInt(model.getColleague_count()) == 0 && Pub.getInt(model.getEnroll_num()) > 0) {
            text.setText(String.format("参课人员%s人", model.getEnroll_num()));
        } else if (Pub.getInt(model.getEnroll_num()) == 0) {
            text.setVisibility(View.GONE);
        }
    }

    /**
     * 获取品牌、二级分类课程去掉参课人员的显示
     */
    private boolean isShowColleagueLayout(HttpCourseDetail model) {
        if (!BoolEnum.isTrue(mParams.getPtype())) {
            return true;
        }
        if (Pub.getInt(model.getColleague_count()) > 0) {
            return true;
        }

        //一级品牌类型type==1 二级品牌类型type==2 不展示参课人数
        return !TextUtils.equals(mParams.getType(), BASE_TYPE)
                && !TextUtils.equals(STATION, mParams.getType())
                && Pub.getInt(model.getEnroll_num()) > 0;

    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_course_list_item;
    }

    /**
     * Does nothing here; LineClassifyBrandFragment overrides it to turn second-level tags into
     * header chips.
     */
    @Override
    public void setSecondTag(List<HttpTagList> list) {

    }

    /**
     * Does nothing here; LineBaseBrandCourseListFragment overrides it to show per-status counts as
     * chips.
     */
    @Override
    public void setStatusNum(HttpHasStatusPageModelData model) {

    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    /**
     * Called when a header chip is tapped; the base list ignores taps, and subclasses update the
     * shared BrandParams and refresh.
     */
    protected void itemBrandClick(HttpTagList model) {

    }

    private void initAdapter() {
        // Each chip is selected according to isSelect. Its label is "name(count)" with the count
        // parsed by Pub.getInt, except the "all" chip of a classify list, which shows only its
        // name. Example: name "A" with course_num "12" reads "A(12)".
        mAdapter = new EasyAdapter<HttpTagList, ViewHolder>(getContext(), R.layout.fragment_line_base_brand_head_item) {
            @Override
            public void convert(ViewHolder holder, final HttpTagList model, int position) {
                ((WxTextView) holder.getView(R.id.brand_text)).setSelected(model.isSelect());
                if (getPresenter().isClassify() && model.isAll()) {
                    ((WxTextView) holder.getView(R.id.brand_text)).setText(model.getName());
                } else {
                    ((WxTextView) holder.getView(R.id.brand_text)).setText(
                            String.format("%s(%s)", model.getName(), Pub.getInt(model.getCourse_num())));
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemBrandClick(model);

                    }
                });
            }
        };
    }


    @Override
    public String setAppTitle() {
        // Returns null, so this fragment sets no app title of its own.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }


}
