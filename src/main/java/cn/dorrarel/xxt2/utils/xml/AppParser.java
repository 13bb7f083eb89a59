/*
 * SAX handler that reads an app description document into one AppInfo. startElement records the
 * current tag and clears the text buffer, characters copies the gathered text into the AppInfo
 * setter for that tag, and endElement blanks the tag so whitespace between elements is dropped.
 * Each youjiaoapp start tag creates a fresh AppInfo, so getAppInfo returns the last one built, or
 * null if the document had none.
 */
package cn.dorrarel.xxt2.utils.xml;

import cn.dorrarel.xxt2.pojos.AppInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AppParser extends DefaultHandler {

	private final static String TAG = AppParser.class.getSimpleName();

	private final static String YOUJIAOAPP = "youjiaoapp";
	private final static String APP = "app";
	private final static String VERSION = "version";
	private final static String RESOLUTION = "resolution";
	private final static String NEED = "need";
	private final static String APKURL = "apkurl";
	private final static String SIZE = "size";
	private final static String IMAGEURLS = "imgurls";
	private final static String REMARK = "remark";
	private final static String DATA = "date";

	/**
	 * Null until the first youjiaoapp start tag, then replaced at each later one.
	 */
	private AppInfo appInfo;

	/**
	 * Tag whose text is being read; it is empty after an end tag, and empty matches no field name.
	 */
	private String tagName;

	private final StringBuilder text = new StringBuilder();

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// SAX may split one element's text across several calls, so the chunks are gathered and
		// each call stores the text read so far.
		text.append(ch, start, length);
		String str = text.toString();

		// Text under youjiaoapp or an unknown tag matches no constant and is ignored, while a
		// matched setter is called again with the longer text on every chunk, so the last call
		// wins.
		if (tagName.equals(APP)) {
			appInfo.setApp(str);
		}
		if (tagName.equals(VERSION)) {
			appInfo.setVersion(str);
		}
		if (tagName.equals(RESOLUTION)) {
			appInfo.setResolution(str);
		}
		if (tagName.equals(NEED)) {
			appInfo.setNeed(str);
		}
		if (tagName.equals(APKURL)) {
			appInfo.setApkurl(str);
		}
		if (tagName.equals(REMARK)) {
			appInfo.setRemark(str);
		}
		if (tagName.equals(SIZE)) {
			appInfo.setSize(str);
		}
		if (tagName.equals(IMAGEURLS)) {
			appInfo.setImgurls(str);
		}
		if (tagName.equals(DATA)) {
			appInfo.setDate(str);
		}
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		tagName = "";
	}

	@Override
	public void startDocument() throws SAXException {

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// localName is filled only when the parser is namespace-aware; otherwise the qualified
		// name is used.
		tagName = localName.length() > 0 ? localName : qName;
		text.setLength(0);
		if (tagName.equals(YOUJIAOAPP)) {
			appInfo = new AppInfo();
		}

	}

}
