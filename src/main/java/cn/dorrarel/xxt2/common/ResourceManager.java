/*
 * Maps function ids to drawable icon resource ids through three static tables filled once at class
 * load, and returns -1 for any id without an entry.
 */
package cn.dorrarel.xxt2.common;

import cn.dorrarel.xxt2.R;

import java.util.HashMap;

/*
 * 功能收发渲染模块
 * 
 * */
public class ResourceManager { //根据功能ID  返回不同的图标资源

    /**
     * General table, read only by the one-argument lookup; it holds 101, 102, 103 and 106.
     */
    private static final HashMap<String, Integer> mRes;
    private static final HashMap<String, Integer> mSendedRes;
    private static final HashMap<String, Integer> mReceivedRes;
    static {
        mRes = new HashMap<String, Integer>();
        mSendedRes = new HashMap<String, Integer>();
        mReceivedRes = new HashMap<String, Integer>();

        mRes.put("101", R.drawable.icon_12);
        mRes.put("102", R.drawable.icon_12);
        mRes.put("103", R.drawable.icon_12);
        mRes.put("106", R.drawable.icon_12);
        // 108 appears only in the send and receive tables, so the one-argument lookup returns -1
        // for it.
        mSendedRes.put("108", R.drawable.icon_12);
        mReceivedRes.put("108", R.drawable.icon_12);
    }

    /**
     * 根据functionId来获取对应的图标资源，没有则返回-1
     * 
     * @param functionId
     * @return
     */
    public static int getResourceIconByFunctionId(String functionId) {
        Integer imgId = mRes.get(functionId);
        return imgId == null ? -1 : imgId.intValue();
    }

    // type: 0 发送, 1 接收
    public static int getResourceIconByFunctionId(String functionId, int type) {
        Integer imgId = null;
        // Type 0 reads the send table and 1 the receive table; any other type leaves imgId null
        // and yields -1, as does ("101", 0), since 101 is only in the general table.
        switch (type) {
            case 0: {
                imgId = mSendedRes.get(functionId);
            }
                break;
            case 1: {
                imgId = mReceivedRes.get(functionId);
            }
                break;
        }
        return imgId == null ? -1 : imgId.intValue();
    }
}
