package privovik.sui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the popups that pick a row, such as Bank_Popup's data_list.
 */
public class SUIListView extends ListView {

	public SUIListView(Context context) {
		super(context);
	}

	public SUIListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
