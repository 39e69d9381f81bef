/*
 * Holds the themes list of TemplateBean entries under one object.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

/**
 * 真正的数据对象{@link com.meltetec.shoplnk.mvp.model.entity.TemplateBean}
 */
public class ThemesWrapper {

    public List<TemplateBean> themes;
}
