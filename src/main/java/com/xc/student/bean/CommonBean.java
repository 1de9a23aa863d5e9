/*
 * Empty class with no fields or methods, which only gives a named type.
 */
package com.xc.student.bean;

public class CommonBean  {
}
