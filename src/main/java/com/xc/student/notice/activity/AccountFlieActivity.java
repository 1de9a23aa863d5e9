/*
 * Shows one notice attachment passed in the intent, downloads it through FileDownloader into the
 * "/downAttachment" folder under its title, and opens the saved file with a viewer chosen by its
 * suffix. onCreate reads the attachment first, then points the downloader at the target path and
 * expected size. If the file is already there the open controls appear at once; otherwise loading
 * starts. The stop button, retry and onDestroy all work through the same downloader instance, and
 * showContent switches the screen to its opened state.
 */
package com.xc.student.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.notice.bean.AttactBean;
import com.xc.student.presenter.FileDownloader;
import com.xc.student.utils.FileIntents;
import com.xc.student.utils.NetworkUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.view.AttachmentView;

/**
 * 下载通知书附件的界面
 */

public class AccountFlieActivity extends BaseActivity implements AttachmentView {

    @BindView(R.id.acc_file_name)
    TextView mFileNameView;
    @BindView(R.id.acc_file_style)
    ImageView mFileStyleView;
    @BindView(R.id.acc_file_pro)
    ProgressBar mProBar;
    @BindView(R.id.acc_open_file)
    TextView mOpenFile;
    @BindView(R.id.acc_open_file_expain)
    TextView mOpenFileExpan;
    @BindView(R.id.pro_rel)
    RelativeLayout mFileAdd;
    @BindView(R.id.contant_lin)
    View mContLin;
    @BindView(R.id.acc_file_add)
    TextView mOpenFileAdd;
    /**
     * Filled from the "attact" extra in bindFileInfo; every later step dereferences it, so it must
     * be set before the downloader is configured.
     */
    private AttactBean attachment;
    private FileDownloader downloader;

    /**
     * The extra key must match the one bindFileInfo reads back, and the bean travels as a
     * Serializable.
     */
    public static Intent newIntent(Context context, AttactBean attachment) {
        Intent intent = new Intent(context, AccountFlieActivity.class);
        intent.putExtra("attact", attachment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_files);
        setTitle(R.string.accou_file_open_title);
        // Must run before the downloader lines, which read the title and size from the attachment
        // this call loads.
        bindFileInfo();
        downloader = new FileDownloader(this, 3);
        // Path and expected size are set before isDownloaded is asked, using the same folder and
        // title that openFile later uses to locate the file.
        downloader.setTargetFile(downloader.getFilePath("/downAttachment", attachment.getTitle()), attachment.getSize());
        if (downloader.isDownloaded("/downAttachment", attachment.getTitle())) {
            showOpenedState();
        } else {
            loadData(true);
        }
    }

    /**
     * 绑定下载文件的信息如Title和格式
     */
    private void bindFileInfo() {
        attachment = (AttactBean) getIntent().getSerializableExtra("attact");
        // 绑定通知Title
        mFileNameView.setText(StringUtils.isEmpty(attachment.getTitle()) ? "" : attachment.getTitle());
        // 绑定通知文件类型
        setFileIcon(StringUtils.isEmpty(attachment.getSuffix()) ? "doc" : attachment.getSuffix());
    }

    @OnClick({R.id.progre_stop, R.id.acc_open_file, R.id.down_again})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.progre_stop:
                // 停止下载
                downloader.release();
                break;
            case R.id.acc_open_file:
                // 去打开文件
                openFile();
                break;
            case R.id.down_again:
                // Retry checks connectivity first; when offline it only shows a toast and leaves
                // the screen as it is.
                if (NetworkUtils.isNetworkConnected(AccountFlieActivity.this)) {
                    // 重试则直接去下载
                    downloader.download(this, attachment.getLink(), attachment.getTitle());
                } else {
                    ToastUtils.show(R.string.net_no_error);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示文件图标
     *
     * @param fileType 文件类型
     */
    private void setFileIcon(String fileType) {
        // Tests run in order with substring matching and the first hit wins, so "docx" passes the
        // "doc" test and "pptx" the "ppt" test. Anything unmatched, such as "zip", gets the
        // default icon.
        if (fileType.contains(".doc") || fileType.contains("doc")
                || fileType.contains(".docx") || fileType.contains("docx")) {
            mFileStyleView.setImageResource(R.drawable.account_doc);
        } else if (fileType.contains(".xls") || fileType.contains("xls")
                || fileType.contains(".xlsx") || fileType.contains("xlsx")) {
            mFileStyleView.setImageResource(R.drawable.account_xls);
        } else if (fileType.contains(".ppt") || fileType.contains("ppt")) {
            mFileStyleView.setImageResource(R.drawable.account_ppt);
        } else if (fileType.contains(".pdf") || fileType.contains("pdf")) {
            mFileStyleView.setImageResource(R.drawable.account_pdf);
        } else if (fileType.contains(".txt") || fileType.contains("txt")) {
            mFileStyleView.setImageResource(R.drawable.account_txt);
        } else {
            mFileStyleView.setImageResource(R.drawable.account_default);
        }
    }

    /**
     * 显示已经可以打开文件时的状态
     */
    private void showOpenedState() {
        // Reveals the open button and its hint, and hides the progress area and the mOpenFileAdd
        // text.
        mOpenFile.setVisibility(View.VISIBLE);
        mOpenFileExpan.setVisibility(View.VISIBLE);
        mFileAdd.setVisibility(View.GONE);
        mOpenFileAdd.setVisibility(View.GONE);
    }

    /**
     * 打开已经下载好的文件
     */
    private void openFile() {
        try {
            // Without a suffix no viewer can be chosen, so the failure toast is shown and nothing
            // opens.
            if (TextUtils.isEmpty(attachment.getSuffix())) {
                ToastUtils.show(R.string.accou_file_open_fail);
                return;
            }
            String fileUrl = downloader.getFilePath("/downAttachment", attachment.getTitle());
            Intent intent = null;
            // Unlike setFileIcon, these tests are exact and case-sensitive, and they accept each
            // extension with or without the leading dot. Any other suffix leaves intent null and
            // reaches the failure toast.
            if (attachment.getSuffix().equals(".doc") || attachment.getSuffix().equals(".docx")
                    || attachment.getSuffix().equals("doc") || attachment.getSuffix().equals("docx")) {
                intent = FileIntents.getWordFileIntent(fileUrl);
            } else if (attachment.getSuffix().equals(".xls") || attachment.getSuffix().equals(".xlsx")
                    || attachment.getSuffix().equals("xls") || attachment.getSuffix().equals("xlsx")) {
                intent = FileIntents.getExcelFileIntent(fileUrl);
            } else if (attachment.getSuffix().equals(".ppt") || attachment.getSuffix().equals(".pptx")
                    || attachment.getSuffix().equals("ppt") || attachment.getSuffix().equals("pptx")) {
                intent = FileIntents.getPptFileIntent(fileUrl);
            } else if (attachment.getSuffix().equals(".pdf") || attachment.getSuffix().equals("pdf")) {
                intent = FileIntents.getPdfFileIntent(fileUrl);
            } else if (attachment.getSuffix().equals(".txt") || attachment.getSuffix().equals("txt")) {
                intent = FileIntents.getTextFileIntent(fileUrl, false);
            }
            if (intent != null) {
                startActivity(intent);
            } else {
                ToastUtils.show(R.string.accou_file_open_fail);
            }
        } catch (Exception e) {
            // Any exception while building or starting the viewer intent, such as no installed app
            // handling the type, ends in the same failure toast.
            ToastUtils.show(R.string.accou_file_open_fail);
        }
    }

    @Override
    public void showContent() {
        // Hides the loading view, then reveals the content area together with the open controls.
        hideLoading();
        mContLin.setVisibility(View.VISIBLE);
        showOpenedState();
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        hideLoading();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Shows loading before requesting the same link and title again.
        showLoading();
        downloader.download(this, attachment.getLink(), attachment.getTitle());
    }

    @Override
    protected void onDestroy() {
        // Releases the downloader the same way the stop button does, before the base teardown
        // runs.
        downloader.release();
        super.onDestroy();
    }
}
