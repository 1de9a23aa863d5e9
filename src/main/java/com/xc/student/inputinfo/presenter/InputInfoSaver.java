/*
 * Every request goes through one of two pipelines. toView sends data and failures to the
 * AwardTypeView, and toCallback sends them to the InputInfoCallback. Both apply handleResult and
 * the schedulers, treat code "0" as success and pass getData() to a consumer chosen per call. Each
 * request reads the student id from the UserInfoBean singleton when it is built, and each
 * subscription goes into compositeDisposable.
 */
package com.xc.student.inputinfo.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.bean.EmptyBean;
import com.xc.student.bean.InputInfoRejectBean;
import com.xc.student.inputinfo.bean.FirstEvaluationDetailBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.inputinfo.callback.InputInfoCallback;
import com.xc.student.inputinfo.view.AwardTypeView;
import com.xc.student.inputinfo.view.FirstEvaluationView;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.model.InputInfoModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;

import org.json.JSONObject;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads the student's first evaluations and an item's tabs, saves drafts and submits items.
 * Either view may be null: the evaluation lists go to the AwardTypeView, the item results to the
 * InputInfoCallback.
 */
public class InputInfoSaver extends BasePresenter {
    /**
     * Only the evaluation-list methods use this; with a null view, toView drops failures silently.
     */
    private AwardTypeView view;
    /**
     * Only the item methods use this; with a null callback, toCallback ignores replies and errors.
     */
    private InputInfoCallback callback;

    public InputInfoSaver(AwardTypeView view, InputInfoCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * The REST proxy is fetched from NetWorkManager each time instead of being held in a field.
     */
    private static InputInfoModel model() {
        return NetWorkManager.getInstance().getRestAPI(InputInfoModel.class);
    }

    private static String studentId() {
        // A student must be logged in: getStudent() is dereferenced as soon as a request is built.
        return UserInfoBean.getInstance().getStudent().getId();
    }

    private static RequestBody json(JSONObject jsonObject) {
        // The body is the JSONObject's text with a UTF-8 JSON content type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /** 查询一评及其评价项，交给列表界面 */
    public void loadFirstEvaluations() {
        toView(model().getFirstEvaluations(studentId()), list -> {
            // Only a FirstEvaluationView receives the list; any other view, or a null one, ignores
            // the data.
            if (view instanceof FirstEvaluationView) {
                ((FirstEvaluationView) view).showEvaluations(list);
            }
        });
    }

    /** 查询一评及其评价项，交给汇总界面 */
    public void loadEvaluationDetail() {
        // Here the view is called without a null check; this method needs a non-null view.
        toView(model().getFirstEvaluations(studentId()), list -> view.showDetailList(list));
    }

    /** 编辑界面：评价项的页签及已保存的条目 */
    public void loadInfo(String evaId, String evaFirstItemId) {
        // Edit screen: the item id is passed with evaId, so the server can resolve the tabs of
        // that evaluation's item.
        toCallback(model().getItemInfo(evaId, evaFirstItemId, studentId()), list -> callback.showInfoList(list));
    }

    /** 展示界面：评价项的页签及已保存的条目 */
    public void loadItemDetail(String evaId, String itemId) {
        toCallback(model().getItemInfo(evaId, itemId, studentId()), list -> callback.showInfoList(list));
    }

    /** 汇总界面：一个评价项（按 tempItemId）的页签及已保存的条目 */
    public void loadItemData(String itemId, String tempItemId) {
        // evaId is sent as null and tempItemId takes the item position; the itemId argument is not
        // sent.
        toCallback(model().getItemInfo(null, tempItemId, studentId()), list -> callback.showInfoList(list));
    }

    /** 保存草稿；isSilent 时不提示，submit 时保存后接着询问提交 */
    public void save(JSONObject jsonObject, boolean isSilent, boolean submit) {
        // isSilent and submit go unchanged to onSaveSuccess, whose default forwards them to
        // onSaved and showEmptyResult.
        toCallback(model().saveItem(json(jsonObject)), data -> callback.onSaveSuccess(data, isSilent, submit));
    }

    /** 提交审核 */
    public void submit(JSONObject jsonObject) {
        toCallback(model().submitItem(json(jsonObject)), data -> callback.onCommitSuccess(data));
    }

    /** 打开被驳回的评价项：显示驳回理由，并把它置为草稿 */
    public void updateRejectState(String evaFirstItemId) {
        // Both requests start at once, and neither waits for the other, so the reasons and the
        // state change may finish in either order.
        this.<List<InputInfoRejectBean>>toCallback(model().getRejectReasons(evaFirstItemId, studentId()),
                list -> callback.showRejectReasons(list));
        // The state change's data is ignored, but its failures still reach onFailure or onError.
        this.<EmptyBean>toCallback(model().updateRejectState(evaFirstItemId, studentId()), data -> {
        });
    }

    private <T> void toView(Observable<Response<T>> call, Consumer<T> onData) {
        Disposable disposable = call
                .compose(ResponseTransformer.<Response<T>>handleResult())
                .compose(RxSchedulers.<Response<T>>applySchedulers())
                .subscribe(response -> {
                    // Success hands only getData() to the consumer, which may be null if the
                    // server sends no data.
                    if ("0".equals(response.getCode())) {
                        onData.accept(response.getData());
                    } else if (view != null) {
                        view.getNetFail(response.getCode(), response.getMsg());
                    }
                }, e -> {
                    if (view != null) {
                        view.getNetFail(e);
                    }
                });
        compositeDisposable.add(disposable);
    }

    private <T> void toCallback(Observable<Response<T>> call, Consumer<T> onData) {
        Disposable disposable = call
                .compose(ResponseTransformer.<Response<T>>handleResult())
                .compose(RxSchedulers.<Response<T>>applySchedulers())
                .subscribe(response -> {
                    // A null callback still lets the request run; only its result is discarded.
                    if (callback == null) {
                        return;
                    }
                    if ("0".equals(response.getCode())) {
                        onData.accept(response.getData());
                    } else {
                        // Failure codes use onFailure(String) with the server message; onError is
                        // kept for thrown errors.
                        callback.onFailure(response.getMsg());
                    }
                }, e -> {
                    if (callback != null) {
                        // onError's default forwards to onFailure(Throwable), so an implementor
                        // may override either one.
                        callback.onError(e);
                    }
                });
        compositeDisposable.add(disposable);
    }
}
