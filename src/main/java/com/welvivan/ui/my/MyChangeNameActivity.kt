/*
 * Lets the user change their name. The field's hint is filled from the "name" intent extra, and
 * the send button checks the entered length. A lookup then runs on an IO thread, and only when no
 * user already has that name does a second request save it against the id from localUserInfo().
 * Both requests deliver results on the main thread, and a successful save leaves the screen
 * through onBackPressed. The hud spinner stays up while the requests run and is dismissed on a
 * duplicate name or on an error.
 */
package com.welvivan.ui.my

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

class MyChangeNameActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_change_name)

        val changeNameEditText: EditText = this.findViewById(R.id.change_name_edit_text)
        // The passed name goes in as a hint, not as editable text, so the field starts empty; with
        // no extras or no "name" entry the hint is null and nothing shows.
        changeNameEditText.hint = this.intent.extras?.get("name") as CharSequence?

        val sentButton = this.findViewById<ImageButton>(R.id.my_change_name_sent_button)
        sentButton.setOnClickListener {
            val changeNameEditText = this.findViewById<EditText>(R.id.change_name_edit_text)
            // Empty input stops here with a dialog, and no request is sent.
            if (changeNameEditText.text.isEmpty()) {
                showDialog("请输入昵称。")
            } else if (this.findViewById<EditText>(R.id.change_name_edit_text).text.length > 16) {
                showDialog("昵称过长，请保持最大16位。")
            } else {
                // The lookup is asynchronous, so the hud shown next is up while the request is in
                // flight.
                checkUserNameExist()
                this.hud.show()
            }
        }

        val backButton = this.findViewById<ImageButton>(R.id.my_change_name_back_button)
        backButton.setOnClickListener {
            onBackPressed()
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

    /**
     * Asks for users whose name equals the typed text, and calls changeUserName only when the
     * result list comes back empty.
     */
    private fun checkUserNameExist() {
        // The entered name is quoted so it cannot alter the query
        val where = "{\"name\": ${JSONObject.quote(this.findViewById<EditText>(R.id.change_name_edit_text).text.toString())}}"

        // subscribeOn moves the network call to the IO pool, and observeOn brings doOnNext back to
        // the main thread, where the hud and dialogs can be touched.
        ApiClientManager.apiClient?.getUserInfo(where)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                // Even one match counts as taken; the hud is dismissed so the user can edit the
                // name and press send again.
                if (it.results.size > 0) {
                    this.hud.dismiss()
                    this.showDialog("用户名重复，请重新输入")

                } else {
                    changeUserName()
                    this.hud.show()
                }
            }
            ?.doOnError {
            }
            ?.doOnCompleted {
            }
            ?.subscribe({
                System.out.print(it)
            }, {
                System.out.print(it)
                // A failed lookup only clears the spinner; no dialog is shown.
                this.hud.dismiss()
            })
    }

    /**
     * Sends the new name for the user id returned by localUserInfo(); when that id is null, no
     * request is made.
     */
    private fun changeUserName() {
        val changeRequest = Requests.ChangeUserNameRequest()
        changeRequest.name = this.findViewById<EditText>(R.id.change_name_edit_text).text.toString()

        val objectId = this.localUserInfo()
        if (objectId != null)
        {
            ApiClientManager.apiClient?.changeUserName(objectId, changeRequest)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                    // A successful save closes this screen and returns to the previous one.
                    this.onBackPressed()
                }
                ?.doOnError {

                }
                ?.doOnCompleted {

                }
                ?.subscribe({
                    System.out.print(it)
                }, {
                    System.out.print(it)
                    this.hud.dismiss()
                })
        }
    }
}
