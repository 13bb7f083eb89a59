/*
 * Builds a pinyin sort key for each contact name and orders contacts by comparing those keys as
 * plain strings. compare casts both arguments to ContactUser and passes each name through
 * getPingYin, which turns Chinese characters into toneless lowercase pinyin, lowercases capital
 * letters and keeps everything else. For example, "张三" becomes "zhangsan" and " Zhang San" becomes
 * "zhang san".
 */
package cn.dorrarel.xxt2.activity.contact.sort;

import android.util.Log;

import cn.dorrarel.xxt2.activity.contact.pcontact.ContactUser;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinComparatorex implements Comparator<Object> {
	 
	/**
	 * Both arguments must be ContactUser objects, or the cast throws ClassCastException.
	 */
	public int compare(Object arg0, Object arg1) {
		ContactUser person1 = (ContactUser) arg0;
        ContactUser person2 = (ContactUser) arg1;
		 
		// The key is rebuilt on every comparison, so one sort converts each name many times.
		String str1=getPingYin(person1.getName()); 
		String str2=getPingYin(person2.getName()); 
		
		// String.compareTo orders by UTF-16 code unit, so digits and spaces sort before letters.
		return str1.compareTo(str2); 
	}
	
	
	//获取展示的姓名在拼音match
		public  String  getPingYin(String src) {
			
		    // The format asks for lowercase syllables without tone marks, with ü written as "v".
		    HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		    defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE); 
		    defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		    defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		    // Leading and trailing whitespace is dropped before conversion.
		    char[] srcCharArray = src.trim().toCharArray();

		     String dest =""; 
		   
			  try
			    {
			      for (int i = 0; i < srcCharArray.length; i++)
			    	
			        { 
				        // Only CJK characters in U+4E00..U+9FA5 are converted; an uppercase letter is
				        // lowercased and any other character is appended as-is, so each character
				        // adds to the key once.
				        if (Character.toString(srcCharArray[i]).matches("[\\u4E00-\\u9FA5]+"))
			          //判断是否为汉字字符
			        {
			       String[] temp = PinyinHelper.toHanyuPinyinStringArray(srcCharArray[i], defaultFormat); 
			       
			       
			       String  test=String.valueOf(srcCharArray[i]);
			       		// 曾 is forced to "zeng" instead of whatever reading pinyin4j lists first.
			       		if("曾".equals(test))
			       		 {			  
			       			 dest+="zeng" ;	 
			       		 }
			       		else
			       			{				        		 
			       			  // Only the first reading is used when a character has several.
			       			  dest+=temp[0]; 
			       			  
			       			}
			         
			        }
			        else if
			        ((srcCharArray[i] >=65 &&srcCharArray[i] <= 90 )){ //如果字符是大写字母      			       
			        	dest =dest+ Character.toString(srcCharArray[i]);
			        	// The whole key built so far is lowercased, not just the new letter.
			        	dest=dest.toLowerCase();//转为小写
			        }
			        else {
			        dest =dest+ Character.toString(srcCharArray[i]);   //追加原字符
			        }
			        
			        }
			    
			      }   catch (Exception e){
			      // On any exception the error is logged and the key built so far is returned.
			      Log.e("Exception", e.toString());    
			 }  
			
			return dest; 
		}

}
