/*
 * Wraps a TChildFocusUser so it can travel in a Parcel, writing four string fields and rebuilding
 * the object from them.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.os.Parcel;
import android.os.Parcelable;

import com.qt.Apollo.TChildFocusUser;

/**
 * 孩子关注人（TChildFocusUser）的 Parcelable 包装，在孩子资料页和关注人页之间传递。
 */
public class TChildFocusUserCopy implements Parcelable {

	private TChildFocusUser childFocusUser;

	public TChildFocusUserCopy(TChildFocusUser user) {
		// A null user becomes an empty one, so writeToParcel always has an object to read from.
		this.childFocusUser = user == null ? new TChildFocusUser() : user;
	}

	public TChildFocusUser getChildFocusUser() {
		return childFocusUser;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in createFromParcel, so a new field has to be
		// added to both.
		dest.writeString(childFocusUser.getUid());
		dest.writeString(childFocusUser.getName());
		dest.writeString(childFocusUser.getPhoto());
		dest.writeString(childFocusUser.getRole());
	}

	public static final Parcelable.Creator<TChildFocusUserCopy> CREATOR = new Parcelable.Creator<TChildFocusUserCopy>() {

		@Override
		public TChildFocusUserCopy createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so the four reads hand the strings to the
			// constructor in the order they were written.
			return new TChildFocusUserCopy(new TChildFocusUser(source.readString(), source.readString(),
					source.readString(), source.readString()));
		}

		@Override
		public TChildFocusUserCopy[] newArray(int size) {
			return new TChildFocusUserCopy[size];
		}
	};
}
