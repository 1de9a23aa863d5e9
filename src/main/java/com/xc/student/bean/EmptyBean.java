/*
 * Declares a class with no fields or methods of its own.
 */
package com.xc.student.bean;

public class EmptyBean {
}
