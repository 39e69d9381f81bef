/*
 * Exposes one process-wide MutableLiveData that holds the current theme's TemplateConfig.
 * getInstance creates it on the first call and returns that same instance afterwards, so every
 * observer shares one value.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import androidx.lifecycle.MutableLiveData;

/**
 * 当前主题的配置数据
 */
public class TemplateConfigLiveData extends MutableLiveData<TemplateConfig> {
    private static TemplateConfigLiveData sTemplateConfigLiveData;

    //构造器私有化
    private TemplateConfigLiveData() {

    }

    public static TemplateConfigLiveData getInstance() {
        if (sTemplateConfigLiveData == null) {
            sTemplateConfigLiveData = new TemplateConfigLiveData();
        }
        return sTemplateConfigLiveData;
    }
}
