/*
 * Shape of MessageData content read by getSchoolContent: a comment text and an integer result,
 * with Gson matching the capitalised field names.
 */
package cn.dorrarel.xxt2.activity.notify.pojos;

public class SchoolContent {
	private String Comment;
	private int Result;

	public String getComment() {
		return Comment;
	}

	public void setComment(String comment) {
		Comment = comment;
	}

	public int getResult() {
		return Result;
	}

	public void setResult(int result) {
		Result = result;
	}

}
