/*
 * Declares an empty type with no fields or methods.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class ContactBean {
}
