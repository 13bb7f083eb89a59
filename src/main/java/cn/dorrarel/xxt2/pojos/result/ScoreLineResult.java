/*
 * Score line reply listing ScoreLine entries, each a Serializable group of type, name and id
 * strings.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.io.Serializable;
import java.util.List;

public class ScoreLineResult extends BaseResult{

	public List<ScoreLine> Scoreline;
	public static class ScoreLine implements Serializable{

		private static final long serialVersionUID = 1L;
		public String Scorelinetype;
		public String Scorelinename;
		public String Scorelineid;
	}
}
