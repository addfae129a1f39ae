/*
 * Lets the user view and edit their profile. The name and round avatar are fetched on every
 * resume, the pen button opens a name editor, and logout clears the stored user info. Changing the
 * avatar runs as a chain: a gallery pick opens a cropper, the cropped file is uploaded, and the
 * returned URL is written to the user record before the profile is reloaded. Each network call
 * runs on an IO thread and delivers to the main thread, where views are updated.
 */
package com.welvivan.tabs.my

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageButton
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

class MyUserInfoChangeActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_user_info_change)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    /**
     * Reloading here, not only at creation, refreshes the name after returning from the
     * change-name screen.
     */
    override fun onResume() { super.onResume()
        loadUserInfo()
        MobclickAgent.onResume(this)}

    /**
     * Empty until the first profile response arrives, so tapping the pen before then passes an
     * empty "name" extra.
     */
    var userName = ""

    private fun initViews() {
        var backBtn = findViewById<ImageButton>(R.id.my_info_changee_back_button)
        backBtn.setOnClickListener {
            super.onBackPressed()
        }
        // Tapping the avatar starts the pick, crop and upload chain, whose later steps arrive in
        // onActivityResult.
        var userIcon = findViewById<ImageButton>(R.id.my_change_userinfo_icon)
        userIcon.setOnClickListener {
            takeGallery()
        }
        val changeNameButton = findViewById<ImageButton>(R.id.my_change_userinfo_pen_button)
        changeNameButton.setOnClickListener {
            val intent = Intent(this, MyChangeNameActivity::class.java)
            intent.putExtra("name", userName)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_in_exit)
        }
        val logOutButton = findViewById<Button>(R.id.logout_button)
        logOutButton.setOnClickListener {
            // Overwrites the stored user info with an empty string and leaves the screen; no
            // server call is made here.
            Global.saveData(this, Global.userInfoKey, "")
            onBackPressed()
        }
    }

    /**
     * Request code that separates the gallery result from the cropper's
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE in onActivityResult.
     */
    private  val PICK_IMAGE = 1

    private fun takeGallery() {
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickPhoto, PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Built on every result, before the request code is checked, as localUserInfo() plus "-"
        // plus the getNow() timestamp; it is used only as the upload's name.
        val fileName = localUserInfo() + "-" + getNow()
        // A cancelled gallery pick opens no cropper.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // The cropper reports back under CROP_IMAGE_ACTIVITY_REQUEST_CODE, which leads to the
            // second branch.
            CropImage.activity(data?.data)
                    .setFixAspectRatio(true)
                    .start(this)
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop arrives with a result code other than OK and uploads nothing.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val mediaType = MediaType.parse("multipart/form-data")
                // The cropped image is read from the file behind the result URI and sent as one
                // multipart body.
                val body = RequestBody.create(mediaType, result.uri.toFile())
                    ApiClientManager.apiClient.uploadImage(fileName, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // A successful upload chains straight into storing the returned URL on
                            // the user record.
                            changeUserInfoIcon(it.url)
                        }
                        .doOnError {
                            // Only upload failures are shown to the user; the subscribe error
                            // handler receives the same error and prints it.
                            showDialog("头像上传失败，请稍后再试。")
                        }
                        .doOnCompleted {
                        }
                        .subscribe({
                            print(it)
                        }, {
                            print(it)
                        })
            }
        }
    }

    /**
     * Saves the uploaded image URL as the user's icon under the id from localUserInfo(). When that
     * id is null nothing is sent, and a failed request is only printed.
     */
    private fun changeUserInfoIcon(userIcon: String) {

        val objectId = localUserInfo()
        if (objectId != null) {
            val changeUserIconRequest = Requests.ChangeUserIconRequest()
            changeUserIconRequest.user_icon = userIcon
            ApiClientManager.apiClient.changeUserInfoIcon(objectId, changeUserIconRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Reloading after the change shows the new avatar without leaving the
                        // screen.
                        loadUserInfo()
                    }
                    .doOnError {

                    }
                    .doOnCompleted {
                    }
                    .subscribe({
                        print(it)
                    }, {
                        print(it)
                    })
        }
    }

    private fun loadUserInfo() {
        val userInfo = localUserInfo()
        if (userInfo != null) {
            // The query body is built by string concatenation, so for id abc it is {"objectId":
            // "abc"}.
            val json = "{\"objectId\": \"" + userInfo + "\"}"
            ApiClientManager.apiClient.getUserInfo(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        // Only the first result is read. The field keeps the name for the
                        // change-name screen.
                        userName = it.results[0].name
                        val userNameView = findViewById<TextView>(R.id.my_change_userinfo_name)
                        userNameView.text = it.results[0].name
                        // An empty user_icon shows the launcher icon; otherwise Glide loads the
                        // URL with a circle crop into the same button.
                        if (it.results[0].user_icon == "") {
                            findViewById<ImageButton>(R.id.my_change_userinfo_icon).setImageResource(R.mipmap.ic_launcher_round)
                        } else {
                            Glide.with(this)
                                    .load(it.results[0].user_icon)
                                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                    .into(findViewById<ImageButton>(R.id.my_change_userinfo_icon))
                        }
                    }
                    .doOnError {

                    }
                    .doOnCompleted {
                    }
                    .subscribe({
                        print(it)
                    }, {
                        print(it)
                    })

        }
    }

    /**
     * Returns the local time as yyyy-MM-dd_HH:mm:ss.SSS. The milliseconds give different names to
     * two uploads made within the same second.
     */
    private fun getNow() : String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH:mm:ss.SSS")!!
            val date = LocalDateTime.now()
            date.format(sdf)
        } else {
            TODO("VERSION.SDK_INT < O")
        }
    }
}
