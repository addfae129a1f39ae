/*
 * Lets the signed-in user view and change their profile: name, avatar, and sign-out. On each
 * resume it fetches the user record by the locally stored id, shows its name and avatar, and keeps
 * the name in userName so the rename screen gets the current value. Tapping the avatar opens the
 * gallery, and onActivityResult passes the pick to the cropper. The cropped file is uploaded, the
 * returned URL is written to the user record, and the profile is reloaded. Logging out saves an
 * empty string under Global.userInfoKey and leaves the screen, while pauses and resumes are
 * reported to MobclickAgent.
 */
package com.welvivan.ui.my

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.net.toFile

import com.welvivan.R
import com.welvivan.common.BaseActivity
import com.welvivan.common.Global
import com.welvivan.common.Requests
import com.welvivan.net.ApiClientManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage
import com.umeng.analytics.MobclickAgent

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyUserInfoChangeActivity : BaseActivity() {
    /**
     * Request code for the gallery pick, which lets onActivityResult tell it apart from the
     * cropper's own request code.
     */
    private val PICK_IMAGE: Int = 1
    /**
     * Name from the latest loadUserInfo response. It is empty until the first fetch succeeds and
     * is handed to the rename screen under "name".
     */
    var userName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_user_info_change)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the screen after returning from the
        // rename screen, and after an avatar change.
        loadUserInfo()
        MobclickAgent.onResume(this)

    }

    private fun initViews() {
        findViewById<ImageButton>(R.id.my_info_chagee_back_button).setOnClickListener {
            super.onBackPressed()
        }
        findViewById<ImageButton>(R.id.my_change_userinfo_icon).setOnClickListener {
            takeGallery()
        }
        findViewById<ImageButton>(R.id.my_change_userinfo_pen_button).setOnClickListener {
            // The rename screen gets the current name under "name" and is opened with the same
            // slide-in animation used elsewhere.
            val intent = Intent(this, MyChangeNameActivity::class.java)
            intent.putExtra("name", userName)
            this.startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }

        findViewById<Button>(R.id.logout_button).setOnClickListener {
            // Overwrites the saved user info with an empty string before closing, so nothing of
            // the old session is kept under that key.
            Global.saveData(this, Global.userInfoKey, "")
            onBackPressed()
        }
    }

    private fun takeGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        startActivityForResult(galleryIntent, PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The upload name is the stored user id, a dash and a millisecond timestamp from getNow,
        // for example "<id>-yyyy-MM-dd_HH:mm:ss.SSS".
        val fileName = localUserInfo() + "-" + getNow()

        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picked image goes straight to the cropper, with the frame's aspect ratio locked.
            // A cancelled pick opens nothing.
            CropImage.activity(data?.data)
                .setFixAspectRatio(true)
                .start(this)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropper's result is read from data, but its uri is used only when the cropper
            // reports RESULT_OK.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // The whole cropped file becomes the request body with a multipart/form-data media
                // type, and toFile accepts only a file-scheme URI.
                val body = RequestBody.create(MediaType.parse("multipart/form-data"), result.uri.toFile())
                val apiClient = ApiClientManager.apiClient
                // The request runs on the io scheduler and its callbacks on the main thread, so
                // the follow-up call and the dialog may touch the UI. The first step returns the
                // hosted URL, and changeUserInfoIcon is the second step, which stores that URL on
                // the user.
                apiClient.uploadImage(fileName, body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { response ->
                        changeUserInfoIcon(response.url)
                    }
                    .doOnError {
                        // The dialog text tells the user that the avatar upload failed and to try
                        // again later.
                        showDialog("头像上传失败，请稍后再试。")
                    }
                    .doOnCompleted {

                    }
                    .subscribe(
                        { response ->
                            print(response)
                        },
                        { error ->
                            print(error)
                        }
                    )
            }
        }
    }

    private fun changeUserInfoIcon(userIcon: String) {
        // Without a local id the block below is skipped, so nothing is sent.
        val objectId = localUserInfo()

        objectId?.let {
            val requestModel = Requests.ChangeUserIconRequest()
            requestModel.user_icon = userIcon
            val apiClient = ApiClientManager.apiClient
            // Sends the uploaded URL as user_icon for this id. On success loadUserInfo fetches the
            // record again, so the new avatar appears.
            apiClient.changeUserInfoIcon(it, requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    loadUserInfo()
                }
                .doOnError {

                }
                .doOnCompleted {

                }
                .subscribe(
                    { response ->
                        print(response)
                    },
                    { error ->
                        print(error)
                    }
                )
        }
    }

    private fun loadUserInfo() {
        val objectId = localUserInfo()

        objectId?.let {
            // JSON where-clause that matches on objectId, so an id abc gives {"objectId": "abc"}.
            val where = "{\"objectId\": \"${it}\"}"
            val apiClient = ApiClientManager.apiClient
            apiClient.getUserInfo(where)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { response ->
                    userName = response.results[0].name
                    // Only the first result of the query is read, for the name and for the icon.
                    findViewById<TextView>(R.id.my_change_userinfo_name).text = response.results[0].name
                    // An empty user_icon shows the launcher icon. Any other value is loaded as a
                    // URL by Glide and cropped to a circle.
                    if (response.results[0].user_icon == "") {
                        findViewById<ImageButton>(R.id.my_change_userinfo_icon).setImageResource(R.mipmap.ic_launcher_round)

                    } else {
                        Glide.with(this)
                            .load(response.results[0].user_icon)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(findViewById<ImageView>(R.id.my_change_userinfo_icon))
                    }
                }
                .doOnError {

                }
                .doOnCompleted {

                }
                .subscribe(
                    { response ->
                        print(response)
                    },
                    { error ->
                        print(error)
                    }
                )
        }
    }

    // Timestamp used to make uploaded file names unique; java.time needs API 26.
    private fun getNow(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val current = LocalDateTime.now()
            // The milliseconds field lets two uploads in the same second still get different file
            // names.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH:mm:ss.SSS")

            return current.format(formatter)
        } else {
            TODO("VERSION.SDK_INT < O")
        }
    }
}
