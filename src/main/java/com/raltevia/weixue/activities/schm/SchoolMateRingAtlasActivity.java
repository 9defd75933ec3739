/*
 * Lets the user pick several images from a club's image list and hands them back to the calling
 * screen. onCreate reads the position and tag extras to look up the Club in the ApplicationInfo
 * store, sets up the title bar, then asks ClubService for the club's images and fills the grid
 * only when the callback reports success with a non-empty list. Grid clicks add or remove images
 * in selectList and refresh the count on the right button. That button zeroes each selected
 * image's id, puts selectList into the result under "imglist" and closes with RESULT_OK, while
 * back asks for confirmation when anything is selected.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.GridView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.image.ImageGridAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.Image;
import com.raltevia.weixue.entity.ImageList;
import com.raltevia.weixue.entity.model.ApplicationInfo;
import com.raltevia.weixue.service.AbsService;
import com.raltevia.weixue.service.schm.ClubService;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.DensityUtils;
import com.raltevia.weixue.utils.DialogUtils;

import java.util.List;

@InjectedActivity
@ContentLayout(value= R.layout.school_mate_ring_atlas)
public class SchoolMateRingAtlasActivity extends BaseActivity implements ImageGridAdapter.ImageItemClickListener {
    /** title栏的右边字符 */
    private String TitleRight = "确认(%s)";
    private ImageGridAdapter adapter;
    /**
     * Key under which images are loaded for this screen; onDestroy clears ImageLoader2 entries
     * with this same key.
     */
    public static String Tag = "SchoolMateRingAtlas";
    /** 传递的position 用作静态数据 */
    private int position;

    /** 传递的tag 用作静态数据 */
    private String tagType = "";
    /**当前选中的圈子 */
    private Club currentClub;
    /** 要显示的pptlist */
    private ImageList imageList;
    /** 传回的选中实体 */
    private ImageList selectList;
    private int SelectNum;
    /** 图片网格 */
    @ViewInject(value= R.id.school_mate_ring_atlas_lv)
    private GridView gridView;
    /**
     * Last text built for the right button, rebuilt from TitleRight on every selection change.
     */
    private String title;
    private ClubService service;
    private SpannableString spannable;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getBundles must run before initData, because initData reads currentClub's club id for
        // the request.
        getBundles();
        initView();
        initData();
    }
    /**
     * 获得activity传递的数据
     */
    private void getBundles() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // position falls back to -1 when the extra is missing; together with the tag it is the
            // key into ApplicationInfo, and the stored object is cast to Club.
            position=bundle.getInt("position",-1);
            tagType=bundle.getString("tag");
            currentClub= (Club) ApplicationInfo.getInstance().getData(tagType,position);
        }

    }
    /**
     * 控件初始化
     */
    private void initView() {
        TitleBarUtils.setTitle(this, "学友圈图片");
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Only asks for confirmation when at least one image is picked; with none it leaves
               // at once without setting a result.
               if(selectList.getsize()>0){
                   promptBack();
               }else{
                   SchoolMateRingAtlasActivity.this.onBackLa();
               }
            }
        });
        // The button starts with a count of zero.
        title = String.format(TitleRight, 0);
        TitleBarUtils.setRightButton(title, this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //传递数据
                Intent intent=new Intent();
                // checkSelect runs before putExtra, so the images placed in the result carry id 0.
                checkSelect();
                intent.putExtra("imglist",selectList);
                setResult(RESULT_OK,intent);
                SchoolMateRingAtlasActivity.this.onBackLa();
            }
        });
    }

    /**
     * 清除选中图片的id
     */
    public void checkSelect() {
        // Walks selectList and sets img_id to 0 on each entry in place; an empty list is left
        // unchanged.
        if(selectList.getsize()>0){
            int i=0;
            while (i<selectList.getsize()){
                selectList.getImgList().get(i).setImg_id(0);
                ++i;
            }
        }
    }

    /**
     * 数据初始化
     */
    private void initData() {
        selectList=new ImageList();
        imageList=new ImageList();
        service = new ClubService(this);
        // The second argument is null and the last one names the endpoint; the callback gets a
        // success flag in obj[0] and the image list in obj[1].
        service.getImageList(this,null,currentClub.getClub_id(), new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... obj) {
                boolean isSuccess=(Boolean) obj[0];
                if(isSuccess){
                    List<Image> images= (List<Image>) obj[1];
                    // A failed request or an empty list leaves the grid with no adapter, so
                    // nothing is shown.
                    if(images!=null&&images.size()>0){
                        imageList.getImgList().addAll(images);
                        // The adapter is only created here, after the images have arrived.
                        initGrid();
                    }
                }
            }
        },"/msi/list_club_other_ppt_image.php");
    }

    private void initGrid() {
        //得到每个item的宽度
        int columnWidth = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dip2px(this, 20.0F)) ;
        adapter=new ImageGridAdapter(this,imageList,this);
        adapter.setItemWidth(columnWidth);
        gridView.setAdapter(adapter);
    }

    /**
     * 提示是否放弃此次选择
     */
    private void promptBack() {
        DialogUtils.showConfirm(SchoolMateRingAtlasActivity.this, "提示", "是否放弃此次选中图片?", new DialogUtils.ConfirmCallback() {
            @Override
            public void confirm(boolean b) {
                // Only a positive answer closes the screen; cancelling keeps the current
                // selection.
                if(b){
                    onBackLa();
                }
            }
        });
    }

    /** 图片点击回调
     * @param v  点击的图片
     * @param ischeck 是否被选中
     * @param position 所在位置
     */
    @Override
    public void itmeclick(View v, boolean ischeck, int position) {
        // The clicked view's tag is expected to hold its Image.
        Image image= (Image) v.getTag();
        if(ischeck){
            // The contains check stops the same image from being added twice; it relies on Image
            // equality.
            if(!(selectList.getImgList().contains(image))){
                selectList.getImgList().add(image);
            }
        }else{
            // Removing an image that is not in the list leaves it unchanged.
            selectList.getImgList().remove(image);
        }
        title=String.format(TitleRight, selectList.getsize());
        TitleBarUtils.setRightText(title,this);
    }
    @Override
    protected void onDestroy() {
        // Clears the loader's entries for this screen before the base class tears down.
        ImageLoader2.clear(Tag);
        super.onDestroy();
    }
}
