/*
 * Account screen with three buttons: logout, account cancellation and back. Logout stays on the
 * device and only clears the stored user info. Cancellation calls the server through the
 * presenter, which later calls back onSuccess or setDataError here. The presenter is created in
 * onCreate and must be released in onDestroy.
 */
package com.welvivan.tabs.my.safeCenter

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.Global
import com.welvivan.common.UpdateDataResponse
import com.welvivan.tabs.my.interactors.LogOffAgreementInteractor
import com.welvivan.tabs.my.presenters.LogOffAgreementPresenter

class LogOffAgreementActivity : BaseActivity(), LogOffAgreementPresenterView {

    private lateinit var presenter: LogOffAgreementPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_off_agreement)

        // Passing this activity as the view is what routes the server result into the dialogs
        // below.
        presenter = LogOffAgreementPresenter(this, LogOffAgreementInteractor())

        findViewById<Button>(R.id.safe_center_log_out).setOnClickListener {
            showLogOutDialog()
        }

        findViewById<Button>(R.id.safe_center_log_off).setOnClickListener {
            showLogOffDialog()
        }

        findViewById<ImageButton>(R.id.safe_center_agreement_backButton).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        // Drops the presenter's reference to this activity before it is destroyed, so a late reply
        // does not try to open a dialog on it.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun showLogOutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请确认")
        builder.setMessage("是否要登出该账号")
        val listener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Storing an empty string under userInfoKey is how logout clears the saved
                    // login; no request is sent.
                    Global.saveData(
                        this,
                        Global.userInfoKey,
                        ""
                    )
                    onBackPressed()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    Log.e("TAG", "click no")
                }
            }
        }
        builder.setPositiveButton("确定", listener)
        builder.setNegativeButton("我再想想", listener)
        val dialog = builder.create()
        dialog.show()
    }

    private fun showLogOffDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请确认")
        builder.setMessage("是否要注销该账号")
        val listener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Only confirming starts the network call; the dialog closes at once and the
                    // reply arrives later via onSuccess or setDataError.
                    presenter.logOff()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    Log.e("TAG", "click no")
                }
            }
        }
        builder.setPositiveButton("确定", listener)
        builder.setNegativeButton("我再想想", listener)
        val dialog = builder.create()
        dialog.show()
    }

    override fun setDataError(strError: String) {
        // strError is not shown; every failure displays the same fixed message.
        showDialog("注销申请失败，请稍后再试。")
    }

    override fun onSuccess(updateDataResponse: UpdateDataResponse) {
        // This dialog has only a positive button, so it can be left only through the action below.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("注销申请成功")
        builder.setMessage("我们将会处理您的申请，请不要登录此账号。")
        val listener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Clears the stored user info as logout does, then finishAffinity closes this
                    // activity and the ones beneath it in the task, instead of just going back.
                    Global.saveData(
                        this,
                        Global.userInfoKey,
                        ""
                    )
                    finishAffinity()
                }
            }
        }
        builder.setPositiveButton("确定", listener)
        val dialog = builder.create()
        dialog.show()
    }
}
