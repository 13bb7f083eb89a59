/*
 * Maps a numeric ID to a drawable resource, falling back to find_icon00 for any ID other than 102
 * to 105.
 */
package cn.dorrarel.xxt2.utils;

import cn.dorrarel.xxt2.R;

public class Icon {
    public static final int PUBLIC_NUMBER = 103;

    public static int findIconById(int id) {
        int icon = R.drawable.find_icon00;
        switch (id) {
            case 102:
                icon = R.drawable.qingdou;
                break;
            case PUBLIC_NUMBER:
                icon = R.drawable.icon15;
                break;
            case 104:
                icon = R.drawable.find_icon04;
                break;
            // Case 105 has no break, so it runs into default, which only breaks, and the result
            // stays icon05.
            case 105:
                icon = R.drawable.icon05;
            default:
                break;
        }
        return icon;
    }

    public static int defaultIcon() {
        return R.drawable.find_icon00;
    }

}
