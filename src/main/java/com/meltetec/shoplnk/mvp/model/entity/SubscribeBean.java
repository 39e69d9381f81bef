/*
 * Declares an empty class with no fields or behavior.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class SubscribeBean {
}
