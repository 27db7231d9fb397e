/*
 * Robolectric tests for the rich editor's toolbar, format panel and media inserts; each check
 * reads the last JavaScript the editor ran on its page through Editor.js. A formatting tap maps to
 * one page call such as bold() or fontSize(20.0). Style JSON fed back through Editor.pageStyle
 * updates the toolbar and panel state. An image goes from the album or the camera through the
 * UCrop screen to an upload and ends as insertImageUrl with a local server URL. Videos end as
 * createVideo calls, and audio and documents end as insertHtml calls holding uploaded file
 * addresses.
 */
package com.drarorel.stuEduApp.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;
import com.even.mricheditor.ui.ActionImageView;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** Formatting text and inserting images, videos, audio and documents in the editor (map E E5-E9). */
@RunWith(RobolectricTestRunner.class)
public class FormatAndMediaTest {
    /**
     * The prefix that inserted image URLs must start with; the port after the colon varies, so
     * only this part is fixed.
     */
    private static final String SERVER_FILE = "http://127.0.0.1:";

    /**
     * Encodes an 8 by 8 ARGB bitmap as PNG at quality 100, which gives real image bytes for
     * picked, cropped and uploaded files; the other test classes reuse it.
     */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The editor as the book reader opens it (no extras), its page showing. */
    private static Activity editor() throws Exception {
        Activity editor = AppDriver.open(new Intent(Editor.host(), RichEditorActivity.class));
        // Every test that inserts media focuses the page first, so the toolbar taps act on the
        // page.
        Editor.focusPage(editor);
        return editor;
    }

    /** Toolbar and format panel run the page's functions; the page's style shows on the buttons. */
    @Test
    public void textIsFormattedFromToolbarAndPanel() throws Exception {
        Editor.fresh("zhangsan");
        Activity editor = AppDriver.open(new Intent(Editor.host(), EditWorkActivity.class));
        Editor.focusPage(editor);
        // Focusing the page first runs insertHtml with an empty string; each later tap replaces
        // the last script, so every assertion sees only its own tap's call.
        assertEquals("insertHtml(\"\")", Editor.js(editor));
        Editor.tap(editor, R.id.iv_action_bold);
        assertEquals("bold()", Editor.js(editor));
        Editor.tap(editor, R.id.iv_action_undo);
        assertEquals("undo()", Editor.js(editor));
        Editor.tap(editor, R.id.iv_action_redo);
        assertEquals("redo()", Editor.js(editor));

        // The text-color icon shows the fl_action format panel, whose heading, list, size,
        // line-height and color controls run page calls in the same way.
        Editor.tap(editor, R.id.iv_action_txt_color);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fl_action).getVisibility());
        Editor.tap(editor, R.id.ll_h2);
        assertEquals("h2()", Editor.js(editor));
        Editor.tap(editor, R.id.iv_action_insert_numbers);
        assertEquals("ordered()", Editor.js(editor));
        Editor.tap(editor, R.id.ll_font_size);
        // Size and line height open a list of texts; the tapped "20" reaches the page as the float
        // 20.0, while "2.0" passes as written.
        Editor.tap(editor, "20");
        assertEquals("fontSize(20.0)", Editor.js(editor));
        Editor.tap(editor, R.id.ll_line_height);
        Editor.tap(editor, "2.0");
        assertEquals("lineHeight(2.0)", Editor.js(editor));
        Editor.tap(Editor.find(editor.findViewById(R.id.cpv_font_text_color), "#E53935"));
        assertEquals("foreColor(\"#E53935\")", Editor.js(editor));

        // The page reports its current style as JSON: ITALIC true marks the italic button used,
        // SIZE fills the size label, and BACK_COLOR rgb(255, 143, 0) selects the swatch #FF8F00,
        // the same color in hex (255→FF, 143→8F, 0→00).
        Editor.pageStyle(editor, "{\"ITALIC\":\"true\",\"SIZE\":\"18\",\"BACK_COLOR\":\"rgb(255, 143, 0)\"}");
        assertTrue(((ActionImageView) editor.findViewById(R.id.iv_action_italic)).isUsed());
        assertEquals("18", AppDriver.text(editor, R.id.tv_font_size));
        assertTrue(Editor.find(editor.findViewById(R.id.cpv_highlight_color), "#FF8F00").isSelected());

        // With focus moved to the title field, undo does not reach the page, so the last script is
        // still the earlier foreColor call.
        editor.findViewById(R.id.et_work_title).requestFocus();
        Editor.tap(editor, R.id.iv_action_undo);
        assertEquals("foreColor(\"#E53935\")", Editor.js(editor));
    }

    /** An image from the album or the camera goes through the crop screen, is uploaded and inserted by its URL. */
    @Test
    public void imageIsCroppedUploadedAndInserted() throws Exception {
        Editor.fresh("zhangsan");
        Activity editor = editor();
        Editor.tap(editor, R.id.iv_action_insert_image);
        // choose(0) takes the album entry; the picked PNG comes back as a file URI, and the editor
        // then starts the crop screen for a result.
        Editor.choose(0);
        File picked = Editor.file(editor.getCacheDir() + "/leaf.png", png());
        Editor.answer(editor, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop request names its output URI; the test writes the cropped PNG at that path
        // before answering with the same URI.
        Intent crop = shadowOf(editor).peekNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Editor.file(cropped.getPath(), png());
        Editor.answer(editor, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // After the upload, the editor runs insertImageUrl with a server address ending in .png;
        // the script is the failure message, so a mismatch shows what ran.
        assertTrue(Editor.js(editor), Editor.js(editor).startsWith("insertImageUrl(\"" + SERVER_FILE));
        assertTrue(Editor.js(editor).endsWith(".png\")"));

        // The first camera choice asks for permissions; after granting them, the test taps and
        // chooses again to reach the camera.
        Editor.tap(editor, R.id.iv_action_insert_image);
        Editor.choose(1);
        AppDriver.answerPermissions(editor, true);
        Editor.tap(editor, R.id.iv_action_insert_image);
        Editor.choose(1);
        // Editor.answer returns the intent it answered, here the image capture; that intent's
        // EXTRA_OUTPUT must be the URI the crop screen gets as input.
        Intent camera = Editor.answer(editor, Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        crop = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    /** A video from the album is uploaded and inserted; audio and a document are linked through the file picker. */
    @Test
    public void videoAudioAndDocumentAreInserted() throws Exception {
        Editor.fresh("zhangsan");
        Activity editor = editor();
        File video = Editor.file(Environment.getExternalStorageDirectory() + "/DCIM/spring.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        File audio = Editor.file(Environment.getExternalStorageDirectory() + "/Music/spring.mp3", new byte[]{'I', 'D', '3', 3});
        Editor.file(Environment.getExternalStorageDirectory() + "/Documents/notes.docx", new byte[]{'P', 'K', 3, 4});
        // A frame is registered for the video path, so reading a frame from that video yields a
        // bitmap.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Editor.Media.install(video);
        Editor.tap(editor, R.id.iv_action_insert_link);
        Editor.choose(0);
        Editor.answer(editor, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/1")));
        // The video ends in createVideo with a local server address of the form
        // /files/<code>/spring.mp4; the pattern matches the port as digits and the code as word
        // characters.
        assertTrue(Editor.js(editor), Editor.js(editor).matches("createVideo\\(\"http://127\\.0\\.0\\.1:\\d+/files/\\w+/spring\\.mp4\"\\)"));

        Editor.Media.install(audio);
        Editor.tap(editor, R.id.iv_action_insert_audio);
        // Audio goes through the file picker, and the editor first asks the page for its HTML with
        // refreshHtml().
        Editor.pick(editor, "spring.mp3");
        assertEquals("refreshHtml()", Editor.js(editor));
        Editor.pageReturns(editor, "<p>春</p>");
        // Once the page answers, that HTML is inserted with an eduAudio div appended that holds
        // the uploaded mp3's address; the doubled backslashes match the escaped quotes inside the
        // insertHtml argument.
        assertTrue(Editor.js(editor), Editor.js(editor).matches("insertHtml\\(\"<p>春</p><div class=\\\\\"eduAudio\\\\\">.*src= \\\\\"http://127\\.0\\.0\\.1:\\d+/files/\\w+/spring\\.mp3.*"));

        Editor.tap(editor, R.id.iv_action_insert_word);
        // A document goes the same way, and the inserted HTML must hold the doc icon, the link
        // text ending "notes.doc</a></p>" and an address with a filecode query for notes.docx.
        Editor.pick(editor, "notes.docx");
        Editor.pageReturns(editor, "<p>春</p>");
        String js = Editor.js(editor);
        assertTrue(js, js.contains("fileTypeImages/icon_doc.gif") && js.contains("notes.doc</a></p>") && js.contains("/notes.docx?filecode="));
    }
}
