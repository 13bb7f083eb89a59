/*
 * Checks that the chat text views turn face codes into image spans. Only codes in the range the
 * class comment gives become images, and links still become URL spans. The editor shows faces
 * while its plain text keeps the codes.
 */
package cn.dorrarel.xxt2.test.chat;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import cn.dorrarel.xxt2.emoji.view.EmojiEditText;
import cn.dorrarel.xxt2.emoji.view.ListLinkCopyEmojiTextView;
import cn.dorrarel.xxt2.utils.FaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * chat: face codes "[/1]".."[/52]" become face images in the message list and the input; other
 * bracketed text and the text itself stay as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

	@Test
	public void knownFaceCodesBecomeImagesUnknownOnesStayText() {
		ListLinkCopyEmojiTextView view = new ListLinkCopyEmojiTextView(RuntimeEnvironment.getApplication());
		// [/53] and [/0] lie outside the known range, so they stay as text; only [/1] and [/52]
		// become images.
		view.setText("早[/1]上好[/52][/53][/0] 见 http://cdn.example/a.html");
		Spanned text = (Spanned) view.getText();
		ImageSpan[] faces = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(2, faces.length);
		assertEquals("[/1]", text.subSequence(text.getSpanStart(faces[0]), text.getSpanEnd(faces[0])).toString());
		// The link is still turned into exactly one URL span alongside the face images.
		assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
		// the face images keep consecutive ids after interact_2 (FaceManager counts on it)
		assertEquals(51, FaceManager.getFaceResByTag("[/52]") - FaceManager.getFaceResByTag("[/1]"));
	}

	@Test
	public void inputShowsFacesButKeepsTheCodes() {
		EmojiEditText editor = new EmojiEditText(RuntimeEnvironment.getApplication());
		editor.setText("好[/2]");
		// Text added with append gets a face image too, so the editor ends up with two spans.
		editor.append("[/3]");
		assertEquals(2, editor.getText().getSpans(0, editor.length(), ImageSpan.class).length);
		// toString still returns the original codes, so sending the text sends the codes and not
		// the images.
		assertEquals("好[/2][/3]", editor.getText().toString());
	}
}
