/*
 * Builds the choose-book screen from one ChooseBookService.getAll call: recommended and hot books
 * fill two three-column grids, tags fill a third, and the header links show the totals the
 * response reports. Tapping a book opens its detail, the header links open the full lists or tag
 * management, and the title bar opens search or a QR scanner. The scan result comes back through
 * onActivityResult and is routed by openScanned, which other activities can also call. A broadcast
 * whose "action" extra is "2015" reloads the data.
 */
package com.raltevia.weixue.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.ToastUtils;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookGridAdapter;
import com.raltevia.weixue.activities.enterprise.EnterpriseActivity;
import com.raltevia.weixue.activities.enterprise.QRCodeSignInActivity;
import com.raltevia.weixue.activities.personal.PersonalHomePageActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingInfoActivity;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;
import com.raltevia.weixue.activities.schm.ServiceWebViewActivity;
import com.raltevia.weixue.entity.study.ChooseBookEntity;
import com.raltevia.weixue.entity.study.Tag;
import com.raltevia.weixue.fragment.study.BookFragment;
import com.raltevia.weixue.fragment.study.SearchLessonOrBookFragment;
import com.raltevia.weixue.fragment.study.StudyNavigation;
import com.raltevia.weixue.fragment.study.TagAdapter;
import com.raltevia.weixue.fragment.study.TagManageFragment;
import com.raltevia.weixue.service.ChooseBookService;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选书页面
 */
@InjectedActivity
@ContentLayout(layoutId = R.layout.choose_book_layout)
public class ChooseBookActivity extends BaseActivity {

    @ViewInject(id = R.id.book_lv)
    GridView recommendListView;

    @ViewInject(id = R.id.hot_book_lv)
    GridView hotListView;

    @ViewInject(id = R.id.book_tag_gridview)
    GridView tagGridView;

    /**
     * These lists are handed to the adapters once, then cleared and refilled in place by getDate,
     * never replaced, before notifyDataSetChanged is called.
     */
    List<ChooseBookEntity.Book> recommendBook;
    List<ChooseBookEntity.Book> hotBook;

    BookGridAdapter recommendAdapter;//推荐图书adapter
    BookGridAdapter hotAdapter;//热门图书adapter
    TagAdapter tagAdapter;//标签adapter
    ChooseBookService service;
    ChooseBookEntity chooseBookEntity;

    @ViewInject(id = R.id.tv_all_book)
    TextView tvAllBook;

    @ViewInject(id = R.id.tv_all_hot_book)
    TextView tvHotBook;

    @ViewInject(id = R.id.tv_all_tag)
    TextView tvTag;

    /**
     * Request code matched in onActivityResult to recognise the scanner's result.
     */
    private final int QR_REQUEST_CODE = 1000;

    /**
     * Empty fallback for the tag grid when the response has no tags; nothing here adds to it, so
     * the grid is then cleared.
     */
    private List<Tag> tagList = new ArrayList<Tag>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtils.showBack(this, true);
        TitleBarUtils.setRightButton(R.drawable.top_scancode_selector, this, new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(ChooseBookActivity.this, MipcaActivityCapture.class);
                // Started for a result so the scanned text returns in onActivityResult under
                // QR_REQUEST_CODE.
                startActivityForResult(intent, QR_REQUEST_CODE);
            }
        });
        TitleBarUtils.setSearchBar(this, null, new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                SimpleFragmentActivity.gotoFragmentActivity(ChooseBookActivity.this, SearchLessonOrBookFragment.class, SearchLessonOrBookFragment.createArguments(false));
            }
        });
        service = new ChooseBookService(this);
        chooseBookEntity = new ChooseBookEntity();
        //设置每行显示的列数
        recommendListView.setNumColumns(3);
        hotListView.setNumColumns(3);
        //推荐书籍
        recommendBook = new ArrayList<ChooseBookEntity.Book>();
        hotBook = new ArrayList<ChooseBookEntity.Book>();
        recommendAdapter = new BookGridAdapter(this, recommendBook);
        recommendListView.setAdapter(recommendAdapter);
        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position is passed to the adapter to fetch the tapped book's id at
                // click time, so a reload in between is reflected.
                StudyNavigation.gotoBookDetail(ChooseBookActivity.this,recommendAdapter.getBook(i).getBook_id());
            }
        });
        hotAdapter = new BookGridAdapter(this, hotBook);
        hotListView.setAdapter(hotAdapter);
        hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                StudyNavigation.gotoBookDetail(ChooseBookActivity.this,hotAdapter.getBook(i).getBook_id());

            }
        });
        //标签
        tagAdapter = new TagAdapter();
        tagAdapter.setRemoveTagVisible(false);
        tagGridView.setNumColumns(3);
        tagGridView.setAdapter(tagAdapter);

        //查看全部书籍
        tvAllBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChooseBookActivity.this, ListAllBookActivity.class);
                // true opens the full list of recommended books; the hot-books link below passes
                // false to the same activity.
                intent.putExtra("ISCOMMENDORHOT", true);
                startActivity(intent);

            }
        });
        //查看全部热门书籍
        tvHotBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChooseBookActivity.this, ListAllBookActivity.class);
                intent.putExtra("ISCOMMENDORHOT", false);
                startActivity(intent);
            }
        });

        //查看全部标签
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开标签管理页面
                SimpleFragmentActivity.gotoFragmentActivityWithTitle(ChooseBookActivity.this, TagManageFragment.class, "我的标签");
            }
        });
        // Loaded last, after all three adapters and their lists exist, because the callback writes
        // into them.
        getDate();

    }

    private void getDate() {
        // Each section is replaced only when the response carries it, so a missing hot or
        // recommended list keeps what was shown before, while missing tags fall back to the empty
        // list and a label without a count.
        service.getAll(new SplitSimpleServiceCallback<ChooseBookEntity>() {
            @Override
            public void callOnUiThread(ChooseBookEntity entity) {
                if (entity != null) {
                    if (entity.getHot_book() != null) {//热门图书
                        hotBook.clear();
                        hotBook.addAll(entity.getHot_book());
                        // The label embeds the server's total, e.g. hot_total 12 gives
                        // 查看全部12本热门书籍>.
                        tvHotBook.setText("查看全部" + entity.getHot_total() +"本热门书籍>");

                    }
                    if (entity.getRecommend_book() != null) {//推荐图书
                        recommendBook.clear();
                        recommendBook.addAll(entity.getRecommend_book());
                        tvAllBook.setText("查看全部" + entity.getRecommend_total() + "本书籍>");
                    }
                    if (entity.getTag() != null) {//标签
                        tagAdapter.replaceAll(entity.getTag());
                        tvTag.setText("查看全部" + entity.getTotal_tag() + "个标签>");
                    }else{
                        tagAdapter.replaceAll(tagList);
                        tvTag.setText("查看全部标签>");
                    }

                }
                // Both book adapters are notified even for a null entity, when their lists are
                // unchanged; the tag adapter is not notified here and changes only through
                // replaceAll.
                hotAdapter.notifyDataSetChanged();
                recommendAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled scan is ignored; the scanner must
        // return its text under the "result" extra.
        if (resultCode == RESULT_OK) {
            Bundle bundle = null;
            switch (requestCode) {
                case QR_REQUEST_CODE:
                    bundle = data.getExtras();
                    String content = bundle.getString("result");
                    openScanned(this, content);
                    break;
                default:
                    break;
            }
        }
    }

    /** 打开扫到的二维码：好友、学友圈、签到、网页、研修班、服务号或图书（ISBN） */
    public static void openScanned(Activity activity, String content) {
        Log.d("scan", content);
        Intent intent = null;
        // getQRCodeType picks the branch; most cases extract the value with getQRCodeValue, while
        // WEB uses getQRCodeUrl and BOOK passes the whole scanned text as the ISBN.
        switch (StringUtils.getQRCodeType(content)) {
            case FRIEND://好友
                try{
                // Integer.valueOf throws NumberFormatException for a non-numeric value such as
                // "abc", which the catch turns into a user-not-found toast; the circle case below
                // works the same way.
                int user_id = Integer.valueOf(StringUtils.getQRCodeValue(content));
                intent = new Intent(activity, PersonalHomePageActivity.class);
                intent.putExtra("user_id", user_id);
                activity.startActivity(intent);}catch (Exception e){
                    ToastUtils.show(activity,"该用户不存在");
                    e.printStackTrace();
                }
                break;
            case CLUB://学友圈
                try{
                int club_id = Integer.valueOf(StringUtils.getQRCodeValue(content));
                intent = new Intent(activity, SchoolMateRingInfoActivity.class);
                intent.putExtra("club_id", club_id);
                activity.startActivity(intent);}catch (Exception e){
                   ToastUtils.show(activity,"该学友圈不存在");
                    e.printStackTrace();
                }

                break;
            case SIGN:
                try{
                // The sign-in id stays a string, so no parse can fail here; the catch only guards
                // the extraction and the activity start.
                String sign_in_id = StringUtils.getQRCodeValue(content);
                intent = new Intent(activity, QRCodeSignInActivity.class);
                intent.putExtra("sign_in_id", sign_in_id);
                activity.startActivity(intent);}catch (Exception e){
                    ToastUtils.show(activity,"该订单联系人不存在");
                    e.printStackTrace();
                }
                break;
            case WEB://网页
                // This case has no try, so an exception from the URL extraction or the start
                // reaches the caller.
                intent = new Intent(activity, ServiceWebViewActivity.class);
                intent.putExtra("simpleUrl", StringUtils.getQRCodeUrl(content));
                activity.startActivity(intent);
                break;
            case TRAINING://研修班
                String training_id = StringUtils.getQRCodeValue(content);
                intent = new Intent(activity, EnterpriseActivity.class);
                // The destination extra is a fixed 5 read by EnterpriseActivity, and the training
                // id is passed as a string without parsing.
                intent.putExtra("destination", 5);
                intent.putExtra("training_id",training_id);
                activity.startActivity(intent);
                break;
            case SERV://服务号
                try{
                intent = new Intent(activity, ServiceInfoActivity.class);
                String s = StringUtils.getQRCodeValue(content);
                // The raw service id is also shown as an info toast before the activity opens.
                ToastUtils.showInfo(activity,s);
                intent.putExtra("SERVICE_ID", s);
                activity.startActivity(intent);}catch(Exception e){
                    ToastUtils.show(activity,"该服务号不存在");
                    e.printStackTrace();
                }
                break;
            case BOOK://ISBN
                Log.d("scan", "book");
                SimpleFragmentActivity.gotoFragmentActivity(activity
                        , BookFragment.class, BookFragment.createArgumentsWithISBN(content));
                break;
            // Unrecognised types fall through with no action or message.
            default:
                break;
        }
    }

    @Override
    public void handlerBoradCastReceiver(Intent intent) {
        // The reload runs only when the "action" extra is "2015", as createActionIntent("2015")
        // builds; TextUtils.equals returns false for a missing extra, so other broadcasts are
        // ignored.
        String action = intent.getStringExtra("action");
        if (TextUtils.equals(action, "2015")) {
           getDate();
        }
    }
}
