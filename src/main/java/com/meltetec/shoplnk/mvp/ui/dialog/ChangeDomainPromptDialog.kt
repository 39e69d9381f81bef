/*
 * Shows the change-domain prompt layout in a centered popup whose done button closes it.
 */
package com.meltetec.shoplnk.mvp.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.meltetec.shoplnk.R

/**
 * @Description: 更换域名提示
 */
class ChangeDomainPromptDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // Looks up the button in the layout named by getImplLayoutId; tapping it only dismisses
        // the popup.
        findViewById<QMUIRoundButton>(R.id.btn_done).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_change_domain_prompt
    }
}
