/*
 * Plain mutable record for one list entry; the four-argument constructor fills the text fields,
 * while progress, length and downState start at zero until callers assign them.
 */
package cn.dorrarel.xxt2.activity.main.pojos;

public class AllClassEntity {

	public String imgPath;

	public String title;

	public String time;

	public String name;
	public long progress;
	public long length;
	public int downState;

	public AllClassEntity() {
		super();
	}

	public AllClassEntity(String imgPath, String title, String time, String name) {
		super();
		this.imgPath = imgPath;
		this.title = title;
		this.time = time;
		this.name = name;
	}

	@Override
	public String toString() {
		// Omits progress, length and downState.
		return "AllClassEntity [imgPath=" + imgPath + ", title=" + title
				+ ", time=" + time + ", name=" + name + "]";
	}

}
