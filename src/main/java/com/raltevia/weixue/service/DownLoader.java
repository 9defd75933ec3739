/*
 * Adapts FileLoader's load callbacks for one queued download into OnServiceLoading calls. Each
 * call carries that download's notification holder, so the service knows which notification to
 * update.
 */
package com.raltevia.weixue.service;

import com.raltevia.weixue.loader.FileLoader;

import java.io.File;

public class DownLoader implements FileLoader.LoadListener {

	DownLoadFileService.DownNotication downNotication;
	OnServiceLoading onServiceLoading;

	public DownLoader(OnServiceLoading onServiceLoading,
			DownLoadFileService.DownNotication downNotication) {
		this.downNotication = downNotication;
		this.onServiceLoading = onServiceLoading;
	}

	@Override
	public void onFileLoaded(File f, String local_path) {
		// A null or missing file counts as failure. On success the absolute path is stored on the
		// task before the file is opened, and loadEnd comes last.
		if (f == null || !f.exists()) {// 下载失败
			onServiceLoading.loadEnd(downNotication, false);
		} else {
			downNotication.downloadTask.localUrl = f.getAbsolutePath();
			onServiceLoading.view( downNotication.downloadTask.localUrl);
			onServiceLoading.loadEnd(downNotication, true);
		}

	}

	@Override
	public void onLoading(long all, long ok, int progressRate) {
		onServiceLoading.loading(downNotication, progressRate, all, ok);
	}

	@Override
	public void downStart() {
		onServiceLoading.loadStart(downNotication);
	}

	public interface OnServiceLoading {
		public void loadEnd(DownLoadFileService.DownNotication n, boolean b);

		public void view(String local_path);

		public void loading(DownLoadFileService.DownNotication n, int progress, long all, long ok);

		public void loadStart(DownLoadFileService.DownNotication n);
	}
}
