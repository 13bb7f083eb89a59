/*
 * An ExpandableListView whose three constructors all run initWidget, so whether built from XML or
 * from code it shows no group indicator, asks to fill its parent both ways and draws the
 * line_color resource between child rows.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import cn.dorrarel.xxt2.R;

public class ScoreDetailListView extends ExpandableListView {

    public ScoreDetailListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidget();
    }

    public ScoreDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget();
    }

    public ScoreDetailListView(Context context) {
        super(context);
        initWidget();
    }
    
    private void initWidget() {
    	setGroupIndicator(null);
    	setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    	setChildDivider(getResources().getDrawable(R.color.line_color));
    }
}
