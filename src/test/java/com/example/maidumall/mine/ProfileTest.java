/*
 * Checks the profile screen against the user info stored at sign-in, then changes the avatar and
 * the nickname. For the avatar, the header row opens a popup whose album entry starts a picker for
 * a result. The test writes a small file, hands it back as the cropped media, waits for the
 * success toast, then downloads the new avatar URL and compares its bytes. For the nickname, it
 * launches the editor from the intent the profile screen started and feeds the editor's result
 * back by hand.
 */
package com.example.maidumall.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.maidumall.R;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.mine.controller.PersonDataActivity;
import com.example.maidumall.mine.controller.ReviseNameActivity;
import com.example.maidumall.mine.model.UserInfoBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;


import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The profile, a new avatar through the OSS upload, and a new nickname. */
public class ProfileTest extends MineScreenTest {

    @Test
    public void showsProfileChangesAvatarAndNickname() throws Exception {
        signIn();
        UserInfoBean info = (UserInfoBean) SPUtils.getObject(app(), "UserInfo");
        PersonDataActivity person = open(PersonDataActivity.class,
                new Intent(app(), PersonDataActivity.class).putExtra("UserInfoBean", info));
        String nickname = info.getData().getNickname();
        assertEquals(info.getData().getPhone(), text(person, R.id.person_data_name));
        assertEquals(nickname, text(person, R.id.person_data_nickname));
        assertEquals("男", text(person, R.id.person_data_sex));

        // Album → the cropped photo is uploaded to the bucket, then becomes the avatar.
        tap(person, R.id.person_data_line_header);
        // The header tap shows a popup window; its album entry starts the picker for a result.
        tap(shadowOf((Application) app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        // Six bytes that open with the JPEG start marker FF D8; the served avatar must match them
        // byte for byte.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4};
        File cut = new File(app().getCacheDir(), "avatar-crop.jpg");
        Files.write(cut.toPath(), photo);
        LocalMedia media = new LocalMedia();
        media.setPath(cut.getPath());
        media.setCutPath(cut.getPath());
        // The picker never runs here, so its result is delivered by hand with the cut path set;
        // the screen uploads that file.
        shadowOf(person).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Uploading and saving happen asynchronously, so the test polls for the success toast.
        assertTrue(waitFor(() -> "修改成功".equals(toast())));
        String avatar = profile().getString("imgpath");
        // The saved avatar must be an image-host URL whose file name is 1 followed by digits,
        // ending in .jpg.
        assertTrue(avatar, avatar.matches("https://img\\.shop\\.example/1\\d+\\.jpg"));
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(photo, served.body().bytes());
        }

        // An empty nickname is refused; a new one is saved and handed back.
        tap(person, R.id.person_data_line_nickname);
        ShadowActivity.IntentForResult edit = shadowOf(person).getNextStartedActivityForResult();
        // Only the started intent is recorded, so the editor is launched from it and receives the
        // current nickname.
        ReviseNameActivity revise = open(ReviseNameActivity.class, edit.intent);
        assertEquals(nickname, text(revise, R.id.revise_name_edit));
        // Clearing and then committing leaves the field empty, so the editor refuses with a toast
        // and stays open.
        tap(revise, R.id.revise_name_clear);
        tap(revise, R.id.revise_name_commit);
        assertEquals("昵称不能为空", toast());
        assertFalse(revise.isFinishing());
        type(revise, R.id.revise_name_edit, "麦小都");
        tap(revise, R.id.revise_name_commit);
        assertTrue(revise.isFinishing());
        assertEquals("麦小都", profile().getString("nickname"));
        // Delivers the editor's result code and intent to the profile screen, which then redraws
        // its nickname row.
        shadowOf(person).receiveResult(edit.intent, shadowOf(revise).getResultCode(), shadowOf(revise).getResultIntent());
        assertEquals("麦小都", text(person, R.id.person_data_nickname));
    }
}
