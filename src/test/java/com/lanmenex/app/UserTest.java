/*
 * Robolectric tests that drive the user screens through their views and then check that three
 * records agree: the user kept by UserHelper, the JSON the server returns for /api/app/userinfo,
 * and what the views show. Most tests reach a screen the way a user would, from the 我的 tab of
 * MainActivity, and build each next activity from the intent the previous one started, because
 * Robolectric records started activities rather than launching them. Results that the login,
 * camera, gallery and crop screens would return are handed back by hand with receiveResult. The
 * server's record of the last SMS code for each phone lets the login tests type a real code.
 * waitFor holds a test until an outcome that arrives later is there, such as a finished activity
 * or a toast after a server reply.
 */
package com.lanmenex.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanmenex.app.common.Constants;
import com.lanmenex.app.presenter.UserHelper;
import com.lanmenex.app.view.acitivity.AboutActivity;
import com.lanmenex.app.view.acitivity.EditActivity;
import com.lanmenex.app.view.acitivity.EditInfoActivity;
import com.lanmenex.app.view.acitivity.ImageActivity;
import com.lanmenex.app.view.acitivity.LoginActivity;
import com.lanmenex.app.view.acitivity.MainActivity;
import com.lanmenex.app.view.acitivity.MessageActivity;
import com.lanmenex.app.view.acitivity.SettingActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in and out, the profile and its edits, the avatar, settings, messages. */
public class UserTest extends AppCase {

    /** The address Glide was asked to show in this image view. */
    private static Object image(ImageView view) {
        // Glide keeps its request as the view's tag, and the model field of that request is read
        // by reflection.
        return ReflectionHelpers.getField(view.getTag(), "model");
    }

    /** A tap on the 我的 tab's own view (the home tab has views of the same ids). */
    private static void tap(MainActivity main, int id) {
        // Searching the activity as a whole would return the first view with the id, which can
        // belong to the home tab.
        tap(main.findViewById(R.id.mine).findViewById(id));
    }

    /** A tap on a dialog's view; the looper then runs what the tap posted (ButterKnife re-enables clicks so). */
    private static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** A logged-in user's 个人资料 screen, opened from the 我的 tab; kept as a controller to come back to it. */
    private static ActivityController<EditInfoActivity> editInfo() {
        login();
        MainActivity main = onTab(R.id.tab_mine);
        tap(main, R.id.edit_info);
        // The 个人资料 screen is built from the very intent MainActivity started, so it gets the
        // extras the app sent; setup() takes it through create, start and resume.
        return Robolectric.buildActivity(EditInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** Taps the line, changes it in EditActivity with the given step, saves and comes back. */
    private static EditInfoActivity edit(ActivityController<EditInfoActivity> info, int line, java.util.function.Consumer<EditActivity> change) {
        click(info.get(), line);
        final EditActivity edit = next(info.get());
        change.accept(edit);
        click(edit, R.id.save);
        // The saved value reaches the server (the tests read it back through userinfo), so the
        // test waits for EditActivity to finish itself instead of checking at once.
        waitFor(edit::isFinishing);
        // Pausing and resuming takes the info screen through onResume, as happens when the user
        // comes back from EditActivity; the callers read the new values from the returned screen.
        return info.pause().resume().get();
    }

    private static String userinfo() {
        // Reads the logged-in user's data straight from the server as JSON text, so the tests
        // check what the server holds and not only the app's copy.
        return api("/api/app/userinfo", "{\"user_id\":" + UserHelper.getUserId() + "}");
    }

    private static byte[] get(String url) throws Exception {
        // A plain synchronous download made outside the app, so the test sees the bytes the server
        // really stores at that address.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    @Test
    public void mineLogsTheUserInWithAnSmsCode() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_mine);
        // With no logged-in user the 我的 page stays hidden, and the tab asks LoginActivity for a
        // result instead.
        assertEquals(View.GONE, main.get().findViewById(R.id.mine).getVisibility());
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        // MainActivity is paused as if the login screen covered it; it is resumed only after the
        // result has been delivered.
        main.pause();
        final LoginActivity login = start(new Intent(asked.intent));
        String phone = newPhone();
        askCode(login, phone);
        // One second of the 60-second countdown runs on the paused main looper: 60 − 1 leaves 59,
        // so the button reads 59s后重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s后重新获取", text(login, R.id.countdown));
        // The code comes from the test server's record of the SMS it sent to this phone.
        type(login, R.id.code, server.lastCode(phone));
        click(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("登陆成功", toast());
        assertEquals(phone, UserHelper.getUser().getInfo().getMobile());
        assertTrue(userinfo().contains("\"mobile\":\"" + phone + "\""));
        // Robolectric does not pass results back on its own, so the login screen's result code and
        // intent are delivered to MainActivity by hand.
        shadowOf(main.get()).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        main.resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.mine).getVisibility());
        // The default nickname is 用户 followed by the phone number from its eighth character on;
        // for a number such as 13912345678 that gives 用户5678.
        assertTrue(texts(main.get().findViewById(R.id.mine)).contains("用户" + phone.substring(7)));
    }

    @Test
    public void theCodeButtonWaitsSixtySecondsBeforeAskingAgain() {
        final LoginActivity login = start(LoginActivity.class);
        String phone = newPhone();
        askCode(login, phone);
        String code = server.lastCode(phone);
        // 30 of the 60 seconds pass, leaving 60 − 30 = 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30s后重新获取", text(login, R.id.countdown));
        // A click while the countdown is still running must not send a new code; the unchanged
        // last code below proves it.
        click(login, R.id.countdown);
        // 31 more seconds make 61 in all, past the 60-second wait, so the button offers 重新获取
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", text(login, R.id.countdown));
        assertEquals(code, server.lastCode(phone));
        click(login, R.id.countdown);
        waitFor(() -> !code.equals(server.lastCode(phone)));
    }

    @Test
    public void loginChecksThePhoneAndTheCode() {
        final LoginActivity login = start(LoginActivity.class);
        // Seven digits do not make a phone number, so no code is asked for and the countdown text
        // stays unchanged.
        type(login, R.id.phone, "1390000");
        click(login, R.id.countdown);
        assertEquals("请输入正确的手机号", toast());
        assertEquals("获取验证码", text(login, R.id.countdown));
        // With the phone still wrong and no code typed, the code message comes first, so the code
        // is checked before the phone.
        click(login, R.id.login);
        assertEquals("请输入验证码", toast());
        type(login, R.id.code, "123456");
        click(login, R.id.login);
        assertEquals("请输入正确的手机号", toast());
        String phone = newPhone();
        askCode(login, phone);
        // Picks a code sure to differ from the one sent: 000000, or 000001 if the server happened
        // to send 000000.
        type(login, R.id.code, server.lastCode(phone).equals("000000") ? "000001" : "000000");
        click(login, R.id.login);
        waitFor(() -> "请检查验证码或手机号是否正确".equals(toast()));
        assertFalse(login.isFinishing());
        // A rejected login leaves no stored user.
        assertNull(UserHelper.getUser());
    }

    @Test
    public void settingsLogsOutToTheHomeTab() {
        // The user logs in before MainActivity is built, so the 我的 page is shown as soon as its
        // tab is clicked.
        login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tab_mine);
        // On the 我的 page the view with id back is the one that opens 设置.
        tap(main.get(), R.id.back);
        SettingActivity setting = next(main.get());
        assertEquals("设置", text(setting, R.id.textHeadTitle));
        click(setting, R.id.loginout);
        // Logging out finishes the settings screen at once; no waiting is needed here.
        assertTrue(setting.isFinishing());
        assertFalse(UserHelper.isLogin());
        Intent home = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent goes to the existing MainActivity through newIntent, and it has to
        // switch back to the home tab and hide 我的.
        main.newIntent(home);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.home).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.mine).getVisibility());
    }

    @Test
    public void mineShowsTheUserAndEnlargesTheAvatar() {
        login();
        MainActivity main = onTab(R.id.tab_mine);
        String nickname = UserHelper.getUser().getInfo().getUser_nickname();
        String avatar = UserHelper.getUser().getInfo().getAvatar();
        assertTrue(texts(main.findViewById(R.id.mine)).contains(nickname));
        // The avatar address stored for the user is exactly what Glide is asked to load.
        assertEquals(avatar, image((ImageView) main.findViewById(R.id.head_icon)));
        tap(main, R.id.head_icon);
        ImageActivity big = next(main);
        // ImageActivity receives its addresses as a string list under "list"; here it holds only
        // the avatar.
        assertEquals(Arrays.asList(avatar), big.getIntent().getStringArrayListExtra("list"));
        // The ViewPager is ImageActivity's whole content, that is, the first child of
        // android.R.id.content.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(avatar, image((ImageView) pager.getChildAt(0)));
    }

    @Test
    public void editInfoChangesTheNicknameAndTheStoredUserFollows() {
        ActivityController<EditInfoActivity> info = editInfo();
        assertEquals("个人资料", text(info.get(), R.id.textHeadTitle));
        assertEquals(UserHelper.getUser().getInfo().getMobile(), text(info.get(), R.id.phone));
        // The logged-in user's sex shows as 男 before any edit.
        assertEquals("男", text(info.get(), R.id.sex));
        EditInfoActivity shown = edit(info, R.id.nick_name, e -> {
            assertEquals("修改昵称", text(e, R.id.textHeadTitle));
            type(e, R.id.edit_info, "星河歌迷01");
        });
        assertEquals("星河歌迷01", text(shown, R.id.nickname));
        // The new nickname is checked in all three places: the screen, the stored user and the
        // server.
        assertEquals("星河歌迷01", UserHelper.getUser().getInfo().getUser_nickname());
        assertTrue(userinfo().contains("\"user_nickname\":\"星河歌迷01\""));
    }

    @Test
    public void editInfoChangesTheSexAndTheIdNumber() {
        ActivityController<EditInfoActivity> info = editInfo();
        edit(info, R.id.sex_line, e -> {
            // The same EditActivity serves every line of the info screen; which of its views are
            // visible depends on the line tapped.
            assertEquals(View.VISIBLE, e.findViewById(R.id.radiogroup).getVisibility());
            assertEquals(View.GONE, e.findViewById(R.id.head_line).getVisibility());
            // radio2 stands for 女: the screen then shows 女 and the server stores sex as "2".
            e.findViewById(R.id.radio2).performClick();
        });
        // The second edit reuses the same controller, so both changes end up on one info screen.
        EditInfoActivity shown = edit(info, R.id.id_line, e -> type(e, R.id.edit_info, "11010519491231002X"));
        assertEquals("女", text(shown, R.id.sex));
        assertEquals("11010519491231002X", text(shown, R.id.ID));
        String held = userinfo();
        // The whole JSON is used as the failure message, so a failed check shows what the server
        // held.
        assertTrue(held, held.contains("\"sex\":\"2\"") && held.contains("\"identity\":\"11010519491231002X\""));
    }

    @Test
    public void editChecksTheNicknameAndTheIdNumber() {
        ActivityController<EditInfoActivity> info = editInfo();
        click(info.get(), R.id.nick_name);
        EditActivity nick = next(info.get());
        type(nick, R.id.edit_info, "a!b c");
        // The field drops the ! and the space as they are typed, leaving abc.
        assertEquals("abc", text(nick, R.id.edit_info));
        // The close button empties the field.
        click(nick, R.id.close);
        assertEquals("", text(nick, R.id.edit_info));
        type(nick, R.id.edit_info, "a");
        // A one-letter nickname is refused with a toast, and the screen stays open.
        click(nick, R.id.save);
        assertEquals("请输入正确的用户名", toast());
        click(info.get(), R.id.id_line);
        EditActivity id = next(info.get());
        // This differs from the accepted 11010519491231002X only in its last character, so the app
        // checks that final character as well as the shape.
        type(id, R.id.edit_info, "110105194912310021");
        click(id, R.id.save);
        assertEquals("请输入正确身份证号", toast());
        // Neither edit screen closes after a refused save.
        assertFalse(nick.isFinishing() || id.isFinishing());
    }

    /** Writes a real photo where the camera or gallery app would leave it. */
    private static File photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        // A blank 1200×1600 PNG; the avatar checked later starts with JPEG bytes, so the picture
        // is converted somewhere on its way to the server.
        ImageIO.write(new BufferedImage(1200, 1600, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Waits for the upload and checks the new avatar is stored, held by the server as the user's and shown. */
    private static void newAvatarShown(EditInfoActivity info) throws Exception {
        // Once the upload is done, the stored avatar becomes a server address containing /upload/;
        // until then it still holds the old one.
        waitFor(() -> UserHelper.getUser().getInfo().getAvatar().contains("/upload/"));
        String url = UserHelper.getUser().getInfo().getAvatar();
        byte[] held = get(url);
        // At least 101 bytes, beginning with FF D8, the JPEG start-of-image marker.
        assertTrue(held.length > 100 && (held[0] & 0xff) == 0xff && (held[1] & 0xff) == 0xd8);
        assertTrue(userinfo().contains("\"avatar\":\"" + url + "\""));
        assertEquals(url, image((ImageView) info.findViewById(R.id.head_icon)));
        // A freshly opened 我的 tab also shows the new address, not only the info screen.
        MainActivity main = onTab(R.id.tab_mine);
        assertEquals(url, image((ImageView) main.findViewById(R.id.head_icon)));
    }

    /** Taps 头像 and picks the dialog's item: the app then asks the camera or gallery app for a result. */
    private static ShadowActivity.IntentForResult choose(EditInfoActivity info, int item, String action, int request) {
        click(info, R.id.head_line);
        // Clicks the item in the latest AlertDialog, which is the one the tap on 头像 opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // The request code tells which result the info screen is waiting for: 2 for the camera and
        // 4 for the gallery in the tests below.
        assertEquals(request, asked.requestCode);
        return asked;
    }

    @Test
    public void aCameraPhotoBecomesTheAvatar() throws Exception {
        EditInfoActivity info = editInfo().get();
        ShadowActivity.IntentForResult camera = choose(info, 0, MediaStore.ACTION_IMAGE_CAPTURE, 2);
        // The camera is told to write to the info screen's own uri, which is why its result below
        // carries no intent.
        assertEquals(info.getUri(), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The photo has to exist before the result arrives, because the app reads the picture from
        // this file rather than from the result.
        photo(new File(Constants.ROOT_FOLDER + "head.png"));
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        // The camera result leads on to a crop request, which also answers with no intent.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        newAvatarShown(info);
    }

    /** The gallery app's media store: it knows one picture, at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the pick result is delivered; every query reads it.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets one row whose DATA column holds path, whatever the uri, projection or
         * selection, so looking up the picked uri finds the written file.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not used by the tests and change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aGalleryPictureBecomesTheAvatar() throws Exception {
        EditInfoActivity info = editInfo().get();
        ShadowActivity.IntentForResult pick = choose(info, 1, Intent.ACTION_PICK, 4);
        // The picture goes under the app's cache directory, and Gallery is told its path.
        Gallery.path = photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/beach.png")).getPath();
        // Registering Gallery under MediaStore.AUTHORITY routes the app's media queries to it.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        newAvatarShown(info);
    }

    @Test
    public void settingsChecksTheVersionAndShowsAboutUs() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.version);
        // The version answer arrives later, so the test waits for the toast.
        waitFor(() -> "已是最新版".equals(toast()));
        // The app is already up to date, so no dialog was opened.
        assertNull(ShadowDialog.getLatestDialog());
        click(setting, R.id.about);
        AboutActivity about = next(setting);
        assertEquals("关于我们", text(about, R.id.textHeadTitle));
        click(about, R.id.back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void theCallDialogDialsTheNumberItShows() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.call_phone);
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        // The dialog's title shows the number it will dial.
        String number = text(call, R.id.title);
        tap(call, R.id.no);
        assertFalse(call.isShowing());
        // Choosing no dials nothing.
        assertNull(shadowOf(setting).getNextStartedActivity());
        click(setting, R.id.call_phone);
        call = ShadowDialog.getLatestDialog();
        tap(call, R.id.yes);
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial uri is tel: plus the shown title; a title of 4001234567 gives tel:4001234567.
        assertEquals("tel:" + number, dial.getDataString());
        assertFalse(call.isShowing());
    }

    @Test
    public void theMessageCentreOpensWithItsEmptyList() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.message);
        MessageActivity messages = next(main);
        assertEquals("消息中心", text(messages, R.id.textHeadTitle));
        // The message list adapter starts with no items.
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
