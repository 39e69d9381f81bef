/*
 * Pairs a display language string with its Locale and a selected flag; the two-argument
 * constructor leaves selected false.
 */
package com.meltetec.shoplnk.mvp.model.entity;

import androidx.annotation.Keep;

import java.util.Locale;

@Keep
public class LanguageModel {
    public String language;
    public Locale locale;
    public boolean selected;

    public LanguageModel(String language, Locale locale, boolean selected) {
        this.language = language;
        this.locale = locale;
        this.selected = selected;
    }

    public LanguageModel(String language, Locale locale) {
        this.language = language;
        this.locale = locale;
    }
}
