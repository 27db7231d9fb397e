/*
 * Robolectric tests for UploadImgActivity and UploadWordActivity. Each test checks the empty-form
 * toasts, collects files, and reorders them by calling the RecyclerView's ItemTouchHelper callback
 * through reflection. It then submits through the course, member and group screens in
 * throughPickers and edits the stored work. Order matters throughout: each stored attachment
 * carries its sort position, and the tests compare it with what the list showed after the drag.
 * The office test runs with native graphics, so the row's shortened name and its rename icon are
 * measured as laid out.
 */
package com.drarorel.stuEduApp.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadImgActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadWordActivity;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Uploading an image work and an office-document work, new and edited (map C 10, 11). */
@RunWith(RobolectricTestRunner.class)
public class UploadWorkTest {
    /**
     * A long name, so its row overflows one line and is shortened with an ellipsis; the part
     * before its first dot is what the rename dialog offers.
     */
    private static final String DOC = "leaf-observation-notes-second-draft.docx";
    /**
     * A second document, used to check that a rename applies to the row that was tapped.
     */
    private static final String PLAN = "秋游安排.docx";

    /** Course → co-authors → group, the way a new upload work goes to its submit; returns the work code. */
    static String throughPickers(Activity from, String course, String group) throws Exception {
        // Each screen is reached with Editor.next from the one before, and the member screen is
        // confirmed without adding co-authors.
        Activity courses = Editor.next(from);
        Editor.tap(courses, course);
        Editor.tap(courses, R.id.btn_go_next);
        Activity members = Editor.next(courses);
        Editor.tap(members, R.id.btn_chose);
        Activity groups = Editor.next(members);
        Editor.tap(groups, group);
        Editor.tap(groups, R.id.btn_go_next);
        // The group screen's intent carries the new work's code under workCode.
        return groups.getIntent().getStringExtra("workCode");
    }

    private static List<String> titles(WorkDetailModel work) {
        List<String> titles = new ArrayList<>();
        for (Attachment a : work.getAttachmentList()) {
            // Each attachment becomes title#sort, the same form that shown returns, so stored and
            // shown order compare as lists, e.g. "yellow.png#1".
            titles.add(a.getTitle() + "#" + a.getSort());
        }
        return titles;
    }

    /** A drag of the row at from onto the row at to, through the list's own drag helper. */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        // mCallback is the private field that holds ItemTouchHelper's callback; the helper is
        // taken as the list's first item decoration, where attaching an ItemTouchHelper places it.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0))).onMove(list,
                list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        // Idling after onMove lets the list lay out again, so the view holders read next reflect
        // the new order.
        AppDriver.idle(0);
    }

    /** Taps the rename icon after the name of the document in this row and answers the dialog with name. */
    private static String rename(RecyclerView list, int row, String name) {
        // Tapping the title opens the rename dialog; the text the field offered is returned after
        // it is replaced with name and confirmed.
        Editor.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_upload_word_title));
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.et_change_title);
        String offered = field.getText().toString();
        field.setText(name);
        Editor.dialogTap("确定");
        return offered;
    }

    /** The names of the first images in the grid, each with its place ("green.png#1"). */
    private static List<String> shown(RecyclerView grid, int count) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each cell's content description holds the image path; only the file name is kept,
            // with the 1-based position appended.
            shown.add(new File(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_grid_image).getContentDescription().toString()).getName() + "#" + (i + 1));
        }
        return shown;
    }

    /** Images picked, reordered by dragging, previewed, described and submitted; an existing image work edited. */
    @Test
    public void imageWorkIsUploadedInTheDraggedOrder() throws Exception {
        Editor.fresh("lisi");
        Activity upload = AppDriver.open(new Intent(Editor.host(), UploadImgActivity.class));
        // The description is checked before the image count, so with neither set only the
        // description toast appears.
        Editor.tap(upload, R.id.actionbar_right_text);
        assertEquals("请输入图片描述", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.et_img_note)).setText("银杏叶的变化");
        Editor.tap(upload, R.id.actionbar_right_text);
        assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast());

        Editor.tap(upload, "添加图片");
        String[] names = {"green.png", "yellow.png", "red.png", "blue.png"};
        // The picked images come back as ClipData, the multi-select form: the first URI starts the
        // clip and each later one is added as an item, so the grid shows them in pick order.
        ClipData clip = null;
        for (String name : names) {
            Uri uri = Uri.fromFile(Editor.file(upload.getCacheDir() + "/" + name, FormatAndMediaTest.png()));
            if (clip == null) {
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        Editor.answer(upload, Activity.RESULT_OK, picked);
        RecyclerView grid = upload.findViewById(R.id.recycler_img);
        assertEquals(List.of("green.png#1", "yellow.png#2", "red.png#3", "blue.png#4"), shown(grid, names.length)); // in the order picked
        // Dropping position 0 onto 3 moves green to the end and shifts the others up one: yellow,
        // red, blue, green.
        drag(grid, 0, 3); // one row down, onto the fourth cell
        List<String> shown = shown(grid, names.length);
        assertEquals(List.of("yellow.png#1", "red.png#2", "blue.png#3", "green.png#4"), shown);
        // Tapping the first cell opens a preview dialog, which is dismissed before the submit.
        Editor.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        Editor.tap(upload, R.id.actionbar_right_text);
        String code = throughPickers(upload, "校园植物观察", "观察日记");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        WorkDetailModel work = Editor.work(code);
        assertEquals("银杏叶的变化", work.getStudentWorkName());
        // An image work is stored with work type 1 and its attachments in the dragged order.
        assertEquals(1, work.getWorkType());
        assertEquals(shown, titles(work));

        // Reopened with the stored work, the screen prefills the description; changing it and
        // submitting reports success without going through the pickers.
        UploadImgActivity.actionStart(Editor.host(), work);
        Activity edit = Editor.opened();
        assertEquals("银杏叶的变化", AppDriver.text(edit, R.id.et_img_note));
        ((EditText) edit.findViewById(R.id.et_img_note)).setText("银杏叶在秋天");
        Editor.tap(edit, R.id.actionbar_right_text);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        WorkDetailModel after = Editor.work(code);
        assertEquals("银杏叶在秋天", after.getStudentWorkName());
        assertEquals(shown, titles(after)); // the images already on the server keep their order
        // The second attachment keeps the same URI after the edit.
        assertEquals(work.getAttachmentList().get(1).getUri(), after.getAttachmentList().get(1).getUri());
    }

    /** A document picked through the file picker, titled and submitted; an existing office work edited. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the row's name measured as shown
    public void officeWorkIsUploaded() throws Exception {
        Editor.fresh("lisi");
        // Both documents are one-paragraph Word files placed under Download for the picker to
        // list.
        Editor.file(Environment.getExternalStorageDirectory() + "/Download/" + DOC, PickersTest.docx("叶子"));
        Editor.file(Environment.getExternalStorageDirectory() + "/Download/" + PLAN, PickersTest.docx("秋游"));
        Activity upload = AppDriver.open(new Intent(Editor.host(), UploadWordActivity.class));
        Editor.tap(upload, R.id.actionbar_right_text);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.et_upload_title)).setText("叶片观察");
        Editor.tap(upload, R.id.tv_add_more);
        Editor.pick(upload, DOC);
        // The row's name text is the file name followed by "icon", and the rename ImageSpan read
        // below is found within that text.
        TextView name = (TextView) Editor.find(upload.getWindow().getDecorView(), DOC + "icon");
        Layout shown = name.getLayout(); // one line, "…" in the middle, the end and the rename icon kept
        assertEquals(1, shown.getLineCount());
        assertTrue(shown.getEllipsisCount(0) > 0);
        // The ellipsis must end before the ".docxicon" tail, so the extension and icon stay
        // visible; with the 44-character text here, the hidden range must end by index 35.
        assertTrue(shown.getEllipsisStart(0) + shown.getEllipsisCount(0) <= name.length() - ".docxicon".length());
        ImageSpan rename = ((Spanned) name.getText()).getSpans(0, name.length(), ImageSpan.class)[0];
        // The icon's drawable may be no taller than one line, so it does not enlarge the row's
        // line.
        assertTrue(rename.getDrawable().getBounds().height() <= name.getLineHeight());
        RecyclerView rows = upload.findViewById(R.id.rv_upload_words);
        // The second document is added through the add-more control in the list's row at position
        // 1.
        Editor.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_add_more));
        Editor.pick(upload, PLAN);
        // After swapping rows 0 and 1, row 0 holds 秋游安排.docx, so its dialog offers 秋游安排.
        drag(rows, 0, 1);
        assertEquals("秋游安排", rename(rows, 0, "秋游路线")); // the tapped row's document, after the drag
        assertEquals(DOC.substring(0, DOC.indexOf(".")), rename(rows, 1, "")); // an empty name keeps the old one

        Editor.tap(upload, R.id.actionbar_right_text);
        String code = throughPickers(upload, "校园植物观察", "观察日记");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        WorkDetailModel work = Editor.work(code);
        assertEquals("叶片观察", work.getStudentWorkName());
        assertEquals(2, work.getWorkType());
        // The stored titles keep the extension: the renamed document becomes 秋游路线.docx at sort 1,
        // and the one given an empty name keeps its full original name at sort 2.
        assertEquals(List.of("秋游路线.docx#1", DOC + "#2"), titles(work));
        // The uploaded document's URI ends with its name and a filecode query, the same form the
        // file picker answers with.
        assertTrue(work.getAttachmentList().get(1).getUri().contains("/" + DOC + "?filecode="));

        UploadWordActivity.actionStart(Editor.host(), work);
        Activity edit = Editor.opened();
        ((EditText) edit.findViewById(R.id.et_upload_title)).setText("叶片观察记录");
        // Changing only the title and resubmitting stores the new name and leaves the second
        // attachment's title as DOC.
        Editor.tap(edit, R.id.actionbar_right_text);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        WorkDetailModel after = Editor.work(code);
        assertEquals("叶片观察记录", after.getStudentWorkName());
        assertEquals(DOC, after.getAttachmentList().get(1).getTitle());
    }
}
