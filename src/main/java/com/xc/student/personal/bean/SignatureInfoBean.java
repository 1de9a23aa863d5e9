package com.xc.student.personal.bean;

import com.xc.student.bean.MineSignatureResponse;

/**
 * The student's stored signature picture (eva/sign/get-one), the same as MineSignatureResponse.
 */
public class SignatureInfoBean extends MineSignatureResponse {
}
