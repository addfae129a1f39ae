/*
 * Takes a new name typed by the user and checks with the server that no user already has it. Only
 * then does it send the rename for the locally stored user id and return to the previous screen.
 * Both requests run on the io scheduler with results handled on the main thread, and the base
 * class's hud stays up across the chain until a duplicate or an error dismisses it.
 */
package com.welvivan.tabs.my

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.Requests
import com.welvivan.net.ApiClientManager
import com.umeng.analytics.MobclickAgent
import org.json.JSONObject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyChangeNameActivity: BaseActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_change_name)
        val changeNameEditText:EditText = findViewById(R.id.change_name_edit_text)
        val bundle = intent.extras
        // The name passed in the launching intent's extras becomes the hint; with no extras or no
        // such key the hint is null.
        changeNameEditText.hint = bundle?.get("name") as CharSequence?
        val changeNameButton:ImageButton =  findViewById(R.id.my_change_name_sent_button)
        changeNameButton.setOnClickListener {
            val changeUserName:EditText = findViewById(R.id.change_name_edit_text)
            if(changeUserName.text.isEmpty()){
                showDialog("请输入昵称。")
            }else{
                // The limit counts UTF-16 characters of the text, so 16 is accepted and 17 shows
                // the length dialog without sending any request.
                if(changeUserName.text.length > 16) { showDialog("昵称过长，请保持最大16位。")} else {
                    // The lookup is asynchronous, so the hud is shown right after it starts and
                    // before its result arrives.
                    checkUserNameExist()
                    hud.show()

                }
            }
        }

        val myChangeNameBackButton:ImageButton = findViewById(R.id.my_change_name_back_button)
        myChangeNameBackButton.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    private fun checkUserNameExist(){
        val changeUserName:EditText = findViewById(R.id.change_name_edit_text)

        // The lookup filter is a JSON object; typing abc gives {"name":"abc"}.
        val metaString = JSONObject().put("name", changeUserName.text.toString()).toString()

        ApiClientManager.apiClient
            .getUserInfo(metaString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {response ->
                if(response.results.size > 0){
                    hud.dismiss()
                    showDialog("用户名重复，请重新输入")
                } else {
                    changeUserName()
                    hud.show()
                }
            }
            .doOnError {

            }
            .doOnCompleted {

            }
            .subscribe({response -> print(response)}, {
                       err -> print(err)
                        // A failure is only printed and the hud dismissed, which leaves the user
                        // on this screen to try again.
                        hud.dismiss()
                       })
    }

    private fun changeUserName(){

        val changeUserName = Requests.ChangeUserNameRequest()
        val changeUserNameField:EditText = findViewById(R.id.change_name_edit_text)
        changeUserName.name = changeUserNameField.text.toString()

        // The locally stored user id addresses the rename, and without one no request is sent.
        val userId = localUserInfo()
        if(userId != null){
            ApiClientManager.apiClient
                .changeUserName(userId, changeUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Leaving the screen on the first emitted response is the only sign of
                    // success.
                    super.onBackPressed()
                }
                .doOnError {

                }
                .doOnCompleted {

                }
                .subscribe({response -> print(response)}, {
                            err -> print(err)
                            hud.dismiss()
                })
        }
    }
}
