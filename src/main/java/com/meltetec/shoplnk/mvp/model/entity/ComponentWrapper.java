/*
 * Groups components under a key; nested wrappers in subs form a tree of sections.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import java.util.List;

public class ComponentWrapper {
    public List<ComponentModel> components;

    public String key;

    public List<ComponentWrapper> subs;

    public int type;  // 0: 大section  1：小section
}
