/*
 * Shows one report attachment passed in by intent and lets the user download it or open it in
 * another app. onCreate reads the attachment and sets its name and icon. It then passes the file
 * path ("/downAttachment" plus the attachment title) and the attachment's size to
 * deleteIfSizeMismatch, and only after that checks whether the file exists to choose between the
 * open view and the download view. A download starts in startDownload and ends in the DownloadView
 * callbacks showContent, showError or onDownloadFailed, and each of these hides the loading state.
 * The stop button clears the presenter's subscriptions, and onDestroy disposes the presenter.
 */
package com.xc.student.activity;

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
import com.xc.student.view.DownloadView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.AttactBean;
import com.xc.student.presenter.FileDownloadPresenter;
import com.xc.student.utils.FileIntentUtils;
import com.xc.student.utils.NetworkUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastHelper;

/**
 * Description:报告附件的文件打开
 */
public class AccountFlieActivity extends BaseActivity implements DownloadView {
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
    @BindView(R.id.acc_file_add)
    TextView mOpenFileAdd;
    @BindView(R.id.contant_lin)
    View mContLin;
    /**
     * Filled from the intent extra in initFileInfo, and every later use assumes it is non-null, so
     * initFileInfo must run before the presenter is built and queried in onCreate.
     */
    private AttactBean attact;
    private FileDownloadPresenter filePresenter;

    /**
     * The key "attact" must match the one read back with getSerializableExtra in initFileInfo.
     */
    public static Intent newIntent(Context context, AttactBean attact) {
        Intent intent = new Intent(context, AccountFlieActivity.class);
        intent.putExtra("attact", attact);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_files);
        setTitle(R.string.accou_file_open_title);
        initFileInfo();
        filePresenter = new FileDownloadPresenter(this, 3);
        // Uses the same folder and title as the existence check below, so that check sees the file
        // only after this size comparison has run.
        filePresenter.deleteIfSizeMismatch(filePresenter.getFilePath("/downAttachment", attact.getTitle()), attact.getSize());
        if (filePresenter.isFileExists("/downAttachment", attact.getTitle())) {
            showOpenFileView();
        } else {
            showDownloadView(true);
        }

    }

    private void initFileInfo() {
        attact = (AttactBean) getIntent().getSerializableExtra("attact");
        // A null or empty title shows as an empty label. A missing suffix falls back to "doc", so
        // such an attachment gets the Word icon.
        mFileNameView.setText(StringUtils.isEmpty(attact.getTitle()) ? "" : attact.getTitle());
        setFileIcon(StringUtils.isEmpty(attact.getSuffix()) ? "doc" : attact.getSuffix());
    }

    @Override
    @OnClick({R.id.acc_open_file, R.id.progre_stop, R.id.down_again})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.progre_stop:
                //停止下载
                filePresenter.compositeDisposable.clear();
                hideLoading();
                break;
            case R.id.acc_open_file:
                //打开文件
                openFile();
                break;
            case R.id.down_again:
                //重新下载
                if (NetworkUtils.isNetworkAvailable(this)) {
                    filePresenter.download(this, attact.getLink(), attact.getTitle());
                } else {
                    ToastHelper.showToast(R.string.net_no_error);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Matches by substring, so the branch order settles overlaps: "docx" hits the first branch
     * through "doc", and "pptx" gets the PPT icon through "ppt". An upper-case suffix such as
     * "PDF" matches nothing and gets the default icon.
     */
    private void setFileIcon(String suffix) {
        if (suffix.contains(".doc") || suffix.contains("doc") || suffix.contains(".docx") || suffix.contains("docx")) {
            mFileStyleView.setImageResource(R.drawable.account_doc);
        } else if (suffix.contains(".xls") || suffix.contains("xls") || suffix.contains(".xlsx") || suffix.contains("xlsx")) {
            mFileStyleView.setImageResource(R.drawable.account_xls);
        } else if (suffix.contains(".ppt") || suffix.contains("ppt")) {
            mFileStyleView.setImageResource(R.drawable.account_ppt);
        } else if (suffix.contains(".pdf") || suffix.contains("pdf")) {
            mFileStyleView.setImageResource(R.drawable.account_pdf);
        } else if (suffix.contains(".txt") || suffix.contains("txt")) {
            mFileStyleView.setImageResource(R.drawable.account_txt);
        } else {
            mFileStyleView.setImageResource(R.drawable.account_default);
        }
    }


    /**
     * Shows the progress area with its status text and hides the open button and its hint;
     * showOpenFileView does the reverse. showAddFileFailed reuses this method and then swaps in
     * the failure text.
     */
    private void showAddFileView() {
        mFileAdd.setVisibility(View.VISIBLE);
        mOpenFileAdd.setVisibility(View.VISIBLE);
        mOpenFile.setVisibility(View.GONE);
        mOpenFileExpan.setVisibility(View.GONE);
        mOpenFileAdd.setText(getString(R.string.accou_file_add));
    }

    private void showOpenFileView() {
        mOpenFile.setVisibility(View.VISIBLE);
        mOpenFileExpan.setVisibility(View.VISIBLE);
        mFileAdd.setVisibility(View.GONE);
        mOpenFileAdd.setVisibility(View.GONE);
    }

    private void showAddFileFailed() {
        showAddFileView();
        mOpenFileAdd.setText(getString(R.string.accou_file_add_fali));
    }


    /**
     * 打开文件
     */
    private void openFile() {
        try {
            // The empty check also keeps a null suffix out of the string switch, which would throw
            // NullPointerException on null.
            if (!TextUtils.isEmpty(attact.getSuffix())) {
                String filePath = filePresenter.getFilePath("/downAttachment", attact.getTitle());
                Intent startIntent = null;
                // Unlike setFileIcon, this is an exact, case-sensitive match, with or without a
                // leading dot. For example, "docx" selects the Word intent, while "DOCX" or "rtf"
                // leave startIntent null and lead to the failure toast.
                switch (attact.getSuffix()) {
                    case ".doc":
                    case "doc":
                    case ".docx":
                    case "docx":
                        startIntent = FileIntentUtils.getWordIntent(filePath);
                        break;
                    case ".xls":
                    case "xls":
                    case ".xlsx":
                    case "xlsx":
                        startIntent = FileIntentUtils.getExcelIntent(filePath);
                        break;
                    case ".ppt":
                    case "ppt":
                    case ".pptx":
                    case "pptx":
                        startIntent = FileIntentUtils.getPptIntent(filePath);
                        break;
                    case ".pdf":
                    case "pdf":
                        startIntent = FileIntentUtils.getPdfIntent(filePath);
                        break;
                    case ".txt":
                    case "txt":
                        startIntent = FileIntentUtils.getTextIntent(filePath, false);
                        break;
                    default:
                        break;

                }
                if (startIntent != null) {
                    startActivity(startIntent);
                } else {
                    ToastHelper.showToast(R.string.accou_file_open_fail);
                }
            } else {
                ToastHelper.showToast(R.string.accou_file_open_fail);
            }
        } catch (Exception e) {
            ToastHelper.showToast(R.string.accou_file_open_fail);
        }
    }

    @Override
    public void showContent() {
        hideLoading();
        // After a finished download, the content area is revealed and the open button replaces the
        // progress area.
        mContLin.setVisibility(View.VISIBLE);
        showOpenFileView();
    }

    @Override
    public void showError(String string) {
        hideLoading();
        ToastHelper.showToast(string);
    }

    @Override
    public void onDownloadFailed(String errorMsg) {
        hideLoading();

    }

    @Override
    public void startDownload() {
        super.startDownload();
        // Loading is shown before the request starts, so the stop button's hideLoading has a
        // visible state to undo.
        showLoading();
        filePresenter.download(this, attact.getLink(), attact.getTitle());
    }

    @Override
    protected void onDestroy() {
        filePresenter.dispose();
        super.onDestroy();
    }
}
