/*
 * Result holding a list of news entries, each a Serializable object whose fields carry ORMLite
 * column annotations; every field except the id is a string, so counts, flags and times arrive as
 * text.
 */
package cn.dorrarel.xxt2.pojos.result;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

public class NewsListResult extends BaseResult implements Serializable {
	public List<NewsList> News;

	public static class NewsList  implements Serializable{

		/**
		 * ORMLite fills this key when the row is inserted; before that it holds 0.
		 */
		@DatabaseField(generatedId = true, unique = true)
		int id;

		@DatabaseField
		public String Title;
		@DatabaseField
		public String Istop;
		@DatabaseField
		public String Desc;
		@DatabaseField
		public String Commcount;
		@DatabaseField
		public String Minpic;
		@DatabaseField
		public String Pic;
		@DatabaseField
		public String Url;
		@DatabaseField
		public String Newsid;
		@DatabaseField
		public String Cid;
		@DatabaseField
		public String Createtime;
	}
}
