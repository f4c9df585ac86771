package cn.mibetia.supersdk.util.download;

import java.io.File;

public class Downloader {
    public interface DownloadListener {
        void onDownloadComplete(boolean success, File file, long length);
    }
}
