package com.xc.student.bean;

/**
 * 第二层的节点数据
 */
public class PublicityChildSeLeafBean extends PublicityChildBaseLeafBean{
}
