/*
 * Compresses a set of local images into the "/compressImage" directory on worker threads, then
 * uploads each compressed file as a multipart request. compressImages starts one pool thread per
 * path, each running compressImage, then polls on the handler every 300 ms until the pool
 * terminates. Once it has, it lists the directory and, only if the count matches the input,
 * reports onCompressFinished(true) and calls uploadFile3 for each file. Each upload's outcome
 * reaches the ComponentLoadView separately through handleResponse or handleError.
 */
package com.xc.student.presenter;

import android.content.Context;
import android.os.Handler;

import com.xc.student.view.ComponentLoadView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.UploadImgModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.utils.ImageUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传的Presenter
 */
public class UploadImgPresenter extends BasePresenter {

    private ComponentLoadView view;

    // 压缩图片文件名中时间戳与序号的分隔符
    private static final String SEPARATOR = "-";

    public UploadImgPresenter(ComponentLoadView view) {
        this.view = view;
    }

    /**
     * 推送文件网络接口
     */
    public void uploadFile3(String file, String filePath) {
        // filePath names the image that is sent; file travels as a separate text/plain part
        // alongside it.
        File uploadFile = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), file);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), uploadFile);
        // The form field is named "file" and carries the file's own name, so the server sees the
        // compressed file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", uploadFile.getName(), body);
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadImgModel.class)
                .uploadFile(requestBody, part)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            // Called once per uploaded image, since compressImages issues one upload per file.
            view.onImageUploaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

    public void compressImages(Context context, String file, List<String> paths) {

        // One thread per path, so paths must not be empty: a pool size of zero makes
        // newFixedThreadPool throw IllegalArgumentException.
        ExecutorService executorService = Executors.newFixedThreadPool(paths.size());
        for (int i = 0; i < paths.size(); i++) {
            // finalI copies the loop index so each lambda captures its own value, which also
            // numbers the compressed file name.
            int finalI = i;
            executorService.execute(() -> {
                compressImage(paths, finalI);
            });
        }
        //等待线程池全部执行完毕后，上传图片至服务器
        executorService.shutdown();
        // shutdown only stops new tasks being accepted. This runnable polls isTerminated and
        // re-posts itself every 300 ms until all compress tasks end, so the view callback and the
        // uploads run on the handler's thread, not a pool thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (executorService.isTerminated()) {
                    // The whole directory listing is compared with paths.size(); on any mismatch
                    // neither onCompressFinished nor any upload happens, and polling stops.
                    List<String> imgPaths = ImageUtils.listImagePaths("/compressImage");
                    //压缩后的图片数量与原图一致时，循环上传图片
                    if (imgPaths.size() == paths.size()) {
                        view.onCompressFinished(true);
                        // All uploads start together, each as its own request in
                        // compositeDisposable.
                        for (int i = 0; i < imgPaths.size(); i++) {
                            // 上传至服务器
                            uploadFile3(file, imgPaths.get(i));
                        }
                    }
                } else {
                    handler.postDelayed(this, 300);
                }
            }
        };
        handler.postDelayed(runnable, 300);
    }

    /**
     * Runs on a pool thread. The target name is the current millisecond time, then SEPARATOR, then
     * the index; for example, time 1234 and index 2 give "1234-2". When containsText reports the
     * source path for the directory, the image is skipped. Otherwise it is saved, unless the
     * directory already holds a name equal to the source's base name.
     */
    private static void compressImage(List list, int index) {
        String realPaths = (String) list.get(index);
        StringBuilder imgName = new StringBuilder();
        imgName.append(System.currentTimeMillis()).append(SEPARATOR);

        imgName.append(index);
        List<String> names = ImageUtils.listFileNames("/compressImage");
        //没有保存过时进行压缩保存；已有压缩文件时，名称不重复才保存
        if (!ImageUtils.containsText("/compressImage", realPaths)) {
            String name = ImageUtils.getBaseNameOfPath(realPaths);
            if (names != null && names.size() > 0) {
                if (!names.contains(name)) {
                    ImageUtils.saveBitmap("/compressImage", imgName.toString(), ImageUtils.loadBitmap(realPaths));
                }
            } else {
                // A null or empty listing means nothing is saved yet, so the image is saved
                // without the name check.
                ImageUtils.saveBitmap("/compressImage", imgName.toString(), ImageUtils.loadBitmap(realPaths));
            }
        }
        try {
            // Each task holds its thread for 500 ms after its work; an interrupt only prints the
            // trace and ends the task.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * new Handler() binds to the Looper of the thread that builds the presenter, so construction
     * needs a Looper thread and the polling runnable runs there. Field initializers run before the
     * constructor body, whatever the position of this declaration.
     */
    private Handler handler = new Handler();
}
