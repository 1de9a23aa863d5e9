/*
 * Shows a user's two security questions, taken from the launching intent, and submits both answers
 * with their question codes for that user under the student role. Text watchers on both answer
 * fields feed onTextChange, which caches the answers and enables the next button only when both
 * are non-empty. After the server accepts the answers, the same request is handed on to
 * ResetPwdActivity.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.view.AnswerQuestionView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.AnswerQuestionRequest;
import com.xc.student.bean.SetPasswordBean;
import com.xc.student.bean.UserQuestionBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.AnswerQuestionPresenter;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.MyTextWatcher;
import com.xc.student.widget.PhoneEditText;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionActivity extends BaseActivity implements AnswerQuestionView {

    private String answerOneValue;
    private String answerTwoValue;
    private List<UserQuestionBean> userQuestions;
    private AnswerQuestionPresenter answerPresenter;
    /**
     * Kept after the click so that onAnswerSubmitted can pass it to ResetPwdActivity.
     */
    private AnswerQuestionRequest answerRequest;

    @BindView(R.id.question_name_one)
    protected TextView questionOne;
    @BindView(R.id.cetn_question_one)
    protected CleanEditTextNormal answerOne;
    @BindView(R.id.question_name_two)
    protected TextView questionTwo;
    @BindView(R.id.cetn_question_two)
    protected CleanEditTextNormal answerTwo;
    @BindView(R.id.next_step)
    protected Button nextStep;

    /**
     * The list is cast to ArrayList for the parcelable extra, so callers must pass an ArrayList of
     * Parcelable items or the cast fails.
     */
    public static void start(Context context, List<UserQuestionBean> uqbBean, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, AnswerQuestionActivity.class);
        intent.putParcelableArrayListExtra("uqbList", (ArrayList<? extends Parcelable>) uqbBean);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_question);
        setTitleText(getResources().getString(R.string.answer_question));
        answerOne.addTextChangedListener(new MyTextWatcher(this));
        answerTwo.addTextChangedListener(new MyTextWatcher(this));
        // The list needs at least two entries, because showQuestions and the click handler read
        // indexes 0 and 1.
        userQuestions = getIntent().getParcelableArrayListExtra("uqbList");
        showQuestions();
        answerPresenter = new AnswerQuestionPresenter(this);
    }

    private void showQuestions() {
        // With no list the labels stay blank, but the button state is still updated.
        if (userQuestions != null) {
            questionOne.setText(userQuestions.get(0).getQuestion());
            questionTwo.setText(userQuestions.get(1).getQuestion());
        }
        updateButtonState();
    }

    /**
     * Only reachable once both answers are non-empty, because onTextChange leaves the button
     * unclickable otherwise.
     */
    @OnClick({R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                showLoading();
                List<SetPasswordBean> answerList = new ArrayList<>();
                SetPasswordBean firstQuestionBean = new SetPasswordBean();
                // Question codes arrive as strings and must parse as integers.
                firstQuestionBean.setQuestionCode(Integer.parseInt(userQuestions.get(0).getQuestionCode()));
                // The answers come from the last onTextChange call, which runs on every text
                // change, so they match the fields.
                firstQuestionBean.setAnswer(answerOneValue);
                answerList.add(firstQuestionBean);
                SetPasswordBean secondQuestionBean = new SetPasswordBean();
                secondQuestionBean.setQuestionCode(Integer.parseInt(userQuestions.get(1).getQuestionCode()));
                secondQuestionBean.setAnswer(answerTwoValue);
                answerList.add(secondQuestionBean);
                answerRequest = new AnswerQuestionRequest();
                // Every request from this screen uses the student role and the userId passed in
                // the intent.
                answerRequest.setRoleType("student");
                answerRequest.setUserId(getIntent().getStringExtra("userId"));
                answerRequest.setUseranswerList(answerList);
                answerPresenter.submitAnswer(answerRequest);
                break;
        }
    }

    @Override
    public void onTextChange() {
        answerOneValue = PhoneEditText.getText(answerOne.getText());
        answerTwoValue = PhoneEditText.getText(answerTwo.getText());
        // Either blank answer grays and disables the button; the white text color is set only on
        // the enabled branch.
        if (TextUtils.isEmpty(answerOneValue) || TextUtils.isEmpty(answerTwoValue)) {
            nextStep.setBackgroundResource(R.drawable.login_btn_shape_gray);
            nextStep.setClickable(false);
        } else {
            nextStep.setTextColor(getResources().getColor(R.color.white));
            nextStep.setBackgroundResource(R.drawable.login_btn_shape);
            nextStep.setClickable(true);
        }
    }

    @Override
    public void onAnswerSubmitted(Response response) {
        hideLoading();
        // The request, carrying the user id and both answers, is passed on to the password reset
        // step.
        ResetPwdActivity.start(this, answerRequest);
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before super.onDestroy runs.
        if (answerPresenter != null) {
            answerPresenter.dispose();
        }
        super.onDestroy();
    }
}
