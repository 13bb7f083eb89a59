/*
 * Keeps a static table from drawable resource IDs to text tags "[/1]" through "[/52]". It is
 * filled once by init and then looked up in either direction or read a page at a time. The keys
 * are R.drawable.interact_2 plus 1 through 52, so init must run before any lookup returns data.
 */
package cn.dorrarel.xxt2.utils;

import android.util.SparseArray;

import cn.dorrarel.xxt2.R;

import java.util.ArrayList;

public class FaceManager {

    private final static String TEMPLATE = "[/%d]";
    private final static int MAX_NUM = 52;
    private static SparseArray<String> mFaces = new SparseArray<String>(MAX_NUM);

    /**
     *i=1，所以初始化的表情下标从1开始 i的顺序和图片的名称有关
     */
    public static void init() {
        if (mFaces.size() == 0) {
            int base = R.drawable.interact_2;
            for (int i = 1; i <= MAX_NUM; ++i) {
                // Key base + i pairs face i with tag "[/i]". For i = 3 the key is base + 3 and the
                // tag is "[/3]".
                mFaces.put(base + i, String.format(TEMPLATE, i));
            }
        }

    }

    /**
     * Scans the values linearly and returns the key of the first match. It returns -1 when no tag
     * matches or init has not run.
     */
    public static int getFaceResByTag(String tag) {
        int index = -1;
        int size = getFaceSize();
        for (int i = 0; i < size; ++i) {
            if (mFaces.valueAt(i).equals(tag)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return -1;
        } else {
            return mFaces.keyAt(index);
        }
    }

    public static String getFaceTagByRes(int res) {
        return mFaces.get(res);
    }

    public static int keyAt(int index) {
        return mFaces.keyAt(index);
    }

    public static String valueAt(int index) {
        return mFaces.valueAt(index);
    }

    public static int getFaceSize() {
        return mFaces.size();
    }

    public static ArrayList<String> getFaceByPage(int index, int pageSize) {
        int size = mFaces.size();
        int capacity = pageSize;
        int begin = index * pageSize;
        // With 52 faces and pageSize 20, page 2 starts at 40 and is cut to 12 entries (40 to 51),
        // while pages 0 and 1 are full.
        if ((index + 1) * pageSize > size) {
            capacity = size - begin;
        } else {
            capacity = pageSize;
        }
        ArrayList<String> tag = new ArrayList<String>(capacity);
        int end = begin + capacity;
        for (int i = begin; i < end; ++i) {
            tag.add(mFaces.valueAt(i));
        }
        return tag;
    }
}
