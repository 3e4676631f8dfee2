/*
 * Edits a new user's profile on UserInfoActivity and checks each change against the user stored on
 * the backend. setUp waits until the nickname shows the masked phone, so every test starts from a
 * loaded screen. The avatar test stands in for the picker and crop apps by handing results back to
 * the activity. It writes the cropped file where the crop request asked, then reads the upload
 * from the backend's file store. Name edits go through UpDateUserInfoActivity, and the profile
 * shows them only after it is resumed.
 */
package com.online.store.mystore.my;

import static org.junit.Assert.assertArrayEquals;
import static com.online.store.mystore.Screens.click;
import static com.online.store.mystore.Screens.text;
import static com.online.store.mystore.Screens.type;
import static com.online.store.mystore.TestBackend.newUser;
import static com.online.store.mystore.TestBackend.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.online.store.mystore.R;
import com.online.store.mystore.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;


/** The profile's avatar, sex and names, each saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileJobsTest {

    private String userId;
    private ActivityController<UserInfoActivity> screen;
    private UserInfoActivity info;

    @After
    public void settle() {
        TestBackend.settle();
    }

    @Before
    public void setUp() {
        TestBackend.get();
        userId = MyTab.logIn(newUser());
        screen = MyTab.open().tap(R.id.user_icon, UserInfoActivity.class);
        info = screen.get();
        // A new user's nickname is the masked phone, so "****" in it shows the user has loaded.
        TestBackend.waitFor(() -> text(info, R.id.user_nickName).contains("****"));
    }

    @Test
    public void avatarIsPickedCroppedAndUploaded() throws Exception {
        click(info, R.id.userpic_lin);
        MyTab.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        // Choosing the album option starts an ACTION_PICK for a result, and the test answers it
        // with a fixed content URI.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The picked image is then sent to a crop request that carries the same URI.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(picked, crop.intent.getData());
        // The crop app writes the picture where it is told to.
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        // The crop output URI is turned into a file path through the content resolver, so the test
        // can write the cropped bytes there.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (Cursor media = RuntimeEnvironment.getApplication().getContentResolver()
                .query(out, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            media.moveToFirst();
            Path file = Paths.get(media.getString(0));
            Files.createDirectories(file.getParent());
            Files.write(file, picture);
        }
        // An empty OK result is enough here; the upload check below shows the picture is read from
        // the output file.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        TestBackend.waitFor(() -> user(userId).has("userPicture"));
        String url = user(userId).get("userPicture").getAsString();
        // The stored picture URL is the backend base URL followed by a key. Removing the base
        // gives the key into files, and the bytes stored there must equal the ones written.
        assertArrayEquals(picture, TestBackend.get().files.get(url.substring(TestBackend.get().baseUrl().length())));
    }

    @Test
    public void sexIsChosenInTheDialogAndSaved() {
        // A new user starts with the female label.
        assertEquals("女", text(info, R.id.sex));
        click(info, R.id.sex_lin);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sex_man).performClick();

        // The label changes at once, while the save of sex "1" on the backend is awaited.
        assertEquals("男", text(info, R.id.sex));
        TestBackend.waitFor(() -> "1".equals(user(userId).get("sex").getAsString()));
    }

    @Test
    public void nicknameAndRealNameAreEditedAndShownOnReturn() {
        click(info, R.id.nickName_lin);
        ActivityController<UpDateUserInfoActivity> edit = TestBackend.next(info, UpDateUserInfoActivity.class);
        assertEquals("修改昵称", text(edit.get(), R.id.middle_title));
        click(edit.get(), R.id.submit);
        // An empty nickname is refused with a toast, and the screen stays open.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit.get(), R.id.edit_nickname, "草原牧人");
        click(edit.get(), R.id.submit);
        TestBackend.waitFor(edit.get()::isFinishing);
        assertEquals("草原牧人", user(userId).get("nickName").getAsString());

        click(info, R.id.realName_lin);
        // The same editing screen serves the real name, told apart by its title.
        UpDateUserInfoActivity realName = TestBackend.next(info, UpDateUserInfoActivity.class).get();
        assertEquals("修改姓名", text(realName, R.id.middle_title));
        type(realName, R.id.edit_nickname, "李四");
        click(realName, R.id.submit);
        TestBackend.waitFor(realName::isFinishing);

        // The profile reloads on resume, and that is when both edited names appear.
        screen.pause().resume();
        TestBackend.waitFor(() -> "李四".equals(text(info, R.id.user_realName)));
        assertEquals("草原牧人", text(info, R.id.user_nickName));
    }
}
