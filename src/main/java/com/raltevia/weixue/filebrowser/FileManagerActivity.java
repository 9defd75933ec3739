/*
 * Browses the device file system in a list and lets the user pick a file or, in save mode, a
 * directory; it starts at the "localpath" extra or at /mnt. navigateTo does the main work: for a
 * directory it builds a sorted list without hidden entries and passes it to showFiles, and for a
 * plain file it opens the confirm dialog. showFiles rebuilds the shared items list with its fixed
 * rows and runs loadThread to add one row per file and set the adapter. Clicks, the back key and
 * long presses all read currentDir and items, so both must match the list on screen.
 */
package com.raltevia.weixue.filebrowser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.raltazo.annotation.util.ConfigBoradCastReceiver;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.iPhoneDialog.iphoneDialogBuilder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 文件选取框架
 */
@SuppressLint("NewApi")
public class FileManagerActivity extends ListActivity {

	/**
	 * Index 0 is the root row and index 1 the up-one-level row when the directory has a parent;
	 * the rest are names relative to currentDir. Click handlers index into this list by list
	 * position.
	 */
	private List<FileItem2> items;
	private File currentDir; // 当前目录

	/**
	 * Set from the "flag" extra; a long press offers to return a directory only when this is true.
	 */
	public Boolean saveMode = false; // 是否是保存模式

	/**
	 * Set by showFiles; null means the directory could not be listed.
	 */
	List<File> currentFiles = null; // 当前目录下的所有文件列表

	String dirSizeText = null; // 文件夹大小
	String fileSizeText = null; // 文件大小

	File selectedFile = null; // 当前用户选择的文件，等待是否确定

	/**
	 * 加载当前目录的文件列表
	 */
	Thread loadThread = new Thread(new Runnable() {
		// Called through run() from showFiles, so it runs on the calling UI thread and the adapter
		// is set before showFiles returns. The display name drops the currentDir path and its
		// separator: under /mnt, /mnt/sdcard gives length 4 and substring(5) = "sdcard".
		public void run() {
			for (File file : currentFiles) {
				if (file.isDirectory()) {
					Drawable addimg = getResources().getDrawable(
							R.drawable.folder);

					try {
						int len = currentDir.getAbsolutePath().length();

						items.add(new FileItem2(file.getAbsolutePath()
								.substring(len + 1),

						addimg, dirSizeText));

					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {

					String fileName = file.getName(); // 文件名
					long fileSize = file.length();
					fileSizeText = formatSize(fileSize);
					// 加载文件图标
					Drawable fileIcon = null;
					// Categories are tested in this order, and the first suffix array that matches
					// picks the icon. Matching is case-sensitive, so a name ending in .JPG matches
					// only if the array lists that form. Names that match nothing get the generic
					// icon.
					if (endsWithAny(fileName,
							getResources()
									.getStringArray(R.array.fileEndingImage))) {
						fileIcon = getResources().getDrawable(R.drawable.img_photo);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingDoc))) {
						fileIcon = getResources().getDrawable(R.drawable.img_doc);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingPackage))) {
						fileIcon = getResources().getDrawable(R.drawable.img_rar);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingAudio))) {
						fileIcon = getResources().getDrawable(R.drawable.img_music);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingVideo))) {
						fileIcon = getResources().getDrawable(R.drawable.img_ved);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingPdf))) {
						fileIcon = getResources().getDrawable(R.drawable.img_pdf);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingPpt))) {
						fileIcon = getResources().getDrawable(R.drawable.img_ppt);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingXls))) {
						fileIcon = getResources().getDrawable(R.drawable.img_xls);
					} else if (endsWithAny(fileName, getResources()
							.getStringArray(R.array.fileEndingTxt))) {
						fileIcon = getResources().getDrawable(R.drawable.img_txt);
					} else {
						fileIcon = getResources().getDrawable(R.drawable.img_null);
					}
					
					int len = currentDir.getAbsolutePath().length();
					items.add(new FileItem2(file.getAbsolutePath().substring(
							len + 1), fileIcon, fileSizeText));
				}
			}

			setTitle("path:" + currentDir.getAbsolutePath());
			FileListAdapter adpter = new FileListAdapter(
					FileManagerActivity.this);
			adpter.setItems(items);
			setListAdapter(adpter);

		}
	});

	// 创建方法
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		items = new ArrayList<FileItem2>();
		// Both extras are optional: without "localpath" the browser opens at /mnt, and "flag"
		// defaults to false, which is pick-file mode.
		String localPath = getIntent().getStringExtra("localpath");
		saveMode = getIntent().getBooleanExtra("flag", false);
		if (localPath != null) {
			navigateTo(new File(localPath));
		} else {
			goToMntRoot();
		}

		getListView().setOnItemLongClickListener(new SaveDirLongClickListener());
	}

	// 进入 /mnt 目录
	private void goToMntRoot() {
		navigateTo(new File("/mnt"));
	}

	// 进入上一层目录
	private void navigateUp() {
		// Stops one level below the root: from /mnt, whose parent is "/", only a toast is shown.
		// At "/" the parent is null and nothing happens.
		if ("/".equals(currentDir.getParent())) {
			Toast.makeText(this, R.string.is_root_dir, Toast.LENGTH_SHORT)
					.show();
		} else if (currentDir.getParent() != null) {
			navigateTo(currentDir.getParentFile());
		}
	}

	/**
	 * 目录则显示其中的文件，文件则确认是否选择
	 * 
	 * @param dir
	 */
	private void navigateTo(File dir) {
		setTitle(dir.getAbsolutePath());
		if (dir.isDirectory()) { // 如果是目录
			currentDir = dir;
			// 显示本目录下的文件
			List<File> files = null;
			// listFiles returns null when the directory cannot be read; files then stays null, and
			// showFiles treats that as access denied.
			if (dir.listFiles() != null) {
				List<File> fileList = Arrays.asList(dir.listFiles());
				List<String> nameList = new ArrayList<String>();
				files = new ArrayList<File>();
				Iterator<File> it = fileList.iterator();
				while (it.hasNext()) {
					File f = it.next();
					if (!f.getName().startsWith("."))
						nameList.add(f.getName().toLowerCase());
				}

				// 按名称排序set
				Collections.sort(nameList);
				// 取出
				Iterator<String> it2 = nameList.iterator();
				// Names were lowercased before sorting, so the order ignores case: B.txt and a.txt
				// sort as a.txt, B.txt. Each sorted name is matched back to the first File with
				// that lowercased name that is not yet added, so two files that differ only in
				// case both appear.
				while (it2.hasNext()) {
					String s = it2.next();
					Iterator<File> it3 = fileList.iterator();
					while (it3.hasNext()) {
						File f = it3.next();
						if (s.equals(f.getName().toLowerCase()) && !files.contains(f)) {
							files.add(f);
							break;
						}
					}
				}
			}
			showFiles(files);
		} else { // 如果是比如txt文件
			confirmSelectFile(dir);
		}
	}

	// 显示文件列表
	private void showFiles(List<File> files) {
		currentFiles = files;
		// Goes to the parent instead, which is listed again through navigateTo.
		if (files == null) { // 无权访问
			Toast.makeText(this, getString(R.string.strPermissionDeny),
					Toast.LENGTH_SHORT).show();
			navigateTo(currentDir.getParentFile());
		} else {
			// The fixed rows go in first so that click positions 0 and 1 mean root and up.
			items.clear();

			items.add(new FileItem2(getString(R.string.root_dir), getResources()
					.getDrawable(R.drawable.goroot), null));
			if (currentDir.getParent() != null) {
				items.add(new FileItem2(getString(R.string.up_one_level),
						getResources().getDrawable(R.drawable.uponelevel), null));
			}

			loadThread.run();
		}
	}

	// 点击事件
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (position == 0) { // 回到根目录
			goToMntRoot();

		} else if (position == 1) { // 进入上一层目录
			navigateUp();

		} else { // 剩下的都是当前目录中的文件

			// Any other row is resolved against currentDir, and navigateTo then opens it as a
			// directory or asks whether to select it as a file.
			File file = new File(currentDir.getAbsolutePath() + "/"
					+ items.get(position).getName());
			if (file != null) {
				navigateTo(file);

			}
		}
	}

	// 文件结尾
	private boolean endsWithAny(String fileName, String[] endingArr) {
		// Returns true at the first matching suffix; an empty array gives false.
		boolean value = false;
		for (String s : endingArr) {
			if (fileName.endsWith(s)) {
				value = true;
				break;
			}

		}
		return value;
	}

	// 弹出对话框确认用户是否真的需要选择这个文件
	@SuppressWarnings("deprecation")
	public void confirmSelectFile(final File file) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.select_file)
				.setMessage(R.string.sure_select_file)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Files over 100 MB (104857600 bytes) are refused with a toast and
								// the browser stays open. Smaller files are broadcast with their
								// absolute path, and then the activity finishes.
								if (file.length() > 100 * 1024 * 1024) {
									Toast.makeText(FileManagerActivity.this,
											R.string.file_is_large,
											Toast.LENGTH_SHORT).show();
								} else {
									Intent intent = ConfigBoradCastReceiver
											.createConfigIntent();

									intent.putExtra(
											"action",
											"com.raltazo.android.activity.FILEBROWSER");
									intent.putExtra("filepath",
											file.getAbsolutePath());
									sendBroadcast(intent);
									FileManagerActivity.this.finish();
								}
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).show();
	}

	/**
	 * Picks the largest unit that stays at or above 1 and formats with two decimals. For example,
	 * 1536 / 1024 = 1.5 gives "1.50K". Under 1024 the raw byte count is used, so 512 gives
	 * "512.00B".
	 */
	public String formatSize(long length) {

		String size = null;
		DecimalFormat df1 = new DecimalFormat("#.00");

		if (length < 1024L) {
			size = df1.format(length) + "B";
		} else if (length < 1024 * 1024) {
			size = df1.format((double) length / 1024) + "K";
		} else if (length < 1024 * 1024 * 1024) {
			size = df1.format((double) length / (1024 * 1024)) + "M";
		} else {
			size = df1.format((double) length / (1024 * 1024 * 1024)) + "G";
		}

		return size;
	}

	// 监听返回键, 进入上一层目录
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back moves up one directory and consumes the key. At the first level under "/", or at
		// "/" itself, the key falls through to super, so the default back behaviour applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && currentDir != null) {

			if ("/".equals(currentDir.getParent())) {

			} else if (currentDir.getParent() != null) {
				navigateTo(currentDir.getParentFile());
				return true;
			}
		}

		return super.onKeyUp(keyCode, event);
	}
	// 长按选择为目录
	private class SaveDirLongClickListener implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
									   final int position, long arg3) {
			// Long press acts only in save mode, where it consumes the event. Otherwise returning
			// false leaves the event unconsumed, so the normal item click can still follow.
			if (saveMode) {
                iphoneDialogBuilder builder = new iphoneDialogBuilder(FileManagerActivity.this);
                builder.setTitle("提示");
                builder.setMessage("是否把当前目录作为保存目录?");
                builder.setPositiveButton(getResources().getString(com.raltevia.weixue.R.string.btn_sure),
                        new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// The path is the long-pressed row's name under currentDir,
								// returned as the "path" extra with RESULT_OK.
								String path = currentDir.getAbsolutePath() + "/"
										+ items.get(position).getName();
								Intent mIntent = new Intent();
								mIntent.putExtra("path", path);
								setResult(RESULT_OK, mIntent);
								finish();
							}
						}).setNegativeButton(getResources().getString(com.raltevia.weixue.R.string.btn_cancle),
                        new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
			}

			return saveMode;
		}
	};

}
