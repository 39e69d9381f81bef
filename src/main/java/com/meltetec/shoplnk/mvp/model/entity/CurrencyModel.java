/*
 * Holds a currency's name, currency string and cy_sym value as plain strings.
 */
package com.meltetec.shoplnk.mvp.model.entity;

public class CurrencyModel {
    public String name;
    public String currency;
    public String cy_sym;
}
