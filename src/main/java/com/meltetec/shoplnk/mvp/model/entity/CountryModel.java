/*
 * Holds a country's flag, language, name, currency and language code as strings.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class CountryModel {
    public String flag;
    public String language;
    public String country;
    public String currency;
    public String langcode;

}
