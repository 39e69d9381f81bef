// Replacement of Kongzue DialogV3 (com.kongzue.dialog, not served).
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
