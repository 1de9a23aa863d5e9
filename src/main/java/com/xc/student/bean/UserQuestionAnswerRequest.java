package com.xc.student.bean;

/**
 * Body of user/pwdquestionsetting; no caller builds it, so its fields are not known.
 */
public class UserQuestionAnswerRequest {
}
