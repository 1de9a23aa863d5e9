package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.EmptyBean;
import com.xc.student.bean.InputInfoRejectBean;
import com.xc.student.inputinfo.bean.AwardLevelBean;
import com.xc.student.inputinfo.bean.AwardTypeBean;
import com.xc.student.inputinfo.bean.CompetitionLevelBean;
import com.xc.student.inputinfo.bean.FirstEvaluationDetailBean;
import com.xc.student.inputinfo.bean.InputInfoBeanSecond;
import com.xc.student.network.response.Response;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 自评录入（一评）：评价项、条目内容、保存、提交、驳回理由和选项字典。
 */
public interface InputInfoModel {

    //学生的一评及其评价项（含状态）
    @GET("http://evaluation.example:9002/czzp/evaluation/first-list")
    Observable<Response<List<FirstEvaluationDetailBean>>> getFirstEvaluations(@Query("studentId") String studentId);

    //评价项的页签及已保存的条目
    @GET("http://evaluation.example:9002/czzp/evaluation/item-info")
    Observable<Response<List<InputInfoBeanSecond>>> getItemInfo(@Query("evaId") String evaId, @Query("evaFirstItemId") String evaFirstItemId,
                                                                @Query("studentId") String studentId);

    //保存草稿（SavaEvaluationBean 的 JSON）
    @POST("http://evaluation.example:9002/czzp/evaluation/item-save")
    Observable<Response<EmptyBean>> saveItem(@Body RequestBody body);

    //提交审核（SubmitEvaluationBean 的 JSON）
    @POST("http://evaluation.example:9002/czzp/evaluation/item-submit")
    Observable<Response<EmptyBean>> submitItem(@Body RequestBody body);

    //打开被驳回的评价项：不合格 → 草稿
    @POST("http://evaluation.example:9002/czzp/evaluation/item-reject-state")
    Observable<Response<EmptyBean>> updateRejectState(@Query("evaFirstItemId") String evaFirstItemId, @Query("studentId") String studentId);

    //驳回理由
    @GET("http://evaluation.example:9002/czzp/evaluation/item-reject-reasons")
    Observable<Response<List<InputInfoRejectBean>>> getRejectReasons(@Query("evaFirstItemId") String evaFirstItemId, @Query("studentId") String studentId);

    //是否可以提交（填报期内）
    @GET("http://evaluation.example:9002/czzp/evaluation/commit-enabled")
    Observable<Response<Boolean>> getCommitEnabled(@Query("evaId") String evaId);

    //奖项类型
    @GET("http://evaluation.example:9002/czzp/evaluation/award-types")
    Observable<Response<List<AwardTypeBean>>> getAwardTypes();

    //奖项（发表范围）等级
    @GET("http://evaluation.example:9002/czzp/evaluation/award-levels")
    Observable<Response<List<AwardLevelBean>>> getAwardLevels();

    //认证机构等级及其认证等级
    @GET("http://evaluation.example:9002/czzp/evaluation/certification-bodies")
    Observable<Response<List<CompetitionLevelBean>>> getCertificationBodies();
}
