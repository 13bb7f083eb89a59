/*
 * Groups stateless helpers for the chat and notification screens: emptiness checks, fixed labels
 * looked up from numeric codes, 15-character previews, comma joining, MD5 hashing of ids and
 * passwords, file checks before media is sent, clipboard copying and full-width to half-width
 * conversion. The methods share no state. Several build on each other: getGoodTxt and isNumber
 * rely on isEmpty, and CopeText relies on getSDKVersionNumber.
 */
package cn.dorrarel.xxt2.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.dorrarel.xxt2.activity.chat.emoji.Emojicon;
import cn.dorrarel.xxt2.activity.chat.emoji.Nature;
import cn.dorrarel.xxt2.activity.chat.emoji.Objects;
import cn.dorrarel.xxt2.activity.chat.emoji.People;
import cn.dorrarel.xxt2.activity.chat.emoji.Places;
import cn.dorrarel.xxt2.activity.chat.emoji.Symbols;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.activity.notify.pojos.NotificationContent;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.pojos.result.ClassMemResult;
import cn.dorrarel.xxt2.websocket.pojos.GetFamliyAll;

import com.qt.Apollo.TChatMessage;

import de.tavendo.autobahn.utils.CommUtils;
import de.tavendo.autobahn.utils.JsonMapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Only 0 and 1 are tested, so every other value, negatives included, maps to the third label.
	 */
	public static String getSex(int sex) {
		String sex_result = null;
		if (sex == 0) {
			sex_result = "保密";
		} else if (sex == 1) {
			sex_result = "男";
		} else
			sex_result = "女";
		return sex_result;
	}

	/**
	 * 把字符串转换成表情符号
	 * 
	 * @param context
	 * @param phiz
	 * @return
	 */
	public static SpannableString replacePhizString(Context context,
			String phiz) {
		// Stays null when phiz is null or when FaceManager returns -1 for an unknown tag.
		SpannableString spanRe = null; // 替换内容
		if (phiz != null) {
			int resid = FaceManager.getFaceResByTag(phiz);
			if (resid != -1) {
				Drawable drawable = context.getResources().getDrawable(resid);
				// ImageSpan draws with the drawable's bounds, so without setting them to the
				// intrinsic size the image would take up no space.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight());
				spanRe = new SpannableString(phiz);
				ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
				spanRe.setSpan(span, 0, phiz.length(),
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return spanRe;
	}

	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only text counts as empty, but unlike isEmpty the text "null" does not.
		if (str == null || str.trim().length() < 1) {
			return true;
		}
		return false;
	}

	/**
	 * 判断列表是否为空
	 */
	public static boolean listIsEmpty(List<?> list) {
		if (list == null || list.isEmpty() || list.size()==0) {
			return true;
		}
		return false;
	}

	/**
	 * isEmpty(" ") or isEmpty(null) or isEmpty("") or isEmpty("null")==true
	 */
	public static boolean isEmpty(String str) {
		// "null" is matched ignoring case, so "NULL" is also treated as empty.
		return TextUtils.isEmpty(str) || str.trim().length() == 0 || "null".equalsIgnoreCase(str);
	}

	/**
	 * getGoodTxt(null)=="", getGoodTxt(" ")==""
	 */
	public static String getGoodTxt(String text) {
		return isEmpty(text) ? "" : text;
	}

	/**
	 * 将流转换为字符串
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static String convertStreamToString(InputStream is)
			throws IOException {
		String rsult = null;
		if (is != null) {
			StringBuffer responseResult = new StringBuffer();
			try {
				// Decodes as UTF-8 and appends "\n" after every line, so "a\r\nb" becomes
				// "a\nb\n". The stream is closed in finally even when reading throws.
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is, "UTF-8"));
				String line = null;
				while ((line = reader.readLine()) != null) {
					responseResult.append(line).append("\n");
				}
			} finally {
				is.close();
			}
			rsult = responseResult.toString();
		} else {
			rsult = "";
		}
		return rsult;
	}

	/**
	 * 
	 * @Title: userlistComma
	 * @Description: 用户列表按逗号隔开
	 */
	public static String userlistComma(List<ClassMemResult.Users> lUsers) {
		
		StringBuilder result = new StringBuilder();
		result.append("");
		// A null or empty list gives "". Otherwise the non-empty Sid values are joined with
		// commas, so "3" and "5" give "3,5".
		if (lUsers == null || lUsers.size() == 0) {
			return result.toString();
		}
		int i = 0;
		for (i = 0; i < lUsers.size(); i++) {
			String str = lUsers.get(i).Sid;
			if (TextUtils.isEmpty(str) == false) {
				if (i != lUsers.size() - 1) {
					result.append(lUsers.get(i).Sid).append(",");
				}else
					result.append(lUsers.get(i).Sid);
				}
		 }
		return result.toString();
	}

	public static String getNcontent(NotificationContent notificationContent) {
		String voiceurl = notificationContent.getVoiceurl();
		String photourl = notificationContent.getPhotourl();
		String msgcontent = notificationContent.getMsgcontent();
		String content = null;
		// Message text takes priority: over 15 characters it becomes the first 15 plus "...", 18
		// characters in all. The voice and picture labels apply only when there is no text, and
		// with none of the three the method returns null.
		if (msgcontent != null && !TextUtils.isEmpty(msgcontent)) {
			if (msgcontent.length() > 15) {
				content = msgcontent.subSequence(0, 15) + "...";
			} else {
				content = msgcontent;
			}
		} else if (!TextUtils.isEmpty(voiceurl) && TextUtils.isEmpty(photourl)) {
			// 两空一满
			content = "【语音】";
		} else if (!TextUtils.isEmpty(voiceurl) && !TextUtils.isEmpty(photourl)) {
			content = "【语音】" + "【图片】";
		} else if (TextUtils.isEmpty(voiceurl) && !TextUtils.isEmpty(photourl)) {
			content = "【图片】";
		}
		return content;
	}

	public static String FormatChatContent(TChatMessage tChatMessage) {
		String content = "";
		// Types 1, 2 and 3 become fixed labels; any other type returns the raw content, which may
		// be null.
		if (1 == tChatMessage.type) {
			content = "【图片】";
		} else if (2 == tChatMessage.type) {
			content = "【语音】";
		} else if (3 == tChatMessage.type) {
			content = "【表情】";
		} else {
			content = tChatMessage.content;
		}
		return content;
	}

	public static String cutoutContent(String content, String deresult) {
		String deContent = "";
		
		
		// Uses the same 15-character cut as getNcontent; null or empty content returns deresult
		// unchanged.
		if (content != null && !TextUtils.isEmpty(content)) {
			if (content.length() > 15) {
				deContent = content.subSequence(0, 15) + "...";
			}else
				deContent = content;
		} else {
			deContent = deresult;
		}
		return deContent;
	}

	public static String getNotifyTitle(String functionID) {
		String s1;
		// The literal is the receiver of equals, so a null functionID falls through to the
		// untitled label.
		if ("101".equals(functionID))
			s1 = "布置作业";
		else if ("102".equals(functionID))
			s1 = "通知家长";
		else if ("103".equals(functionID))
			s1 = "通知老师";
		else if ("105".equals(functionID))
			s1 = "成绩管理";
		else if ("106".equals(functionID))
			s1 = "在校表现";
		else
			s1 = "【无标题】";
		return s1;
	}

	/**
	 * 
	 * @Title: isSMS
	 * @Description: 是否为短信
	 */
	public static boolean isSMS(String table) {

		// Only the exact string "1" gives true, and table must not be null.
		if (table.equals("1"))
			return true;
		else
			return false;
	}

	public static String getSendTime(String sendTime) {
		if (TextUtils.isEmpty(sendTime)) {
			sendTime = "";
		} else {
			// Any non-empty value whose length is not 10 loses its last three characters, so 13
			// characters become 10. Values of one or two characters make substring throw.
			if (sendTime.length() != 10) {
				sendTime = sendTime.substring(0, sendTime.length() - 3);
			}
		}
		return sendTime;
	}

	/**
	 * Unlike its neighbours this is an instance method, so callers need a StringUtil object; the
	 * joining works as in userlistComma.
	 */
	public String addStringListComma(List<String> lUsers) {
		StringBuilder result = new StringBuilder();
		result.append("");
		if (lUsers == null || lUsers.size() == 0) {
			return result.toString();
		}
		int i = 0;
		for (i = 0; i < lUsers.size(); i++) {
			String str = lUsers.get(i);
			if (TextUtils.isEmpty(str) == false) {
				if (i != lUsers.size() - 1) {
					result.append(lUsers.get(i)).append(",");
				}else
					result.append(lUsers.get(i));
			}
		}
		return result.toString();
	}

	/**
	 * 判断图片和语音文件是否存在
	 * 
	 * @Title: checkVoicePicIsExist
	 * @param context
	 * @param picPath
	 * @param voicePath
	 * @return boolean 文件缺失或损坏时返回false
	 */
	public static boolean checkVoicePicIsExist(Context context, String picPath,
			String voicePath) {
		boolean result = false;
		// Created up front, but used only to read the voice duration.
		MediaManager mediaManager = new MediaManager();
		if (!TextUtils.isEmpty(picPath)) {
			File fpic = new File(picPath);
			if (!fpic.exists()) {
				ToastUtil.showMessage(context, "图片/声音文件意外缺失，请重新发送。");
				return result;
			} else {
				if (fpic.exists()) {
					// A picture that exists but that CommonUtils.isBitmapInjured reports as
					// damaged also fails, with the same toast.
					if (CommonUtils.isBitmapInjured(picPath)) {
						ToastUtil.showMessage(context, "图片/声音文件意外缺失，请重新发送。");
						return result;
					} else {
						result = true;
					}
				}
			}
		}

		if (!TextUtils.isEmpty(voicePath)) {
			File fvoice = new File(voicePath);
			result = false;
			if (!fvoice.exists()) {
				ToastUtil.showMessage(context, "图片/声音文件意外缺失，请重新发送。");
				return result;
			} else {
				if (fvoice.exists()) {
					// A duration of zero or less from MediaManager counts as a missing voice file.
					if (mediaManager.getTime(voicePath) <= 0) {
						ToastUtil.showMessage(context, "图片/声音文件意外缺失，请重新发送。");
						return result;
					} else {
						result = true;
					}
				}
			}
		}
		// Reaching this point means every non-empty path passed its check; when both paths are
		// empty the method also returns true.
		result = true;
		return result;
	}

	/**
	 * 
	 * @param passwordString
	 * @return boolean 同时包含特殊字符、小写字母、大写字母和数字时返回true
	 */
	public static boolean checkPassword(String passwordString) {
		// 判断是否包含字母和数字以外的字符
		String regex = ".*?[^a-zA-Z\\d]+.*?";
		// Any character outside ASCII letters and digits, spaces and Chinese included, counts as
		// special. "Ab1!" passes, while "Ab12" fails because it has no special character.
		Pattern pt = Pattern.compile(regex);
		Matcher mt = pt.matcher(passwordString);

		if (mt.find()) {
			// reset() rewinds the matcher before each new pattern, so every search scans from the
			// first character.
			mt.reset().usePattern(Pattern.compile(".*?[a-z]+.*?"));
			if (mt.find()) {
				mt.reset().usePattern(Pattern.compile(".*?[A-Z]+.*?"));
				if (mt.find()) {
					mt.reset().usePattern(Pattern.compile(".*?[\\d]+.*?"));
					if (mt.find()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @Title: encryData
	 * @Description: 把UserId进行MD5加密处理
	 * @return "" 或者 加密后的MD5字符串
	 */
	public static String encryData(String userId) {
		// A null or empty id gives "" without hashing; otherwise a fixed suffix is appended before
		// MD5Util.getMD5.
		return TextUtils.isEmpty(userId) ? "" : MD5Util.getMD5(userId + "USER_ID_SALT");
	}

	public static String getTitleByFunctionId(XXTEntity xxtEntity) {
		String functionString="";
		// Calls equals on the id itself, so a null function id throws NullPointerException. Ids
		// other than the four listed give "".
		String functionID = xxtEntity.getFunctionId();
		if (functionID.equals("101"))
			functionString = "作业通知";
		else if (functionID.equals("102"))
			functionString = "家长通知";
		else if (functionID.equals("103"))
			functionString = "老师通知";
		else if (functionID.equals("108"))
			functionString = "紧急通知";
		return functionString;
	}
	
	public static String getTitleByFunctionIdEx(XXTEntity xxtEntity) {
		String functionString="";
		// "104" returns the entity's class name rather than a fixed label, and 100, 102 and 103
		// share one label. A null id passes the earlier literal checks and then throws on the
		// final comparison.
		if ("104".equals(xxtEntity.getFunctionId())) {
			functionString=xxtEntity.getClassName();
		}else if ("100".equals(xxtEntity.getFunctionId())) 
			functionString="学校通知";
		else if ("101".equals(xxtEntity.getFunctionId()))
			functionString = "家庭作业";
		else if ("102".equals(xxtEntity.getFunctionId()))
			functionString = "学校通知";
		else if ("103".equals(xxtEntity.getFunctionId()))
			functionString = "学校通知";
		else if ("108".equals(xxtEntity.getFunctionId()))
			functionString = "紧急通知";
		else if ("106".equals(xxtEntity.getFunctionId()))
			functionString = "在校表现";
		else if (xxtEntity.getFunctionId().equals(String.valueOf(105))) {
			functionString = "成绩单";
		}
		return functionString;
	}
	
	
	public static String getMd5Pas(String password) {
		// 密码统一转为小写
		password = password.toLowerCase();
		String mdsrcpas = password + "PASSWORD_SALT";
		String md5PassString = CommUtils.getMD5(mdsrcpas);
		return md5PassString;

	}
	
	public static String getMd5PasPay(String password) {
		// 密码统一转为小写
		password = password.toLowerCase();
		// Differs from getMd5Pas only in the suffix, so the two methods give different hashes for
		// the same password.
		String mdsrcpas = password + "PAY_PASSWORD_SALT";
		String md5PassString = CommUtils.getMD5(mdsrcpas);
		return md5PassString;

	}

	public static String getMd5PasNoCK(String Psw) {
		// 密码统一转为小写
		Psw = Psw.toLowerCase();
		// No suffix is appended; the password is only lower-cased before the MD5.
		String md5PassString = CommUtils.getMD5(Psw);
		return md5PassString;

	}

	public static String delZeroForNum(String time) {
		// 超过10位时截取前10位，否则返回null
		int strLen = time.length();
		String num = null;

		// Example: "12345678901" gives "1234567890".
		if (strLen > 10) {
			num = time.substring(0, 10);
		}
		return num;
	}
	
	public static String getUUID() {
		// Returns a random version 4 UUID in its 36-character hyphenated form.
		return UUID.randomUUID().toString();
	}
	
	  /**
     * 判断当前的SDK版本
     * @return
     */
    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            // Build.VERSION.SDK holds the API level as text; a value that does not parse yields 0.
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }
    
    public static boolean containsErrorChar(String str)
    {
    	boolean iscontain=false;
    	// Returns true at the first character that CommonUtils.isChinese rejects; an empty string
    	// gives false.
    	for (int i = 0; i < str.length(); i++) {  
            if (!(CommonUtils.isChinese(str.charAt(i)))) {  
            	iscontain =true;
            	break;
            }
    	}
    	return iscontain;
    }
    
    public static boolean containsErrorCharex(String str) {
		boolean iscontain = false;
		People p = new People();
		Nature n = new Nature();
		Objects O = new Objects();
		Places l = new Places();
		Symbols s = new Symbols();
		// Every category is scanned in full with no early exit, using fresh category objects on
		// each call.
		for (Emojicon emojicon : p.DATA) {
			if (str.contains(emojicon.getEmoji())) {
				iscontain = true;
			}
		}
		for (Emojicon emojicon : n.DATA) {
			if (str.contains(emojicon.getEmoji())) {
				iscontain = true;
			}
		}
		for (Emojicon emojicon : O.DATA) {
			if (str.contains(emojicon.getEmoji())) {
				iscontain = true;
			}
		}
		for (Emojicon emojicon : l.DATA) {
			if (str.contains(emojicon.getEmoji())) {
				iscontain = true;
			}
		}
		for (Emojicon emojicon : s.DATA) {
			if (str.contains(emojicon.getEmoji())) {
				iscontain = true;
			}
		}
		return iscontain;
	}
    
    
	public static String getCacheKey() {

		GetFamliyAll param = new GetFamliyAll();
		// Every field is fixed, so each call serializes the same request and yields the same JSON
		// key.
		param.Command = 11027;
		param.Type = 1;
		param.Number = "0";
		String json = JsonMapper.toLogJson(param);

		return json;
	}
	
	public static String getTitleByFunctionIdEx(int type) {
		String functionID = "";
		// Types 2 and 7 share a label; 6 and any other unlisted type give "".
		switch (type) {
		case 1:
			functionID = "家庭作业";
			break;
		case 2:
		case 7:
			functionID = "学校通知";
			break;
		case 5:
			functionID = "考试成绩";
			break;
		case 4:
			functionID = "紧急通知";
			break;
		case 3:
			functionID = "在校评价";
			break;
		case 0:
			functionID = "系统通知";
			break;
		case 8:
			functionID = "学校餐单";
			break;
		}
		return functionID;
	}
	
	@SuppressLint("NewApi")
	public static void CopeText(Context mContext, String text) {
		boolean isSdk = true;
		// Only API levels above 11 use ClipData; level 11 and below go through the older text
		// ClipboardManager.
		if (StringUtil.getSDKVersionNumber() > 11) {
			isSdk = true;
		}else
			isSdk = false;
		if (isSdk) {
			//API在11以上
			ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData tClipData = ClipData.newPlainText(null, text);
			mClipboardManager.setPrimaryClip(tClipData);
			if (mClipboardManager.hasPrimaryClip()) {
			  mClipboardManager.getPrimaryClip().getItemAt(0).getText();
			}
		}else
		{
			//旧版本
			android.text.ClipboardManager cmb = (android.text.ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(text);
		}
	}
	
	public static String ToDBC(String input) { 
	     char[] c = input.toCharArray(); 
	     for (int i = 0; i< c.length; i++) { 
	         // 12288 is U+3000, the ideographic space, which is mapped to an ASCII space.
	         if (c[i] == 12288) { 
	         c[i] = (char) 32; 
	         continue;
	       }
	      // The full-width forms 65281 to 65374 sit 65248 above ASCII 33 to 126. For example,
	      // full-width A (65313) becomes 65, 'A'.
	      if (c[i]> 65280&& c[i]< 65375) 
	          c[i] = (char) (c[i] - 65248); 
	     } 
	     return new String(c); 
	 }

	public static boolean isNumber(String strnum) {
		    if (isEmpty(strnum)) 
		        return false;
		    else {
		      String reg1 = "\\d+";
		      // Java's \d matches only ASCII 0 to 9, and the value is trimmed first, so " 42 " is
		      // true while "-1" and "1.5" are false.
		      return strnum.trim().matches(reg1);
		    }
	}
	
	
}
