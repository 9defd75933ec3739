/*
 * Shows a course's materials as a header above an otherwise empty list: horizontal strips of
 * slides, images, attached documents and videos, each with a count and a see-all link to a full
 * listing. onRefresh asks the presenter for the course datum, and the presenter's callback
 * setCourseDatum stores it and fills the four strips, trimming each one to a few cells. When the
 * datum allows uploads, the image and video strips end in an add cell. Images picked from the
 * album come back through setPicture or setFromOtherList, are inserted at the front, uploaded with
 * live progress and then registered through upLoadImage. A video picked from the system chooser is
 * checked in onActivityResult, uploaded and registered with the VIDEO type. setHeadView must build
 * the views and adapters before any datum arrives, and mCourseDatum must be set before taps or
 * upload checks read it.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.ResTool;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.FileTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.MimeTypeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.global.upload.WxUpload;
import com.raltevia.weixue_rn.global.upload.bean.HttpUpyun;
import com.raltevia.weixue_rn.global.video.VideoViewFragment;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.vp.album.AlbumFragment;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail.ShowDetailPresenter;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A list fragment whose body has no rows of its own; all content lives in the header view, and the
 * item type is Object because no list items are bound here.
 */
public class CourseInformationFragment extends WxListFragment<Object, CourseInformationView, CourseInformationPresenter> implements CourseInformationView {
      /**
       * Header views bound in initHeadViewId; each strip has a count label, a horizontal list, a
       * section layout, a companion view and a see-all button.
       */
      WxTextView pptSeeAll;
      RecyclerView mPptRecycle;
      protected WxTextView mImageNum;
      protected RecyclerView imageRecycle;
      WxTextView mWorldNum;
      RecyclerView mWorldRecycle;
      WxTextView worldSeeAll;
      WxTextView videoSeeAll;
      RecyclerView mVideoRecycle;
      /**
       * One adapter per strip, created in setHeadView and refilled by the set*Data methods through
       * putList.
       */
      private EasyAdapter videoAdapter;
      private EasyAdapter worldAdapter;
      protected EasyAdapter imageAdapter;
      private EasyAdapter pptAdapter;
      WxTextView imageSeeAll;
      LinearLayout worldLayout;
      LinearLayout videoLayout;
      protected LinearLayout imageLayout;
      LinearLayout pptLayout;
      WxTextView mPptNum;
      WxTextView mVideoNum;
      View pptView;
      View worldView;
      View videoView;
      protected View imageView;
      protected LinearLayout emptyView;
      protected WxTextView hintMessage;

      /**
       * Latest datum from setCourseDatum, null until one arrives; isCanUpLoadImage and the see-all
       * listener read it without a null check, so they depend on a datum having been stored first.
       */
      protected HttpCourseDatum mCourseDatum = null;

      /**
       * Stays empty when the arguments carry no course_id, in which case onRefresh never asks for
       * data.
       */
      protected String courseId = "";

      /**
       * When true, setCourseDatum fills the strips even if the datum's can_view flag is not true.
       */
      private boolean fromCompanyAuditing = false;

      /**
       * Number of image cells kept from the server list when uploads are allowed; the add cell
       * then brings a long strip to 4, and without uploads one extra image takes that slot, so
       * both cases give 4 cells for a long list.
       */
      private static final int IMAGE_DATA_NUM = 3;
      /**
       * Same rule for videos: 2 videos plus the add cell with uploads allowed, or 3 videos
       * without, for a long list.
       */
      private static final int VIDEO_DATA_NUM = 2;
      /**
       * Passed as the source to the presenter and to the detail pages when the catalog is shown,
       * and sent as the type when registering an uploaded video.
       */
      public static final String VIDEO         = "1";

      @Override
      protected void init() {
            super.init();
            // A logged-out user sees the empty view with a sign-in hint; nothing here stops the
            // later fetch, so setCourseDatum can still hide it again.
            if (!Config.isLogin()) {
                  emptyView.setVisibility(View.VISIBLE);
                  hintMessage.setText("登录后才可获取课程资料信息");
            }
            // The cast means this fragment must be hosted by CourseDetailActivity; the catalog
            // flag picks the source sent with every fetch and every detail page.
            isShowCatalog = ((CourseDetailActivity) getHoldingActivity()).isShowCatalog();
            getPresenter().setSource(isShowCatalog ? VIDEO : "");
            // Both lists start empty; setImageData and setVideoData later replace them with the
            // datum's own lists.
            imageList     = new ArrayList<>();
            videoList     = new ArrayList<>();
      }

      /**
       * Copied from the holding activity in init and reused for every detail page opened from this
       * fragment.
       */
      boolean isShowCatalog;
      /**
       * Full server image list from the last datum; the zoom viewer appends it after local
       * uploads, so it can page through images the trimmed strip does not show.
       */
      private List<HttpCourseDatum> imageList = null;
      private List<HttpCourseDatum> videoList = null;

      @Override
      protected boolean setLoadEnable() {
            // Paging and pull-to-refresh are off because the list body is empty; new data comes
            // only through onRefresh calls made from init paths and event().
            return false;
      }

      @Override
      protected boolean setRefreshEnable() {
            return false;
      }

      @Override
      public String setAppTitle() {
            return null;
      }

      @Override
      protected void getParamsFromBundle() {
            // course_id is read only when present, so a missing key leaves courseId as the empty
            // string.
            Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey("course_id")) {
                  courseId = bundle.getString("course_id");
            }
            fromCompanyAuditing = getParamsBoolean("from_company_auditing");
      }

      @Override
      public void onRefresh() {
            // The base refresh runs first, then the fetch; with an empty courseId nothing is
            // requested and the header keeps whatever it already showed.
            super.onRefresh();
            if (Pub.isStringNotEmpty(courseId)) {
                  getPresenter().getCourseDatum(courseId);
            }
      }

      @Override
      public void event(int event) {
            super.event(event);
            // Each listed event code triggers a full refetch of the course datum; any other code
            // reaches only the base handler.
            if (event == 2005 ||
                event == 2015 ||
                event == 2032 ||
                event == 2039 ||
                event == 2063) {
                  onRefresh();
            }
      }

      @Override
      protected int getLayoutResId() {
            // The container layout holds only the list; the materials layout is inflated
            // separately as the header in setHeadView.
            return R.layout.recyclerview_nocontain_notitle;
      }

      @Override
      protected int setItemResoureId() {
            // A zero item layout and the empty doConvert below go together, since this fragment
            // binds no rows of its own.
            return 0;
      }

      @Override
      protected View setHeadView() {
            // Inflated without a parent because the list takes it as a header view; every field
            // bound in initHeadViewId is looked up inside this view, so it must be inflated first.
            headView = View.inflate(getContext(), R.layout.fragment_course_information, null);

            initHeadViewId();

            // Each button gets its own listener instance, but all of them dispatch on the clicked
            // view's id, so one factory serves all four.
            pptSeeAll.setOnClickListener(setHeadViewListener());

            imageSeeAll.setOnClickListener(setHeadViewListener());

            worldSeeAll.setOnClickListener(setHeadViewListener());

            videoSeeAll.setOnClickListener(setHeadViewListener());

            // Each strip scrolls horizontally inside the vertical outer list.
            RecyclerViewUtils.initHorizotalRecyclerView(mPptRecycle, getContext());

            RecyclerViewUtils.initHorizotalRecyclerView(mWorldRecycle, getContext());

            RecyclerViewUtils.initHorizotalRecyclerView(imageRecycle, getContext());

            RecyclerViewUtils.initHorizotalRecyclerView(mVideoRecycle, getContext());

            // Adapters are created before being attached below; the set*Data methods fill them
            // later.
            initPptAdapter();
            initImageAdapter();
            initWorldAdapter();
            initVideoAdapter();

            // Nested scrolling is turned off on the inner strips so they do not join in the outer
            // list's nested scrolling.
            mPptRecycle.setNestedScrollingEnabled(false);
            mWorldRecycle.setNestedScrollingEnabled(false);
            imageRecycle.setNestedScrollingEnabled(false);
            mVideoRecycle.setNestedScrollingEnabled(false);
            mPptRecycle.setAdapter(pptAdapter);
            mWorldRecycle.setAdapter(worldAdapter);
            imageRecycle.setAdapter(imageAdapter);
            mVideoRecycle.setAdapter(videoAdapter);

            return headView;
      }

      private void initHeadViewId() {
            // Must run after headView is inflated, since every lookup searches that view;
            // emptyView and hintMessage are read later by init, setCourseDatum and setHintMessage.
            mPptNum = domHeadView(R.id.ppt_num);
            mPptRecycle = domHeadView(R.id.ppt_recycle);
            pptView = domHeadView(R.id.ppt_view);
            pptLayout = domHeadView(R.id.ppt_layout);

            mImageNum = domHeadView(R.id.image_num);
            imageRecycle = domHeadView(R.id.image_recycle);

            mWorldNum = domHeadView(R.id.world_num);
            mWorldRecycle = domHeadView(R.id.world_recycle);
            worldLayout = domHeadView(R.id.world_layout);
            worldView = domHeadView(R.id.world_view);

            pptSeeAll = domHeadView(R.id.ppt_see_all);
            imageSeeAll = domHeadView(R.id.image_see_all);
            worldSeeAll = domHeadView(R.id.world_see_all);
            videoSeeAll = domHeadView(R.id.video_see_all);

            mVideoNum = domHeadView(R.id.video_num);
            mVideoRecycle = domHeadView(R.id.video_recycle);
            videoView = domHeadView(R.id.video_view);
            videoLayout = domHeadView(R.id.video_layout);

            imageLayout = domHeadView(R.id.image_layout);
            imageView = domHeadView(R.id.image_view);

            emptyView = domHeadView(R.id.empty_view);
            hintMessage = domHeadView(R.id.hint_message);
      }

      /**
       * Builds the click handler shared by the four see-all buttons. It ignores rapid repeat taps,
       * stamps the current courseId onto mCourseDatum, then routes by view id to the matching
       * see-all method, which subclasses may override.
       */
      private View.OnClickListener setHeadViewListener() {
            return new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        if (Pub.isFastDoubleClick()) {
                              return;
                        }
                        mCourseDatum.setCourseId(courseId);
                        switch (v.getId()) {
                              case R.id.ppt_see_all:
                                    seePpt();
                                    break;
                              case R.id.image_see_all:
                                    seeImage();
                                    break;
                              case R.id.world_see_all:
                                    seeWorld();
                                    break;
                              case R.id.video_see_all:
                                    seeVideo();
                                    break;
                        }
                  }
            };
      }

      /**
       * Each see-all method opens the full listing for one material type, named image, ppt, doc or
       * video; the source is VIDEO when the catalog is shown and empty otherwise.
       */
      protected void seeImage() {
            ShowDetailPresenter.gotoFragment(getContext(), courseId, "image", isShowCatalog ? VIDEO : ""); //查看全部页面
      }

      protected void seePpt() {
            ShowDetailPresenter.gotoFragment(getContext(), courseId, "ppt", isShowCatalog ? VIDEO : "");//查看全部页面
      }

      protected void seeWorld() {
            ShowDetailPresenter.gotoFragment(getContext(), courseId, "doc", isShowCatalog ? VIDEO : "");//查看全部页面
      }
      protected void seeVideo() {
            ShowDetailPresenter.gotoFragment(getContext(), courseId, "video", isShowCatalog ? VIDEO : "");//查看全部页面
      }

      @Override
      protected void doConvert(ViewHolder holder, Object httpCourseDatum, int position) {

      }

      @Override
      public boolean eventEnable() {
            return true;
      }

      @Override
      protected void showIsEmptyByList(List t, boolean isEmpty) {

      }

      @Override
      public CourseInformationPresenter createPresenter() {
            return new CourseInformationPresenter();
      }

      @Override
      public void setCourseDatum(HttpCourseDatum data) {
            // A null datum is ignored, so the previous content and mCourseDatum stay as they were.
            if (data == null) {
                  return;
            }
            mCourseDatum = data;

            // Content stays behind the empty view unless can_view is true or the page came from
            // company auditing, and in that hidden case the strips keep their earlier data.
            // mCourseDatum is stored above first because the image and video fillers read it
            // through isCanUpLoadImage.
            if(!BoolEnum.isTrue(data.getCan_view())&&!fromCompanyAuditing){
                  emptyView.setVisibility(View.VISIBLE);
            }else{
                  emptyView.setVisibility(View.GONE);
                  setPptData(data);

                  setImageData(data);

                  setWorldData(data);

                  setVideoData(data);
            }
      }

      @Override
      public void setHintMessage(String messageHint) {
            // A blank message falls back to a generic no-data hint.
            hintMessage.setText(Pub.isStringNotEmpty(messageHint) ? messageHint : "暂无数据");
      }

      /**
       * Shows the slide strip only when slides exist; the count shows the full size, while more
       * than 8 slides are cut to 8 through the presenter. Example: 12 slides show (12) and 8
       * cells; 5 slides pass the datum's own list straight to the adapter. With no slides, the
       * empty list clears the adapter.
       */
      protected void setPptData(HttpCourseDatum data) {
            List<HttpCourseDatum> list = new ArrayList<>();
            if (Pub.isListExists(data.getPpt())) {
                  mPptRecycle.setVisibility(View.VISIBLE);
                  pptLayout.setVisibility(View.VISIBLE);
                  pptView.setVisibility(View.VISIBLE);
                  mPptNum.setText(String.format("(%s)", data.getPpt().size()));
                  list = data.getPpt().size() > 8 ? getPresenter().getList(data.getPpt(), 8) : data.getPpt();
            } else {
                  mPptRecycle.setVisibility(View.GONE);
                  pptLayout.setVisibility(View.GONE);
                  pptView.setVisibility(View.GONE);
            }


            pptAdapter.putList(list);
            pptAdapter.notifyDataSetChanged();

      }

      /**
       * The count label uses the full size, while IMAGE_DATA_NUM limits the cells: with uploads
       * allowed up to 3 images plus the add cell, without uploads up to 4 images. Example: 7
       * images with uploads give (7) and [i0, i1, i2, add]; without uploads [i0, i1, i2, i3].
       * Unlike the slide and document strips, this section is made visible even when empty, so
       * with uploads allowed the strip then holds just the add cell.
       */
      protected void setImageData(HttpCourseDatum data) {
            List<HttpCourseDatum> list = new ArrayList<>();
            if (Pub.isListExists(data.getImage())) {
                  mImageNum.setText(String.format("(%s)", data.getImage().size()));
                  if (isCanUpLoadImage()) {
                        if (data.getImage().size() > IMAGE_DATA_NUM) {
                              list = getPresenter().getList(data.getImage(), IMAGE_DATA_NUM);
                        } else {
                              list = getPresenter().getList(data.getImage(), data.getImage().size());
                        }
                  } else if (data.getImage().size() > IMAGE_DATA_NUM) {
                        list = getPresenter().getList(data.getImage(), IMAGE_DATA_NUM + 1);
                  } else {
                        list = getPresenter().getList(data.getImage(), data.getImage().size());
                  }
            }

            // Keeps the untrimmed list for the zoom viewer, which pages through all images and not
            // only the strip.
            imageList = data.getImage();

            if (isCanUpLoadImage()) {
                  // An empty datum serves as the add cell; the image adapter recognises it only by
                  // its last position while uploads are allowed.
                  list.add(new HttpCourseDatum());
            }
            imageLayout.setVisibility(View.VISIBLE);
            imageRecycle.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            imageAdapter.putList(list);
            imageAdapter.notifyDataSetChanged();
      }

      /**
       * Documents follow the slide pattern with a cap of 3: more than 3 attachments show 3 cells,
       * 3 or fewer pass the datum's list directly, and none hides the section.
       */
      protected void setWorldData(HttpCourseDatum data) {
            List<HttpCourseDatum> list = new ArrayList<>();
            if (Pub.isListExists(data.getAttachment())) {
                  mWorldNum.setText(String.format("(%s)", data.getAttachment().size()));
                  worldLayout.setVisibility(View.VISIBLE);
                  worldView.setVisibility(View.VISIBLE);
                  mWorldRecycle.setVisibility(View.VISIBLE);
                  list = data.getAttachment().size() > 3 ? getPresenter().getList(data.getAttachment(), 3) : data.getAttachment();
            } else {
                  worldLayout.setVisibility(View.GONE);
                  worldView.setVisibility(View.GONE);
                  mWorldRecycle.setVisibility(View.GONE);
            }
            worldAdapter.putList(list);
            worldAdapter.notifyDataSetChanged();
      }

      /**
       * Mirrors setImageData with VIDEO_DATA_NUM: with uploads allowed up to 2 videos plus the add
       * cell, otherwise up to 3 videos. Example: 5 videos with uploads give (5) and [v0, v1, add].
       */
      protected void setVideoData(HttpCourseDatum data){
            List<HttpCourseDatum> list = new ArrayList<>();
            if (Pub.isListExists(data.getVideo())) {
                  mVideoNum.setText(String.format("(%s)", data.getVideo().size()));
                  if (isCanUpLoadImage()) {
                        if (data.getVideo().size() > VIDEO_DATA_NUM) {
                              list = getPresenter().getList(data.getVideo(), VIDEO_DATA_NUM);
                        } else {
                              list = getPresenter().getList(data.getVideo(), data.getVideo().size());
                        }
                  } else if (data.getVideo().size() > VIDEO_DATA_NUM) {
                        list = getPresenter().getList(data.getVideo(), VIDEO_DATA_NUM + 1);
                  } else {
                        list = getPresenter().getList(data.getVideo(), data.getVideo().size());
                  }
            }

            videoList = data.getVideo();

            if (isCanUpLoadImage()) {
                  list.add(new HttpCourseDatum());
            }
            videoLayout.setVisibility(View.VISIBLE);
            mVideoRecycle.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            videoAdapter.putList(list);
            videoAdapter.notifyDataSetChanged();
      }

      private void initPptAdapter() {
            // Every strip inflates the same item layout, so slide cells show only the slide image
            // and hide the image and document parts.
            pptAdapter = new EasyAdapter<HttpCourseDatum, ViewHolder>(getContext(), R.layout.fragment_course_information_item) {
                  @Override
                  public void convert(ViewHolder holder, final HttpCourseDatum httpCourseDatum, int position) {
                        ((WxImageView) holder.getView(R.id.ppt_image_item)).setVisibility(View.VISIBLE);
                        ((RelativeLayout) holder.getView(R.id.image_item_layout)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.world_item_layout)).setVisibility(View.GONE);
                        ((WxImageView) holder.getView(R.id.ppt_image_item)).show(httpCourseDatum.getUrl());

                        // Any slide tap opens the full slide listing rather than the tapped slide,
                        // with the same repeat-tap guard as the see-all buttons.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                    if (Pub.isFastDoubleClick()) {
                                          return;
                                    }
                                    ShowDetailPresenter.gotoFragment(getContext(), courseId, "ppt", isShowCatalog ? VIDEO : "");//ppt查看页面
                              }
                        });
                  }
            };

      }

      private void initImageAdapter() {
            // Image cells reset every sub-view on each bind because holders are recycled across
            // positions: progress text, thumbnail and add cell all start hidden and are shown
            // again according to the item.
            imageAdapter = new EasyAdapter<HttpCourseDatum, ViewHolder>(getContext(), R.layout.fragment_course_information_item) {
                  @Override
                  public void convert(ViewHolder holder, final HttpCourseDatum httpCourseDatum, final int position) {
                        ((WxImageView) holder.getView(R.id.ppt_image_item)).setVisibility(View.GONE);
                        ((RelativeLayout) holder.getView(R.id.image_item_layout)).setVisibility(View.VISIBLE);
                        ((LinearLayout) holder.getView(R.id.world_item_layout)).setVisibility(View.GONE);

                        ((WxImageView) holder.getView(R.id.image_item)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.add_pic_layout)).setVisibility(View.GONE);

                        //显示上传进度
                        holder.getView(R.id.progress_view).setVisibility(View.GONE);
                        // Only pictures added on this device carry a Picture; status 1 shows the
                        // percentage in white, status 2 a failure text in red, and any other
                        // status, including the 3 set after a successful upload, leaves the
                        // progress text hidden.
                        Picture picture = httpCourseDatum.getPicture();
                        if(picture!=null) {
                              switch (picture.getUploadStatus()) {
                                    case 1:
                                          //进度
                                          ((WxTextView) holder.getView(R.id.progress_view)).setText(picture.getUpLoadProgress() + "%");
                                          ((WxTextView) holder.getView(R.id.progress_view)).setTextColor(Pub.FONT_COLOR_WHITE);
                                          ((WxTextView) holder.getView(R.id.progress_view)).setVisibility(View.VISIBLE);
                                          break;
                                    case 2:
                                          ((WxTextView) holder.getView(R.id.progress_view)).setText("上传失败");
                                          ((WxTextView) holder.getView(R.id.progress_view)).setTextColor(Pub.FONT_COLOR_RED);
                                          ((WxTextView) holder.getView(R.id.progress_view)).setVisibility(View.VISIBLE);
                                          break;
                              }
                        }
                        // The last cell acts as the add cell whenever uploads are allowed, which
                        // matches the empty datum appended in setImageData; every other cell shows
                        // a thumbnail from the item's display URI.
                        if (position == imageAdapter.getListData().size() - 1 && isCanUpLoadImage()) {
                              holder.getView(R.id.add_pic_layout).setVisibility(View.VISIBLE);
                        } else {
                              ((WxImageView) holder.getView(R.id.image_item)).setVisibility(View.VISIBLE);
                              ((WxImageView) holder.getView(R.id.image_item)).showThumb(httpCourseDatum.getShowUri());
                        }
                        // Tapping the add cell opens the album in multi-select mode with at most 3
                        // picks; request code 3001 and action 3046 are the codes setPicture and
                        // setFromOtherList respond to. Other cells open the zoom viewer only once
                        // they have a URL, so a picture that is still uploading does nothing when
                        // tapped.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                    if (position == imageAdapter.getListData().size() - 1 && isCanUpLoadImage()) {
                                          Bundle bundle = new Bundle();
                                          bundle.putBoolean(ResTool.getString(R.string.key_clear_album_history), true);
                                          bundle.putBoolean(ResTool.getString(R.string.key_album_can_take_picture), true);
                                          bundle.putSerializable("selectMode", AlbumFragment.SelectMode.MULTI);
                                          bundle.putInt("maxSelectedNum", 3);
                                          bundle.putInt("requestCode", 3001);
                                          bundle.putInt("action", 3046);
                                          SimpleFragmentActivity.gotoFragmentActivity(getContext(), AlbumFragment.class, bundle);
                                    } else if (Pub.isStringNotEmpty(httpCourseDatum.getUrl())) {
                                          // Pictures added here sit ahead of the server images in
                                          // the strip, so the viewer list and index account for
                                          // them.
                                          List<HttpCourseDatum> zoomList = new ArrayList<>();
                                          int zoomIndex = 0;
                                          int localCount = 0;
                                          // Walks the strip for local pictures: localCount counts
                                          // every item with a Picture, only uploaded ones (those
                                          // with a URL) join zoomList, and a tapped local item
                                          // gets its index in that list.
                                          for (int i = 0; i < imageAdapter.getListData().size(); i++) {
                                                HttpCourseDatum item = (HttpCourseDatum) imageAdapter.getListData().get(i);
                                                if (item.getPicture() == null) {
                                                      continue;
                                                }
                                                localCount++;
                                                if (Pub.isStringNotEmpty(item.getUrl())) {
                                                      if (i == position) {
                                                            zoomIndex = zoomList.size();
                                                      }
                                                      zoomList.add(item);
                                                }
                                          }
                                          // A server image's strip position counts the local items
                                          // ahead of it, so localCount is taken off and the
                                          // uploaded local count added. Example: strip [A
                                          // uploaded, B uploading, s0, s1, add], tap s1 at
                                          // position 3: zoomList is [A] and localCount is 2, so
                                          // zoomIndex = 1 + 3 - 2 = 2, which is s1 in [A, s0, s1,
                                          // ...].
                                          if (httpCourseDatum.getPicture() == null) {
                                                zoomIndex = zoomList.size() + position - localCount;
                                          }
                                          // The full server list follows the local pictures, so
                                          // images cut from the strip can still be paged to.
                                          if (imageList != null) {
                                                zoomList.addAll(imageList);
                                          }
                                          WxActivityUtil.goToZoomableActivity(getContext(), getPresenter().getImageList(zoomList), zoomIndex);
                                    }
                              }
                        });
                  }
            };

      }

      /**
       * Reads the stored datum's can_upload flag; it drives both the trimming in setImageData and
       * setVideoData and whether the last cell acts as the add cell, so both must see the same
       * datum.
       */
      private boolean isCanUpLoadImage(){
            return BoolEnum.isTrue(mCourseDatum.getCan_upload());
      }

      private void initWorldAdapter() {
            // Document cells show the icon and name part of the shared layout; a tap hands the
            // file's URL, name and size to MimeTypeUtil to open it.
            worldAdapter = new EasyAdapter<HttpCourseDatum, ViewHolder>(getContext(), R.layout.fragment_course_information_item) {
                  @Override
                  public void convert(ViewHolder holder, final HttpCourseDatum httpCourseDatum, int position) {
                        ((WxImageView) holder.getView(R.id.ppt_image_item)).setVisibility(View.GONE);
                        ((RelativeLayout) holder.getView(R.id.image_item_layout)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.world_item_layout)).setVisibility(View.VISIBLE);

                        setIcon((ImageView) holder.getView(R.id.world_image), httpCourseDatum);
                        ((WxTextView) holder.getView(R.id.world_name)).setText(Pub.isStringExists(httpCourseDatum.getName()) ? httpCourseDatum.getName() : "");

                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                    MimeTypeUtil.openFile(getHoldingActivity(), httpCourseDatum.getUrl(), httpCourseDatum.getName(), httpCourseDatum.getSize());
                              }
                        });
                  }
            };


      }

      /**
       * Picks an icon by substring of the extension, tested in the order ppt, doc, pdf, xls, so
       * pptx maps to the slide icon and docx to the document icon, and any other extension gets
       * the document icon. With no extension the view keeps the icon it already had.
       */
      private void setIcon(ImageView iv, HttpCourseDatum httpCourseDatum) {
            if (Pub.isStringExists(httpCourseDatum.getExtension())) {
                  if (httpCourseDatum.getExtension().contains("ppt")) {
                        iv.setImageResource(R.drawable.ppt_small_xh);
                  }else if (httpCourseDatum.getExtension().contains("doc")) {
                        iv.setImageResource(R.drawable.word_small_xh);
                  }else if (httpCourseDatum.getExtension().contains("pdf")) {
                        iv.setImageResource(R.drawable.pdf_small_xh);
                  }else if (httpCourseDatum.getExtension().contains("xls")) {
                        iv.setImageResource(R.drawable.execl_small_xh);
                  } else {
                        iv.setImageResource(R.drawable.word_small_xh);
                  }
            }
      }


      private void initVideoAdapter() {
            // Video cells also show the video part of the shared layout and hide the add cells and
            // the progress view on each bind; as in the image strip, the last cell is the add cell
            // when uploads are allowed.
            videoAdapter = new EasyAdapter<HttpCourseDatum, ViewHolder>(getContext(), R.layout.fragment_course_information_item) {
                  @Override
                  public void convert(ViewHolder holder, final HttpCourseDatum httpCourseDatum, final int position) {
                        ((WxImageView) holder.getView(R.id.ppt_image_item)).setVisibility(View.GONE);
                        ((RelativeLayout) holder.getView(R.id.image_item_layout)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.world_item_layout)).setVisibility(View.GONE);
                        ((RelativeLayout) holder.getView(R.id.video_item_layout)).setVisibility(View.VISIBLE);

                        ((WxImageView) holder.getView(R.id.image_item)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.add_pic_layout)).setVisibility(View.GONE);
                        ((LinearLayout) holder.getView(R.id.add_video_layout)).setVisibility(View.GONE);

                        holder.getView(R.id.video_progress_view).setVisibility(View.GONE);
                        if (position == videoAdapter.getListData().size() - 1 && isCanUpLoadImage()) {
                              holder.getView(R.id.add_video_layout).setVisibility(View.VISIBLE);
                        } else {
                              ((RelativeLayout) holder.getView(R.id.video_rl)).setVisibility(View.VISIBLE);
                              // Stored video URLs are joined to this prefix, both for the
                              // thumbnail here and for playback below.
                              String prefix = "http://res.courses.example";
                              //截取00:00:01时间视频的画面
                              String videoUrl = prefix + httpCourseDatum.getUrl() + "!/snapshot/point/00:00:01/format/png";
                              ((WxImageView) holder.getView(R.id.video_item)).show(videoUrl);
                        }
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View view) {
                                    // The add cell opens the system content picker for any video
                                    // type, and its result arrives in onActivityResult under
                                    // request code 1000. Other cells play the prefixed URL in
                                    // VideoViewFragment, and only when a URL is present.
                                    if (position == videoAdapter.getListData().size() - 1 && isCanUpLoadImage()) {
                                          Intent intent = new Intent();
                                          intent.setType("video/*");
                                          /* 使用Intent.ACTION_GET_CONTENT这个Action */
                                          intent.setAction(Intent.ACTION_GET_CONTENT);
                                          startActivityForResult(intent, 1000);
                                    } else if (Pub.isStringNotEmpty(httpCourseDatum.getUrl())) {
                                          String prefix = "http://res.courses.example";
                                          String videoUrl = prefix+httpCourseDatum.getUrl();
                                          Bundle bundle = new Bundle();
                                          bundle.putString("video_url", videoUrl);
                                          SimpleFragmentActivity.gotoFragmentActivity(getContext(), VideoViewFragment.class, bundle);
                                    }
                              }
                        });
                  }
            };

      }


      @Override
      protected void setPicture(final Picture picture, int request) {
            if (request == 3001) {
                  final HttpCourseDatum httpCourseDatum = new HttpCourseDatum();
                  httpCourseDatum.setPicture(picture);
                  imageAdapter.getListData().add(0, httpCourseDatum);
                  imageAdapter.notifyDataSetChanged();

                  WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                        @Override
                        public void onSuccess(HttpUpyun url) {
                              picture.setUploadStatus(3);
                              picture.setUrlStr(url.getFullUrl());
                              picture.setWidth(url.getWidth());
                              picture.setHeight(url.getHeight());
                              // Setting the URL on the datum is what lets the new cell open the
                              // zoom viewer when tapped.
                              httpCourseDatum.setUrl(url.getFullUrl());
                              imageAdapter.notifyDataSetChanged();
                              upLoadImage(url);
                        }

                        @Override
                        public void onFail() {
                              picture.setUploadStatus(2);
                              imageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onProgress(int progress) {
                              picture.setUpLoadProgress(progress);
                              picture.setUploadStatus(1);
                              imageAdapter.notifyDataSetChanged();
                        }
                  });


            }
      }

      @Override
      protected void setFromOtherList(int requestCode, List list) {
            if (requestCode == 3046) {
                  for (int i = 0; i < list.size(); i++) {
                        final HttpCourseDatum httpCourseDatum = new HttpCourseDatum();
                        final Picture picture = (Picture) list.get(i);
                        httpCourseDatum.setPicture(picture);
                        imageAdapter.getListData().add(0, httpCourseDatum);
                        imageAdapter.notifyDataSetChanged();

                        WxUpload.upLoad(picture, new WxUpload.UploadListener() {
                              @Override
                              public void onSuccess(HttpUpyun url) {
                                    picture.setUploadStatus(3);
                                    picture.setUrlStr(url.getFullUrl());
                                    picture.setWidth(url.getWidth());
                                    picture.setHeight(url.getHeight());
                                    httpCourseDatum.setUrl(url.getFullUrl());
                                    imageAdapter.notifyDataSetChanged();
                                    upLoadImage(url);
                              }

                              @Override
                              public void onFail() {
                                    picture.setUploadStatus(2);
                                    imageAdapter.notifyDataSetChanged();
                              }

                              @Override
                              public void onProgress(int progress) {
                                    picture.setUpLoadProgress(progress);
                                    picture.setUploadStatus(1);
                                    imageAdapter.notifyDataSetChanged();
                              }
                        });
                  }
            }
      }

      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // Only a successful pick for request 1000, the video picker started from the add cell,
            // is handled here.
            if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                  if (data != null&&data.getData()!=null) {
                        try {
                              // The content URI is resolved to a file path and a name; an empty
                              // name ends the method quietly without any upload.
                              String path = FileTool.getFilePath(getContext(), data.getData());
                              String displayName = FileTool.getFileName(path);
                              if (Pub.isStringEmpty(displayName))
                                    return;

                              // The duration is in milliseconds, so the limit 600000 is 10 × 60 ×
                              // 1000.
                              long durationMis = FileTool.getMediaDuration(path);
                              // videos are limited to 10 minutes
                              if (durationMis > 600000L) {
                                    showToast("视频最长10分钟，可打开相册选择此视频进入编辑以裁剪视频长度");
                                    return;
                              }

                              // The loading view covers the upload and is closed on both success
                              // and failure; progress updates are ignored.
                              if(!TextUtils.isEmpty(path)) {
                                    showLoading();
                                    WxUpload.upLoad(new File(path), new WxUpload.UploadListener() {
                                          @Override
                                          public void onSuccess(HttpUpyun url) {
                                                String upLoadUrl = url.getFullUrl();
                                                // Same fields as upLoadImage plus a type set to
                                                // VIDEO; image registrations send no type.
                                                WxMap wxMap = new WxMap();
                                                wxMap.put("course_id", courseId);
                                                wxMap.put("url", upLoadUrl);
                                                wxMap.put("size", url.getFile_size());
                                                wxMap.put("name", url.getUrl());
                                                wxMap.put("type", VIDEO);
                                                closeLoadingView();
                                                getPresenter().upLoadDatum(wxMap);
                                          }

                                          @Override
                                          public void onFail() {
                                                closeLoadingView();
                                          }

                                          @Override
                                          public void onProgress(int progress) {
                                          }
                                    });
                              }
                        } catch (Exception e) {
                              // Any failure while resolving or measuring the file is logged and
                              // reported to the user.
                              e.printStackTrace();
                              closeLoadingView();
                              showToast("视频上传失败");
                        }
                  }
            }
      }

      /**
       * Registers an uploaded image with the course by building a map of course id, full URL, file
       * size and the upload's url value as the name, then handing it to the presenter. The upload
       * success callbacks in setPicture and setFromOtherList call it.
       */
      protected void upLoadImage(HttpUpyun url) {
            String upLoadUrl = url.getFullUrl();
            WxMap wxMap = new WxMap();
            wxMap.put("course_id", courseId);
            wxMap.put("url", upLoadUrl);
            wxMap.put("size", url.getFile_size());
            wxMap.put("name", url.getUrl());
            closeLoadingView();
            getPresenter().upLoadDatum(wxMap);
      }
}
