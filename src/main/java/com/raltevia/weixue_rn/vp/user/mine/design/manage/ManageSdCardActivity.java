/*
 * Shows the app's cache size and offers two actions. One clears cached data; the other opens a
 * file list over this user's audio and document folders. The size label is recomputed in onStart,
 * so it refreshes each time the screen becomes visible, and again right after a clean.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.core.tools.AppStorage;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.DataCleanMeanager;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.homepage.localfile.LocalFileListActivity;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.io.File;
import java.util.ArrayList;

public class ManageSdCardActivity extends WxActivtiy {
    public static void show(Context context) {
        context.startActivity(new Intent(context, ManageSdCardActivity.class));
    }

    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.wtv_manage_file)
    WxTextView wtvManageFile;
    @BindView(R.id.wtv_clean)
    WxTextView wTvClean;

    @Override
    public String setAppTitle() {
        return getString(R.string.store_room);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start instead of once in init, so the label is recomputed whenever the
        // screen is shown again.
        setCacheSize();
    }

    private void setCacheSize() {
        String cacheSize = DataCleanMeanager.getAppCacheSize(getContext());
        tvSize.setText(cacheSize);
    }

    @OnClick({R.id.wtv_manage_file, R.id.wtv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wtv_clean:
                // Config is cleared before the cache folder. It is cleared even when the folder is
                // empty or when deleting it throws.
                Config.clear(getContext());
                try {
                    File imageCache = new File(getContext().getCacheDir().getPath());
                    // The toast appears only when the cache folder holds something. The size is
                    // measured and formatted before deletion, because afterwards the folder would
                    // measure as empty.
                    if (DataCleanMeanager.getFolderSize(imageCache) > 0) {
                        String cahce = DataCleanMeanager.getFormatSize(DataCleanMeanager.getFolderSize(imageCache));
                        DataCleanMeanager.deleteFilesInDirectory(imageCache);
                        ToastTool.showShort(MainApplication.getContext(), "清除缓存" + cahce);
                    }
                } catch (Exception e) {
                    // A failure while measuring or deleting is only logged, so the size label
                    // below is still refreshed.
                    e.printStackTrace();
                }

                setCacheSize();
                break;
            case R.id.wtv_manage_file:
                ArrayList<String> paths = new ArrayList<>();
                paths.add(AppStorage.getAudioMp3Path());
                // The document and audio-document paths get the current customer id appended, so
                // only this user's folders are listed. The MP3 path has no suffix.
                paths.add(AppStorage.getDocumentPath() + Config.getCustomer_id());
                paths.add(AppStorage.getAudioDocumentPath() + Config.getCustomer_id());
                LocalFileListActivity.show(getContext(), true, paths);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manange_sdcard;
    }
}
