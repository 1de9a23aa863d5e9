/*
 * Subclass of PicShowBean that adds no members, giving a distinct type that carries the inherited
 * data.
 */
package com.xc.student.bean;

public class PicShowAddBean extends PicShowBean {
}
