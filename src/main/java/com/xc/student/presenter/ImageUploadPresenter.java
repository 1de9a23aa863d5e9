/*
 * Presenter that compresses picked images into the "/compressImage" folder on background threads
 * and uploads them through the REST interfaces, reporting each outcome to an UploadView.
 * uploadFiles picks a path: compression on one thread or in a pool, or a direct upload of that
 * folder. Each path ends in uploadGrowthFiles, which sends one request per file in parallel and
 * gathers the returned beans in fileList. The counters, fileList and startTimeMillis are shared
 * instance state, reset at the start of each phase, so only one batch should run at a time. Pool
 * completion is detected by polling on a Handler, not by a callback.
 */
package com.xc.student.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.model.UploadFileModel;
import com.xc.student.model.UploadHeadImgModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.utils.ImageUtils;
import com.xc.student.utils.SeparatorUtils;
import com.xc.student.view.UploadView;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadPresenter extends BasePresenter {
    /**
     * Filled by uploadGrowthFiles responses in arrival order and cleared at the start of each
     * batch; this same list object is passed to the view.
     */
    protected LinkedList<UpLoadFileBean> fileList = new LinkedList<>();

    /**
     * Used both to build compressed file names as "<millis>-<index>" and to split them again in
     * compareByIndexSuffix.
     */
    private static final String SEPARATOR = "-";
    public static final String UPLOAD_IMG_KEY = "uploadImg";
    public static final String INFORM_FILE_KEY = "uploadInformFile";
    public static final String FEEDBACK_FILE_KEY = "upload_feedback_file";
    public static final String HOMEWORK_API_PATH = "/mobile/api/homework";
    public static final String GROWTH_API_PATH = "/mobile/api/growth";
    // 公告资源
    public static final String INFORM_API_PATH = "/mobile/api/inform";
    public static final String DRAMA_API_PATH = "/mobile/api/drama";
    // 反馈图片
    public static final String FEEDBACK_API_PATH = "/mobile/api/feedBack";

    private UploadView view;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the presenter;
     * the polling runnables run on that thread.
     */
    private Handler handler = new Handler();
    private int totalCount;
    /**
     * A batch is complete when uploadedCount reaches totalCount; failed items are never counted.
     */
    private int uploadedCount;
    /**
     * Reset when compression starts and again before uploading, so each log shows the elapsed
     * milliseconds of one phase.
     */
    private long startTimeMillis;

    public ImageUploadPresenter(UploadView view) {
        this.view = view;
    }

    public void clearFileList() {
        if (fileList != null) {
            fileList.clear();
        }
    }

    /**
     * Null or empty paths return with no callback. When isCompressed is true, the passed paths are
     * ignored and every image found in "/compressImage" is uploaded instead.
     */
    public void uploadFiles(Context context, String studentId, String token, final List<String> paths, boolean isCompressed) {
        if (paths == null || paths.size() == 0) {
            return;
        }

        startTimeMillis = System.currentTimeMillis();

        if (!isCompressed) {// 没压缩就要先压缩
            // A single path goes to a plain thread, because compressInPool sizes its pool by the
            // path count.
            if (paths.size() > 1) {// 每个图片用一个子线程来压缩
                compressInPool(context, studentId, token, paths);
            } else {// 如果只有一张图片就用一个子线程来压缩
                compressInThread(context, studentId, token, paths);
            }
        } else {// 直接上传压缩后的图片
            List<String> cpaths = ImageUtils.listImagePaths("/compressImage");
            uploadGrowthFiles(studentId, token, cpaths);
        }
    }

    public void uploadFile2(String userId, String filepath){
        File file = new File(filepath);
        //通过requestBody构造器构造requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),userId);
        //上传file要用这个：multipart/form-data
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //通过上面生成的requestBody与文件名，构造请求体具体内容
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(),fileRequest);

        // The user id goes as a text/plain part and the file as the part named "file"; the
        // subscription is added to compositeDisposable so BasePresenter can dispose it.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadFileModel.class)
                .uploadFile(requestBody,fileBody)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(this::handleUploadFileResponse, this::handleUploadFileError);
        compositeDisposable.add(disposable);

    }

    private void handleUploadFileResponse(Response<List<UpLoadFileImgBean>> response) throws Exception {
        Log.e(ImageUploadPresenter.class.getSimpleName(),response.getData().get(0).getUrl());
        // Code "0" means success; any other code is forwarded to the view together with the server
        // message.
        if (response.getCode().equals("0")) {
            view.onImagesUploaded(response);
        }else {
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }

    private void handleUploadFileError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

    public void modifyIdPhoto2(String studentId, String needMark, String headImgId){
        Log.e(ImageUploadPresenter.class.getSimpleName(),headImgId);

        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadFileModel.class)
                .modifyIdPhoto(studentId, needMark, headImgId)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(this::handleIdPhotoResponse, this::handleIdPhotoError);
        compositeDisposable.add(disposable);
    }

    private void handleIdPhotoResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onCommonResult(response);
        }else {
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }

    private void handleIdPhotoError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

    public void modifyHeadImg2(String studentId, String needMark, String operate, String headImgId){
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadHeadImgModel.class)
                .modifyHeadImg(studentId, needMark,operate, headImgId)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(this::handleHeadImgResponse, this::handleHeadImgError);
        compositeDisposable.add(disposable);
    }

    private void handleHeadImgResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onHeadImgModified(response);
        }else {
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }

    private void handleHeadImgError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

    /**
     * Every file gets its own request, sent at once, and its list index is passed as a string so
     * the server can report order. Responses may arrive in any order. For example, with three
     * files answering 2, 0 and 1, the third success makes uploadedCount 3, and the list is then
     * sorted by listOrder and delivered. An empty list sends nothing and never calls back.
     */
    public void uploadGrowthFiles(String studentId, String token, final List<String> files) {
        uploadedCount = 0;
        clearFileList();

        totalCount = files.size();
        File avatarFile;
        for (int i = 0; i < totalCount; i++) {
            avatarFile = new File(files.get(i));

            RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", avatarFile.getName(), fileRequest);

            // The loop variable cannot be captured by the lambda, so a final copy carries the
            // index into the request.
            final int index = i;

            Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadFileModel.class)
                    .uploadGrowthFile(studentId, token, String.valueOf(index), fileBody)
                    .compose(ResponseTransformer.<Response<UpLoadFileBean>>handleResult())
                    .compose(RxSchedulers.<Response<UpLoadFileBean>>applySchedulers())
                    .subscribe(response -> {
                        if (response.isSuccess()) {
                            uploadedCount++;
                            fileList.add(response.getData());
                            if (uploadedCount == totalCount) {
                                Log.i("okhttp图片上传", "目前index的值是：" + uploadedCount);
                                // The token argument is compared with FEEDBACK_FILE_KEY; for that
                                // value the list keeps its arrival order.
                                if (!FEEDBACK_FILE_KEY.equals(token)) {
                                    sortFileList();
                                }
                                view.onFilesUploaded(fileList, true);
                                long endTimeMillis = System.currentTimeMillis();
                                Log.i("图片上传时间", endTimeMillis - startTimeMillis + "秒");
                            }
                        } else {
                            // A failed item is reported, but uploadedCount then can never reach
                            // totalCount, so onFilesUploaded is not called for this batch.
                            view.getNetFail(1, response.getMsg());
                        }
                    }, throwable -> view.getNetFail(1, R.string.pic_upload_fail));
            compositeDisposable.add(disposable);

        }
    }

    /**
     * Same multipart layout as uploadFile2, but the text part carries needMark and the upload goes
     * to the avatar endpoint.
     */
    public void uploadAvatar(String needMark, String imgFilepath) {
        File file = new File(imgFilepath);
        //通过requestBody构造器构造requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),needMark);
        //上传file要用这个：multipart/form-data
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //通过上面生成的requestBody与文件名，构造请求体具体内容
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(),fileRequest);

        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadFileModel.class)
                .uploadAvaterFile(requestBody,fileBody)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(this::handleAvatarResponse, this::handleAvatarError);
        compositeDisposable.add(disposable);

    }

    private void handleAvatarError(Throwable throwable) throws Exception {
        // Any transport error is reported as fixed code 104, whatever the throwable was.
        view.getNetFail(104, "");
    }

    private void handleAvatarResponse(Response response) throws Exception {
        if (response.isSuccess()) {
            view.onAvatarUploaded(response);
        }else {
            view.getNetFail(response.getMsg());
        }
    }

    protected void sortFileList() {
        if (fileList == null) {
            return;
        }
        // The order comes from compareTo on each bean's listOrder, which uploadGrowthFiles fills
        // from the index it sent.
        Collections.sort(fileList, (o1, o2) -> compareByListOrder(o1, o2));
    }

    private static int compareByListOrder(UpLoadFileBean o1, UpLoadFileBean o2) {
        return o1.getListOrder().compareTo(o2.getListOrder());
    }

    public void sortPaths(List<String> paths) {
        if (paths == null) {
            return;
        }
        Collections.sort(paths, (o1, o2) -> compareByIndexSuffix(o1, o2));
    }

    /**
     * Compares the pieces after the first "-" as plain strings. For "a-1.jpg" and "a-0.jpg",
     * "1.jpg" is compared with "0.jpg", so the second sorts first. Empty strings, or names with no
     * "-", compare as equal; Collections.sort is stable, so such entries keep their relative
     * order.
     */
    private static int compareByIndexSuffix(String p1, String p2) {
        if (TextUtils.isEmpty(p1) || TextUtils.isEmpty(p2)) {
            return 0;
        }

        String[] plist1 = p1.split(SEPARATOR);
        String[] plist2 = p2.split(SEPARATOR);
        if (plist1.length > 1 && plist2.length > 1) {
            return plist1[1].compareTo(plist2[1]);
        }
        return 0;
    }

    /**
     * Empty ids are skipped and the rest are joined with a comma after each, so ids "a", "" and
     * "b" build "a,b,". That string is then passed to SeparatorUtils.removeTrailingSeparator.
     */
    public String joinFileIds(LinkedList<UpLoadFileBean> fileList) {
        StringBuffer sb = new StringBuffer();
        for (UpLoadFileBean upload : fileList) {
            String fid = upload.getFileId();
            if (!TextUtils.isEmpty(fid)) {
                sb.append(fid).append(",");
            }
        }
        return SeparatorUtils.removeTrailingSeparator(sb.toString(), ",");
    }

    /**
     * Same joining as joinFileIds, applied to the view image ids.
     */
    public String joinViewImgIds(LinkedList<UpLoadFileBean> fileList) {
        StringBuffer sb = new StringBuffer();
        for (UpLoadFileBean upLoadFileBean : fileList) {
            String vid = upLoadFileBean.getViewImgId();
            if (!TextUtils.isEmpty(vid)) {
                sb.append(vid).append(",");
            }
        }
        return SeparatorUtils.removeTrailingSeparator(sb.toString(), ",");
    }

    /**
     * 新建一个子线程来压缩
     */
    private void compressInThread(final Context context, final String studentId, final String token, final List<String> paths) {
        // Runs off the main thread. Images are saved with an empty name prefix, unlike the pool
        // variant, which prefixes "<millis>-<index>".
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The folder listing is read once before the loop, so images saved during this
                // loop are not checked against it.
                List<String> names = ImageUtils.listFileNames("/compressImage");
                for (int i = 0; i < paths.size(); i++) {
                    // Paths for which ImageUtils.containsText reports a match against the folder
                    // are not compressed again.
                    if (ImageUtils.containsText("/compressImage", paths.get(i))) {
                        continue;
                    }
                    String name = ImageUtils.getBaseNameOfPath(paths.get(i));
                    if (names != null && names.size() > 0) {
                        if (!names.contains(name)) {
                            ImageUtils.saveBitmap("/compressImage", "", ImageUtils.loadBitmap(paths.get(i)));
                        }
                    } else {
                        ImageUtils.saveBitmap("/compressImage", "", ImageUtils.loadBitmap(paths.get(i)));
                    }

                }
                // Called on the worker thread, not the main thread.
                view.onUploadResult(true);

                long endTimeMillis = System.currentTimeMillis();
                Log.i("图片压缩时间", endTimeMillis - startTimeMillis + "秒");

                startTimeMillis = System.currentTimeMillis();
                ((BaseActivity) context).runOnUiThread(() -> uploadCompressed(studentId, token));
            }

            private void uploadCompressed(String studentId, String token) {
                List<String> cPaths = ImageUtils.listImagePaths("/compressImage");
                uploadGrowthFiles(studentId, token, cPaths);
            }
        }.start();
    }

    /**
     * 用线程池来压缩
     */
    private void compressInPool(final Context context, final String studentId, final String token, final List<String> paths) {
        // One thread per path, so all compressions start together. shutdown lets the queued tasks
        // finish, and isTerminated becomes true only after every task is done.
        final ExecutorService pool = Executors.newFixedThreadPool(paths.size());
        for (int i = 0; i < paths.size(); i++) {
            final int index = i;
            pool.execute(() -> compressImageAtIndex(paths, index));
        }
        pool.shutdown();
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // The first check runs after 3000 ms and later checks every 300 ms, all on the
                // handler's thread, until the pool has terminated.
                if (pool.isTerminated()) {
                    List<String> cpaths = ImageUtils.listImagePaths("/compressImage");
                    // The whole folder is counted, not just this batch. With 3 paths, the upload
                    // goes ahead only if exactly 3 images are found, so leftover files from an
                    // earlier batch cause a failure report.
                    int cvalue = cpaths.size();
                    int pv = paths.size();
                    if (cvalue != pv) {
                        view.getNetFail(1, R.string.pic_upload_fail);
                        return;
                    }

                    view.onUploadResult(true);

                    long endTimeMillis = System.currentTimeMillis();
                    Log.i("图片压缩时间", endTimeMillis - startTimeMillis + "秒");
                    startTimeMillis = System.currentTimeMillis();

                    // The sort puts the files back into the order of their "-<index>" suffix
                    // before upload, since pool threads save them in any order.
                    sortPaths(cpaths);
                    uploadGrowthFiles(studentId, token, cpaths);
                } else {
                    handler.postDelayed(this, 300);
                }
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    /**
     * The name prefix joins the current time and the index. For index 2 at time 1000 it is
     * "1000-2", which sortPaths later uses for ordering.
     */
    private static void compressImageAtIndex(List paths, int index) {
        String path = (String) paths.get(index);
        StringBuffer sb = new StringBuffer();
        sb.append(System.currentTimeMillis());
        sb.append(SEPARATOR);
        sb.append(index);
        // Each task reads the folder listing itself, so two tasks running at once may not see each
        // other's saves.
        List<String> names = ImageUtils.listFileNames("/compressImage");
        // 已经存在的图片不再重复存了
        if (!ImageUtils.containsText("/compressImage", path)) {
            String name = ImageUtils.getBaseNameOfPath(path);
            if (names != null && names.size() > 0) {
                if (!names.contains(name)) {
                    ImageUtils.saveBitmap("/compressImage", sb.toString(), ImageUtils.loadBitmap(path));
                }
            } else {
                ImageUtils.saveBitmap("/compressImage", sb.toString(), ImageUtils.loadBitmap(path));
            }
        }

        try {
            // Holds each pool thread for at least 500 ms after its save; an interrupt only prints
            // the trace and the task ends normally.
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Compresses in the same way as compressInPool. Each resulting image is then sent separately
     * through uploadFile2, with studentId as the user id. An empty list makes newFixedThreadPool
     * throw IllegalArgumentException.
     */
    public void uploadCompressedImages(final Context context, final String studentId, final List<String> paths) {
        final ExecutorService pool = Executors.newFixedThreadPool(paths.size());
        for (int i = 0; i < paths.size(); i++) {
            final int index = i;
            pool.execute(() -> compressImageAt(paths, index));
        }
        pool.shutdown();
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                if (pool.isTerminated()) {
                    List<String> cpaths = ImageUtils.listImagePaths("/compressImage");
                    int cvalue = cpaths.size();
                    int pv = paths.size();
                    // Unlike compressInPool, a count mismatch ends silently with no failure
                    // reported to the view.
                    if (cvalue != pv) {
                        return;
                    }

                    view.onUploadResult(true);

                    // One request per image, all started together; each response reaches the view
                    // separately through handleUploadFileResponse.
                    for (int i=0;i<cpaths.size();i++) {
                        uploadFile2(studentId,cpaths.get(i));
                    }

                } else {
                    handler.postDelayed(this, 300);
                }
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Same naming and save rules as compressImageAtIndex, including the folder listing read per
     * task and the 500 ms hold.
     */
    private static void compressImageAt(List paths, int index) {
        String path = (String) paths.get(index);
        StringBuffer sb = new StringBuffer();
        sb.append(System.currentTimeMillis());
        sb.append(SEPARATOR);
        sb.append(index);
        List<String> names = ImageUtils.listFileNames("/compressImage");
        // 已经存在的图片不再重复存了
        if (!ImageUtils.containsText("/compressImage", path)) {
            String name = ImageUtils.getBaseNameOfPath(path);
            if (names != null && names.size() > 0) {
                if (!names.contains(name)) {
                    ImageUtils.saveBitmap("/compressImage", sb.toString(), ImageUtils.loadBitmap(path));
                }
            } else {
                ImageUtils.saveBitmap("/compressImage", sb.toString(), ImageUtils.loadBitmap(path));
            }
        }

        try {
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
    }

}
