/*
 * Entrance score reply nested three deep. Each CollageExam holds a year and YearExam items. Each
 * YearExam holds a type name and ExamContent items. Each ExamContent holds a batch name, a score
 * and a special score.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.util.List;

/**
 * 请求各省市大学以及历年最低分数线请求
 * 
 */
public class EntranceResult extends BaseResult {

	/** 每批次下各种类型的分数描述列表 */
	public List<CollageExam> Collegeentranceexam;

	public static class CollageExam {

		/** 批次时间eg.2012 */
		public String Year;
		/** 每批次下各种类型的分数描述列表 */
		public List<YearExam> Items;
	}

	public static class YearExam {

		/** 类型描述eg.普通理科 */
		public String Typename;
		/** 各批次分数描述列表 */
		public List<ExamContent> Items;
	}

	public static class ExamContent {

		/** 批次描述eg.本科第一批a */
		public String Batchname;
		/** 分数描述eg.576 */
		public String Score;
		/** 特殊分数描述eg.112 */
		public String Spescore;

	}

}
