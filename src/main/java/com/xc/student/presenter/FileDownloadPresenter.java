/*
 * Downloads a URL into a folder under the storage root and stores it either as a JPEG image or as
 * a raw attachment, chosen by the downloadType fixed at construction. download works out the
 * target path, stops if that path leaves its folder or the file already exists, and then starts a
 * plain thread that subscribes to the download on the io scheduler. The body is then decoded and
 * recompressed as a bitmap, or streamed to disk, and onError and onComplete are posted to the
 * activity's UI thread for the view. The url and path fields set by download are read later by
 * that thread, so download must run before any startDownloadThread call.
 */
package com.xc.student.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.xc.student.MiddleStudentApplication;
import com.xc.student.R;
import com.xc.student.base.BasePresenter;
import com.xc.student.base.BaseActivity;
import com.xc.student.view.DownloadView;
import com.xc.student.model.DownLoadPicModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.utils.FileUtils;
import com.xc.student.utils.StorageUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.NormalRemindDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileDownloadPresenter extends BasePresenter {
    /**
     * TYPE_IMAGE saves under downImage and appends ".jpg" to fileName. TYPE_ATTACHMENT and
     * TYPE_ATTACHMENT_LARGE both save under downAttachment and use fileName unchanged.
     */
    public static final int TYPE_IMAGE

= 1;

    private DownloadView view;
    private int downloadType; // 图片还是附件
    private String dirPath;       // sd卡存储路径
    private String imagePath;  // 图片存储
    /**
     * Set on each download call and read later on the worker thread by fetchFile and its observer.
     */
    private String fileName;
    private String url;
    private String attachmentPath;  // 附件下载

    public static final int TYPE_ATTACHMENT = 2;

    /**
     * Differs from TYPE_ATTACHMENT only when free storage is too low: it shows a toast instead of
     * returning without a message.
     */
    public static final int TYPE_ATTACHMENT_LARGE = 3;



    public FileDownloadPresenter(DownloadView view, int downloadType) {
        this.view = view;
        this.downloadType = downloadType;
    }

    public void download(final Context context, String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
        if (!StorageUtils.isExternalStorageMounted()) {
            ToastHelper.showToast(R.string.accou_file_sd_no);
            return;
        }

        String parent = FileUtils.getStorageRoot();
        // mkdir creates only the single mexue level here. The per-type subfolder below uses
        // mkdirs.
        File dirFile = new File(parent + "/mexue");// sd/mexue文件夹
        if (!dirFile.exists()){
            dirFile.mkdir();
        }
        // For example, with fileName "p1" and TYPE_IMAGE, imagePath becomes
        // <root>/mexue/downImage/p1.jpg. With fileName "report.pdf" and either attachment type,
        // attachmentPath becomes <root>/mexue/downAttachment/report.pdf.
        switch (downloadType) {
            case TYPE_IMAGE:
                dirPath = parent + "/mexue/downImage";
                imagePath = dirPath + "/" + fileName + ".jpg";
                break;

            case TYPE_ATTACHMENT:
                dirPath = parent + "/mexue/downAttachment";
                attachmentPath = dirPath + "/" + fileName;
                break;

            case TYPE_ATTACHMENT_LARGE:
                dirPath = parent + "/mexue/downAttachment";
                attachmentPath = dirPath + "/" + fileName;
                break;
        }

        // downloadType never changes after construction, so dirPath is empty here only when the
        // type matches none of the three constants. That case shows the detection-failure toast.
        if (!TextUtils.isEmpty(dirPath)) {
            File file=new File(dirPath);
            if (!file.exists()){
                file.mkdirs();
            }
            String targetPath = downloadType == TYPE_IMAGE ? imagePath : attachmentPath;
            // After canonicalising, a fileName such as "../x" resolves to <root>/mexue/x, fails
            // the prefix check, and ends the call without a toast.
            if (targetPath == null || !isInsideDir(dirPath, targetPath)) {
                return;
            }
            switch (downloadType) {
                case TYPE_IMAGE:
                    File imageFile = new File(imagePath);
                    // An image that already exists is reported with a toast and is never
                    // downloaded again.
                    if (imageFile.exists()) {
                        ToastHelper.showToast(R.string.pic_already_exists);
                        return;
                    } else {
                        startDownloadThread(context);
                    }
                    break;

                case TYPE_ATTACHMENT:
                    // isFileExists rebuilds the same path as attachmentPath, so an attachment that
                    // is already present ends the call without a message.
                    if (isFileExists("/downAttachment", fileName)) {
                        return;
                    }
                    long availableStorageSize = StorageUtils.getAvailableStorageSize();
                    // The value from getAvailableStorageSize must exceed 30. For this type, a
                    // lower value returns without telling the user.
                    if (availableStorageSize > 30L) {
                        startDownloadThread(context);
                    }
                    break;

                case TYPE_ATTACHMENT_LARGE:
                    if (isFileExists("/downAttachment", fileName)) {
                        return;
                    }
                    long availableStorageSize1 = StorageUtils.getAvailableStorageSize();
                    if (availableStorageSize1 > 30L) {
                        startDownloadThread(context);
                    }else {
                        ToastHelper.showToast(R.string.accou_file_sd_no_enouht);
                    }
                    break;
            }
        }else {
            ToastHelper.showToast(R.string.sd_detection_failure);
        }
    }

    /**
     * Both paths are made canonical first, which resolves ".." segments and symbolic links. Adding
     * File.separator to the base means a sibling such as downAttachmentX fails, and so does the
     * folder itself. An IOException during canonicalisation returns false.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 开启下载线程
     *
     * @param context
     */
    private void startDownloadThread(Context context) {
        // The thread only subscribes. The request itself runs on the io scheduler chosen in
        // fetchFile.
        new Thread(() -> fetchFile(context)).start();
    }

    private void fetchFile(Context context) {
        // There is no observeOn, so onNext and the file writing run on an io scheduler thread.
        // Only onError and onComplete move to the UI thread, through a cast that requires context
        // to be a BaseActivity.
        NetWorkManager.getInstance().getRestAPI(DownLoadPicModel.class).downloadPic(url).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in compositeDisposable, like every other
                        // request in these presenters.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        final ResponseBody responseBody =(ResponseBody) value;
                        handleResponse(responseBody);
                    }

                    // Chooses the writer by downloadType and passes it the path that download
                    // computed.
                    private void handleResponse(ResponseBody responseBody) {
                        try {
                            switch (downloadType) {
                                case TYPE_IMAGE:
                                    saveImageResponse(context, responseBody, imagePath);
                                    break;

                                case TYPE_ATTACHMENT:
                                    writeResponseToFile(responseBody, attachmentPath);
                                    break;
                                case TYPE_ATTACHMENT_LARGE:
                                    writeResponseToFile(responseBody, attachmentPath);
                                    break;
                            }
                        }catch (Exception e){

                        }
                    }

                    private void handleError(Throwable e) {
                        view.getNetFail(e);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity) context).runOnUiThread(() -> handleError(e));
                    }

                    private void handleComplete() {
                        // onComplete follows onNext, and both post to the same UI thread. So for
                        // images, the save queued by saveImageResponse runs before showContent.
                        view.showContent();
                    }

                    @Override
                    public void onComplete() {
                        ((BaseActivity) context).runOnUiThread(() -> handleComplete());
                    }
                });
    }

    /**
     * 存储图片到本地
     *
     * @param response
     * @param path
     */
    private void saveImageResponse(Context context, ResponseBody response, String path) {
        // The whole body is read into memory and decoded before saving. If decoding fails, bitmap
        // is null and nothing is saved.
        try {
            byte[] b = response.bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            if (bitmap == null) {
                return;
            }
            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        saveBitmap(bitmap, path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes at JPEG quality 100, then broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the parent
     * folder rather than the file, using the application context. If compress or a write throws,
     * the toast and broadcast are skipped and the IOException reaches the caller.
     */
    public void saveBitmap(Bitmap bm, String path) throws IOException {
        File f = new File(path);
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(f));
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        ToastHelper.showToast(R.string.pic_already_saved_to_album);

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(f.getParentFile());
        intent.setData(uri);
        MiddleStudentApplication.mContext.sendBroadcast(intent);
    }

    /**
     * 根据文件大小判断是否删除
     *
     * @param path       文件地址
     * @param fileLength 文件大小
     */
    public void deleteIfSizeMismatch(String path, long fileLength) {
        // Deletes the file when the byte count from available differs from fileLength. For
        // example, an expected 2048 with 1024 available deletes it. A missing file is left alone,
        // and any exception is only printed.
        FileInputStream fileInputStream = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                int available = fileInputStream.available();
                if (fileLength != available) {
                    file.delete();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * 将下载到的文件流写入本地文件
     *
     * @param body
     * @param path
     * @return
     */
    private boolean writeResponseToFile(ResponseBody body, String path) {
        // Copies the body's byte stream to path in 4 KB chunks until read returns -1, then returns
        // true. An IOException during the copy deletes the partial file and returns false. The
        // outer catch turns a failure while closing into false.
        try {
            File attachment = new File(path);
            InputStream is = null;
            OutputStream os = null;
            try {
                byte[] fileReader = new byte[1024 * 4];
                body.contentLength();
                is = body.byteStream();
                os = new FileOutputStream(attachment);
                while (true) {
                    int read = is.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    os.write(fileReader, 0, read);
                }
                os.flush();
                return true;
            } catch (IOException e) {
                attachment.delete();
                return false;
            } finally {
                if (is != null) is.close();
                if (os != null) os.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 判断该文件是否存在
     *
     * @param fileName
     * @param filePath
     */
    public boolean isFileExists(String filePath, String fileName) {
        // The path is root + "/mexue" + filePath + "/" + fileName, so filePath must start with a
        // slash. For example, ("/downAttachment", "a.pdf") gives
        // <root>/mexue/downAttachment/a.pdf.
        File file = new File(FileUtils.getStorageRoot() + "/mexue" + filePath + "/" + fileName);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 获得文件路径
     *
     * @param fileName
     * @param filePath
     * @return
     */
    public String getFilePath(String filePath, String fileName) {
        // Builds the same path as isFileExists without touching the disk.
        return FileUtils.getStorageRoot() + "/mexue" + filePath + "/" + fileName;
    }

    private void showDownloadDialog(Context context) {
        new NormalRemindDialog(context, v -> onDialogClick(context, v))
                .setTitleText(R.string.accou_file_down_title)
                .setContentText(R.string.accou_file_down_content).show();
    }

    private void onDialogClick(Context context, View v) {
        // Cancel finishes the whole activity. Confirm starts the download thread directly, reusing
        // the url and paths left by the last download call, so download must have set them first.
        switch (v.getId()) {
            case R.id.cancel_btn:
                ((BaseActivity) context).finish();
                break;
            case R.id.sure_btn:
                startDownloadThread(context);
                break;
        }
    }
}
