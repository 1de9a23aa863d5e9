/*
 * Fetches three option lists from the REST API and hands each one, when the reply succeeds, to the
 * matching AwardTypeView callback. Each public loader takes a fresh InputInfoModel call and a
 * setter, and passes both to the generic load. That method runs the call through
 * ResponseTransformer and RxSchedulers, unwraps the reply and reports failures through the view's
 * getNetFail overloads. Every subscription goes into the inherited compositeDisposable.
 * Certification bodies are delivered through saveCompetitionLevels, not through a callback of
 * their own name.
 */
package com.xc.student.inputinfo.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.inputinfo.view.AwardTypeView;
import com.xc.student.model.InputInfoModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads the option lists of the prize and opus rows: award types, award levels and the
 * certification bodies with their certificate levels.
 */
public class ItemPresenter extends BasePresenter {
    private AwardTypeView view;

    public ItemPresenter(AwardTypeView view) {
        this.view = view;
    }

    private static InputInfoModel model() {
        return NetWorkManager.getInstance().getRestAPI(InputInfoModel.class);
    }

    public void loadAwardTypes() {
        load(model().getAwardTypes(), list -> view.saveAwardTypes(list));
    }

    public void loadAwardLevels() {
        load(model().getAwardLevels(), list -> view.saveAwardLevels(list));
    }

    public void loadCertificationBodies() {
        load(model().getCertificationBodies(), list -> view.saveCompetitionLevels(list));
    }

    private <T> void load(Observable<Response<T>> call, Consumer<T> onData) {
        Disposable disposable = call
                .compose(ResponseTransformer.<Response<T>>handleResult())
                .compose(RxSchedulers.<Response<T>>applySchedulers())
                .subscribe(response -> {
                    // Only the code "0" counts as success; any other code passes the code and
                    // message to getNetFail, and the setter is not called.
                    if ("0".equals(response.getCode())) {
                        onData.accept(response.getData());
                    } else {
                        view.getNetFail(response.getCode(), response.getMsg());
                    }
                }, e -> view.getNetFail(e));
        compositeDisposable.add(disposable);
    }
}
