package com.xc.student.bean;

/**
 * One selectable password question (user/getpwdquestions); no caller reads its fields.
 */
public class QuestionBean {
}
