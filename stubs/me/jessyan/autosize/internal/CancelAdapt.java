// Replaces AndroidAutoSize's (me.jessyan.autosize, not served) marker of a screen that keeps the system density;
// nothing here rescales the others.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
