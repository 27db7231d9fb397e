/*
 * Robolectric tests for OpenOfficeActivity, the file picker, and for the course, member, teacher
 * and group screens a locally written work passes through before it is stored. docx builds a
 * minimal Word file as a zip holding word/document.xml. The picker either uploads the chosen file
 * and answers with its server address, or converts the file to HTML for the editor. The second
 * test walks one submit end to end: each picker's answer is handed back to the screen before it
 * through Editor.returnResult, using the request intent peeked just before. The test then reads
 * the stored work's name, group, content and members in order.
 */
package com.drarorel.stuEduApp.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.editnote.widget.OpenOfficeActivity;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The file picker, and the pickers on the way to a submit: course, co-authors and advisers, group (map E E10, map C 6-9). */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /** A Word document with these paragraphs. */
    static byte[] docx(String... paragraphs) throws Exception {
        // Each paragraph becomes one w:p with a single run and text element; the text is appended
        // as is, so it must hold no XML markup characters.
        StringBuilder xml = new StringBuilder("<w:document><w:body>");
        for (String p : paragraphs) {
            xml.append("<w:p><w:r><w:t>").append(p).append("</w:t></w:r></w:p>");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the zip and finishes the archive before its bytes are read out
        // below.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            // Only word/document.xml is written; converting the two paragraphs later yields
            // <p>第一段</p><p>第二段</p>.
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(xml.append("</w:body></w:document>").toString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /**
     * searchType chooses what the picker does with a file; REQUEST_OPEN_OFFICE uploads it and
     * answers with its address.
     */
    private static Activity picker(int searchType) throws Exception {
        return AppDriver.open(new Intent(Editor.host(), OpenOfficeActivity.class).putExtra("searchType", searchType));
    }

    /** A document is uploaded and answered with its server address; a Word document is turned into HTML with the progress shown. */
    @Test
    public void pickedFileIsUploadedOrTurnedIntoHtml() throws Exception {
        Editor.fresh("zhangsan");
        String root = Environment.getExternalStorageDirectory().getPath();
        File doc = Editor.file(root + "/Download/report.docx", docx("第一段", "第二段"));
        // Three file types: report.docx is a real Word zip, old.doc is three arbitrary bytes, and
        // photo.png is expected not to be listed.
        Editor.file(root + "/Download/old.doc", new byte[]{1, 2, 3});
        Editor.file(root + "/Download/photo.png", FormatAndMediaTest.png());

        Activity upload = picker(DataCommon.REQUEST_OPEN_OFFICE);
        // The listing is checked only after AppDriver.idle(600), so the rows exist when the find
        // calls run.
        AppDriver.idle(600);
        assertTrue(Editor.find(upload.getWindow().getDecorView(), "old.doc") != null);
        assertTrue(Editor.find(upload.getWindow().getDecorView(), "photo.png") == null);
        Editor.tap(upload, "report.docx");
        assertEquals(DataCommon.RESPONSE_OPEN_OFFICE, shadowOf(upload).getResultCode());
        // The result carries the address under the key offlicePath as spelled, along with
        // officeName, an officeSize equal to the local file length, and a non-empty fileCode.
        Intent result = shadowOf(upload).getResultIntent();
        assertTrue(result.getStringExtra("offlicePath").matches("http://127\\.0\\.0\\.1:\\d+/files/\\w+/report\\.docx\\?filecode=.*"));
        assertEquals("report.docx", result.getStringExtra("officeName"));
        assertEquals(doc.length(), result.getLongExtra("officeSize", 0));
        assertFalse(result.getStringExtra("fileCode").isEmpty());

        // The editor starts the picker itself when it opens; its request intent is kept so the
        // picker's answer can be delivered back to the editor later.
        EditWorkActivity.actionStart(Editor.host(), 2021); // a Word document imported as a new work
        Activity editor = Editor.opened();
        Intent request = shadowOf(editor).peekNextStartedActivityForResult().intent;
        Activity word = Editor.next(editor);
        AppDriver.idle(600);
        assertTrue(Editor.find(word.getWindow().getDecorView(), "old.doc") != null);
        // old.doc holds no Word content, so conversion fails with "文档转换失败" and the picker stays
        // open for another choice.
        Editor.tap(word, "old.doc");
        assertEquals("文档转换失败", ShadowToast.getTextOfLatestToast());
        assertFalse(word.isFinishing());
        Editor.tap(word, "report.docx");
        // Converting report.docx shows a progress dialog, then answers RESPONSE_OPEN_WORD with the
        // HTML under htmlstr and the file name without its extension under htmltitle.
        assertEquals("转化中，请稍后", AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_progress_message));
        assertEquals(DataCommon.RESPONSE_OPEN_WORD, shadowOf(word).getResultCode());
        assertEquals("<p>第一段</p><p>第二段</p>", shadowOf(word).getResultIntent().getStringExtra("htmlstr"));
        assertEquals("report", shadowOf(word).getResultIntent().getStringExtra("htmltitle"));
        Editor.returnResult(word, editor, request);
        // Once the answer is delivered, the title field holds htmltitle and the page script holds
        // the converted paragraphs.
        assertEquals("report", AppDriver.text(editor, R.id.et_work_title));
        assertTrue(Editor.js(editor), Editor.js(editor).contains("<p>第一段</p><p>第二段</p>"));
        Editor.focusPage(editor); // the first tap into the page keeps the imported document
        assertTrue(Editor.js(editor), Editor.js(editor).contains("<p>第一段</p><p>第二段</p>"));

    }

    /** The local editor: course, co-authors from two classes, an adviser from another department, then the group; the work is stored with them. */
    @Test
    public void submitGoesThroughCourseMembersAndGroup() throws Exception {
        Editor.fresh("lisi");
        Activity editor = AppDriver.open(new Intent(Editor.host(), EditWorkActivity.class));
        ((EditText) editor.findViewById(R.id.et_work_title)).setText("同桌的作文");
        // The submit tap and the page's content answer start the chain of pickers; the course
        // screen refuses "next" until a course is tapped.
        Editor.tap(editor, R.id.actionbar_right_text);
        Editor.pageReturns(editor, "<p>我们一起写的</p>");

        Activity course = Editor.next(editor);
        Editor.tap(course, R.id.btn_go_next);
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        Editor.tap(course, "七年级语文（上）");
        Editor.tap(course, R.id.btn_go_next);

        Activity members = Editor.next(course);
        // Before any choice, the member screen lists the author 李四 and the teacher 刘老师.
        assertTrue(AppDriver.visibleTexts(members).containsAll(List.of("李四", "刘老师")));
        Editor.tap(members, R.id.cl_chose_member);
        // Each picker is started for a result, so its request is peeked before Editor.next and
        // later passed to returnResult to route the answer back to the member screen.
        Intent request = shadowOf(members).peekNextStartedActivityForResult().intent;
        Activity classmates = Editor.next(members);
        Editor.tap(classmates, "张三");
        Editor.tap(classmates, R.id.actionbar_right_text);
        Editor.dialogTap("七年级(2)班");
        Editor.dialogTap("确定");
        Editor.tap(classmates, "王五");
        // The label lists the author first, then the co-authors in the order tapped, including 王五
        // from the class chosen in the dialog.
        assertEquals("成员：李四,张三,王五", AppDriver.text(classmates, R.id.tv_members));
        Editor.tap(classmates, R.id.btn_ensure);
        Editor.returnResult(classmates, members, request);
        assertTrue(AppDriver.visibleTexts(members).containsAll(List.of("李四", "张三", "王五", "设为组长")));
        // "设为组长" shows up once the co-authors are back, and the test taps it.
        Editor.tap(members, "设为组长");

        Editor.tap(members, R.id.cl_chose_teacher);
        request = shadowOf(members).peekNextStartedActivityForResult().intent;
        Activity teachers = Editor.next(members);
        // The teacher screen opens with 刘老师 already chosen; after switching to 语文教研组, 刘老师 is still
        // listed, and confirming keeps that one adviser.
        assertEquals("指导老师：刘老师", AppDriver.text(teachers, R.id.tv_members));
        Editor.tap(teachers, R.id.actionbar_right_text);
        Editor.dialogTap("语文教研组");
        Editor.dialogTap("确定");
        assertTrue(AppDriver.visibleTexts(teachers).contains("刘老师"));
        Editor.tap(teachers, R.id.btn_ensure);
        Editor.returnResult(teachers, members, request);
        Editor.tap(members, R.id.btn_chose);

        Activity group = Editor.next(members);
        // The group screen gets the new work's code as workCode, and the stored work is looked up
        // by that code after the submit.
        String code = group.getIntent().getStringExtra("workCode");
        Editor.tap(group, "读后感");
        Editor.tap(group, R.id.btn_go_next);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        WorkDetailModel work = Editor.work(code);
        assertEquals("同桌的作文", work.getStudentWorkName());
        // Choosing 读后感 stores the group code G-CN-2, and the successful upload also finishes the
        // editor that started the chain.
        assertEquals("G-CN-2", work.getCatalogCode());
        assertTrue(work.getContent().contains("我们一起写的"));
        // Each member is read as name plus type; the expected order is the author with type 0, the
        // two co-authors with 1 and the adviser with 2.
        List<String> names = new ArrayList<>();
        for (WorkDetailModel.StudentWorkMemberBean m : work.getStudentWorkMember()) {
            names.add(m.getRealName() + m.getType());
        }
        assertEquals(List.of("李四0", "张三1", "王五1", "刘老师2"), names);
    }
}
