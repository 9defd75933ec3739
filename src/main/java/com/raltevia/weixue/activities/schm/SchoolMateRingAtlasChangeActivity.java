/*
 * Lets the user choose one image, from images the server reports as matching a given original, to
 * return as its replacement. The caller passes the original Image along with position and tag
 * extras. These locate the Club in ApplicationInfo, and getSameImage is called with the club id
 * and the original's hash and URL. Checking a grid item stores it in selectedImage, calls the
 * adapter's setSelectable and shows a thumbnail preview, while unchecking it or tapping the delete
 * icon clears it. Save needs a selection: it zeroes the image's id and returns it under "image"
 * with RESULT_OK, and back asks before discarding a selection.
 */
package com.raltevia.weixue.activities.schm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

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
@ContentLayout(value= R.layout.school_mate_ring_atlas_change)
public class SchoolMateRingAtlasChangeActivity extends BaseActivity implements ImageGridAdapter.ImageItemClickListener {
    /**
     * 图片加载标签
     */
    public static String TAG="SchoolMateRingAtlasChangeActivity";

    /**
     * 选中的
     */
    private Image selectedImage;

    /**
     * 要替换的原图片
     */
    private Image resouseImage;
    /**
     * 选择列表
     */
    @ViewInject(value=R.id.change_selector)
    private GridView gridView;
    /**
     * 图片列表
     */
    private ImageList imageList;
    /**
     * 适配器
     */
    private ImageGridAdapter adapter;
    /**
     * 显示区域
     */
    @ViewInject(value = R.id.change_selected)
    private View selectedrl;
    /**
     * 显示图片
     */
    @ViewInject(value=R.id.change_selected_iv)
    private ImageView selectedIv;
    /**
     * 删除选中的
     */
    @ViewInject(value=R.id.change_delete_iv)
    private ImageView delete;

    /**
     * 网络请求
     */
    private ClubService clubService;
    /**
     * 传递的tag 用作静态数据
     */
    private String tagType = "";
    /**
     * 当前选中的圈子
     */
    private Club currentClub;
    /**
     * 传递的position 用作静态数据
     */
    private int position;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    /**
     * 初始化数据和控件
     */
    private void init(){
        // initView only registers title-bar callbacks. initData then builds the adapter before
        // initListener wires the delete icon, whose handler uses that adapter.
        initView();
        initData();
        initListener();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The list starts empty and the adapter is attached at once; the request callback fills it
        // in later.
        imageList=new ImageList();
        // Dividing by 1 keeps a single width equal to the screen width minus 20dp in pixels.
        int columnWidth = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dip2px(this, 20.0F)) / 1;
        adapter=new ImageGridAdapter(this,imageList,this);
        adapter.setItemWidth(columnWidth);
        gridView.setAdapter(adapter);
        clubService=new ClubService(this);
        // The original must arrive as the Serializable "image" extra; its hash and URL drive the
        // matching request below.
        resouseImage= (Image) getIntent().getSerializableExtra("image");
        position=getIntent().getIntExtra("position",-1);

         tagType=getIntent().getStringExtra("tag");

        // Same lookup as in the multi-select screen: tag plus position as the key into
        // ApplicationInfo.
        currentClub= (Club) ApplicationInfo.getInstance().getData(tagType,position);

        clubService.getSameImage(this,currentClub.getClub_id(),resouseImage.getImg_hash(),resouseImage.getUrl(),new AbsService.ServiceCallback() {
            @Override
            public void callback(Object... obj) {
               // Here the list comes in obj[0] with no success flag; a null list leaves the grid
               // empty.
               List<Image> list= (List<Image>) obj[0];
                if(list!=null){
                    imageList.getImgList().addAll(list);
                    // The adapter is given the list again and told to redraw, so the new images
                    // appear.
                    adapter.setData(imageList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    private void initListener(){
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the preview and drops selectedImage, then has the adapter clear its
                // selection and redraw so no item shows as checked.
                deleteImage();
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 控件初始化
     */
    private void initView() {
        TitleBarUtils.setTitle(this,"替换PPT");
        TitleBarUtils.setLeftButton("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks for confirmation when an image is chosen; otherwise it leaves
                // directly.
                if(selectedImage!=null){
                    promptBack();
                }else{
                    onBackLa();
                }
            }
        });
        TitleBarUtils.setRightButton("保存", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedImage==null){
                    showMessage("请选择图片");
                }else {
                    Intent intent = new Intent();
                    // The id is zeroed before the image is returned, as the multi-select screen
                    // does in checkSelect.
                    selectedImage.setImg_id(0);
                    intent.putExtra("image", selectedImage);
                    setResult(RESULT_OK, intent);
                    onBackLa();
                }
            }
        });

    }

    /**
     * 显示选中图片
     */
    private void showImage(){
        selectedrl.setVisibility(View.VISIBLE);
        // Loads the thumbnail into the preview under TAG, the key that onDestroy clears.
        ImageLoader2.display(TAG,selectedImage.getThumbnail(),selectedIv,false,R.drawable.no_book);
    }
    /**
     * 隐藏选中图片
     */
    private void deleteImage(){
        // With selectedImage null, Save shows the "choose an image" message and back no longer
        // asks for confirmation.
        selectedrl.setVisibility(View.GONE);
        selectedImage=null;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageLoader2.clear(TAG);
    }

    @Override
    public void itmeclick(View v, boolean ischeck, int position) {
        // selectedImage holds a single image, so a new check replaces any earlier one; on uncheck
        // deleteImage sets it back to null.
        selectedImage= (Image) v.getTag();
        if(ischeck){
            // Checking passes false with the chosen position and shows the preview; unchecking
            // passes true with 0 and hides it.
            adapter.setSelectable(false,position);
            showImage();
        }else {
            adapter.setSelectable(true,0);
            deleteImage();
        }
    }
    /**
     * 提示是否放弃此次选择
     */
    private void promptBack() {
        DialogUtils.showConfirm(SchoolMateRingAtlasChangeActivity.this, "提示", "是否放弃此次替换?", new DialogUtils.ConfirmCallback() {
            @Override
            public void confirm(boolean b) {
                // Only a positive answer closes; cancelling keeps the chosen image.
                if(b){
                    onBackLa();
                }
            }
        });
    }
}
