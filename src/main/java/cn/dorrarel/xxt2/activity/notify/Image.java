/*
 * Holds an image path, a local flag, and needUp, which defaults to true.
 */
package cn.dorrarel.xxt2.activity.notify;

public class Image {
	public Image(boolean isLocal, String path) {
		super();
		this.isLocal = isLocal;
		this.path = path;
	}
	public boolean isLocal = true;
	public boolean needUp = true;
	public String path = "";
}
