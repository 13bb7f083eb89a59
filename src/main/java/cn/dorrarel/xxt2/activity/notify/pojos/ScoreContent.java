/*
 * Shape of MessageData content for scores: a list of exams, each with mostly String values and one
 * integer Examnum.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

import java.util.List;

public class ScoreContent {
    public List<ExamInfo> Exam;
    public static class ExamInfo {
        public String Subject;
        public int Examnum;
        public String Score;
        public String Level;
        public String Average;
        public String Config;
    }
}
