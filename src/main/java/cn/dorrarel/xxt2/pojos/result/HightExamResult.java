/*
 * Score reply nested by year. Each HighExam holds a year and YearExam items, each YearExam a type
 * name and its ExamContent list, and each ExamContent a school name and score.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.util.List;

/**
 * 高考信息结果类
 * 
 */
public class HightExamResult extends BaseResult {

	/** 分数描述列表 */
	public List<HighExam> Highschoolentranceexam;

	public static class HighExam {

		/** 高考时间eg.2014 */
		public String Year;
		/** 各种类型分数集合 */
		public List<YearExam> Items;
	}

	/**
	 * Shares its name with EntranceResult.YearExam but is a separate class; its list field is
	 * Scores, not Items.
	 */
	public static class YearExam {
		/** 高考类型eg.普通理科 */
		public String Typename;
		/** 各地高校分数录取分数集合 */
		public List<ExamContent> Scores;
	}

	public static class ExamContent {

		/** eg.清华大学 */
		public String Schoolname;
		/** eg.490 */
		public String Score;
	}

}
