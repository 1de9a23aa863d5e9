package com.xc.student.bean;

/**
 * Body of eva/sign/student; no caller builds it, so its fields are not known.
 */
public class AddUpdateSignRequest {
}
