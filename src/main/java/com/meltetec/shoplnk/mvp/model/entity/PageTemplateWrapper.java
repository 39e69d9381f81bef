/*
 * Groups a list of component models under one type and title.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class PageTemplateWrapper {
    public int type;
    public String title;
    public List<ComponentModel> template;
}
