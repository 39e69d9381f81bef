/*
 * Holds a list of content items together with integer cnt and limit values.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class ButtonWrapper {
    public List<ContentModel> buttons;
    public int cnt;
    public int limit;
}
