/*
 * Chat-list text where each setText turns face codes into image spans and web addresses into link
 * spans. setText wraps the text in a SpannableString, runs addFaceSpans and then Linkify, and
 * passes the result on as SPANNABLE. addFaceSpans is public and static, so other code can decorate
 * its own Spannable the same way.
 */
package cn.dorrarel.xxt2.emoji.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;

import cn.dorrarel.xxt2.utils.FaceManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 聊天列表里的文字：表情代码（"[/n]"）显示成表情图片，网址可点（只在点到链接时处理触摸，见
 * LocalLinkMovementMethod），长按由列表处理（复制文字）。
 */
public class ListLinkCopyEmojiTextView extends EmojiTextView {

	/**
	 * Matches text such as "[/12]". FaceManager decides which numbers map to an image.
	 */
	private static final Pattern FACE_PATTERN = Pattern.compile("\\[/\\d+\\]");

	public ListLinkCopyEmojiTextView(Context context) {
		super(context);
	}

	public ListLinkCopyEmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListLinkCopyEmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null or empty text goes straight to TextView with no spans added.
		if (text == null || text.length() == 0) {
			super.setText(text, type);
			return;
		}
		SpannableString span = new SpannableString(text);
		// The image side is the text size in pixels, so faces match the font height.
		addFaceSpans(getContext(), span, (int) getTextSize());
		// Only WEB_URLS are linked; phone numbers and email addresses stay plain text.
		Linkify.addLinks(span, Linkify.WEB_URLS);
		super.setText(span, BufferType.SPANNABLE);
	}

	/**
	 * 把 text 里认得的表情代码换成表情图片（size 像素见方，0 取图片原大小）。
	 */
	public static void addFaceSpans(Context context, Spannable text, int size) {
		FaceManager.init();
		Matcher matcher = FACE_PATTERN.matcher(text);
		while (matcher.find()) {
			int res = FaceManager.getFaceResByTag(matcher.group());
			// -1 means FaceManager does not know the code, so it stays as plain text.
			if (res == -1) {
				continue;
			}
			// A code already covered by an ImageSpan is skipped, so running this twice on the same
			// text adds no second image.
			ImageSpan[] old = text.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
			if (old.length > 0) {
				continue;
			}
			Drawable drawable = context.getResources().getDrawable(res);
			// A size of 0 or less falls back to the drawable's intrinsic width and height.
			int w = size > 0 ? size : drawable.getIntrinsicWidth();
			int h = size > 0 ? size : drawable.getIntrinsicHeight();
			drawable.setBounds(0, 0, w, h);
			// EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the code from joining the
			// image span.
			text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(),
					matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
