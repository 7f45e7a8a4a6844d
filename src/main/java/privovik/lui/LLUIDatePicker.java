/*
 * Button that shows a date, opens the platform date dialog on click and keeps the chosen date as a
 * string. The date lives in m_strDate: its first four characters are read as the year, the next
 * two as the month and the next two as the day. The dialog, the button title and the listener all
 * use those slices. Optional limits set before a click are applied to each newly created dialog.
 */
package privovik.lui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import kr.co.evladex.isa.R;

import rentebex.UIFont;

import unnamed.StringDecryptor;

public class LLUIDatePicker extends LLUIButton implements DatePickerDialog.OnDateSetListener, View.OnClickListener {

	public interface OnDatePickerListener {
		void OnData(String year, String month, String day);
	}

	DatePickerDialog m_datePicker;
	OnDatePickerListener m_listener;
	Calendar m_calendar = Calendar.getInstance();
	private String m_strDate;
	/**
	 * Epoch milliseconds for the dialog limits; -1 means no limit.
	 */
	long m_minDate = -1;
	long m_maxDate = -1;

	public LLUIDatePicker(Context context) {
		super(context);
		// Runs after LLUIButton's own setup, so the background, font and click listener set here
		// replace its defaults.
		createControl();
	}

	public LLUIDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		createControl();
	}

	private void createControl() {
		setImage(R.drawable.c_combo_carendar_enable);
		setFont(UIFont.fontWithID(3));
		setOnClickListener(this);

		// Starts from today's date at construction; Calendar months are 0-based, hence the +1.
		m_strDate = String.format(StringDecryptor.decryptBytesLong(-2099356714, new byte[]{}, -1525148236, -1769865150, -1451248899), m_calendar.get(Calendar.YEAR), m_calendar.get(Calendar.MONTH) + 1, m_calendar.get(Calendar.DAY_OF_MONTH));

		setTitleText(String.format(StringDecryptor.decryptBytesShort(-2100922223, new byte[]{}, 1481486236), m_strDate.substring(0, 4), m_strDate.substring(4,6), m_strDate.substring(6,8)));
	}

	public String getDate() {
		return m_strDate;
	}

	@Override
	public void onClick(View v) {

		// Makes a new dialog on each click, and the month slice is turned back to 0-based with -1.
		// A date string shorter than eight characters throws here.
		m_datePicker = new DatePickerDialog(getContext(), this, Integer.valueOf(m_strDate.substring(0,4)), Integer.valueOf(m_strDate.substring(4,6)) - 1, Integer.valueOf(m_strDate.substring(6,8)));

		if (m_minDate != -1)
			m_datePicker.getDatePicker().setMinDate(m_minDate);
		if (m_maxDate != -1)
			m_datePicker.getDatePicker().setMaxDate(m_maxDate);

		m_datePicker.show();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Stores the chosen date in the same layout as createControl before updating the title and
		// notifying the listener.
		m_strDate = String.format(StringDecryptor.decryptBytesLong(-2099356714, new byte[]{}, -1525148236, -1769865150, -1451248899), year, monthOfYear + 1, dayOfMonth);
		setText(String.format(StringDecryptor.decryptBytesShort(-2100922223, new byte[]{}, 1481486236), m_strDate.substring(0, 4), m_strDate.substring(4,6), m_strDate.substring(6,8)));

		if(m_listener != null)
			m_listener.OnData(m_strDate.substring(0, 4), m_strDate.substring(4,6), m_strDate.substring(6,8));
	}

	public void setDate(String strDate) {
		// The string is not checked: it needs at least eight characters in the layout above. This
		// method does not call the listener.
		m_strDate = strDate;
		setTitleText(String.format(StringDecryptor.decryptBytesShort(-2100922223, new byte[]{}, 1481486236), m_strDate.substring(0, 4), m_strDate.substring(4,6), m_strDate.substring(6,8)));
	}

	public void setOnDatePickerListener(OnDatePickerListener listener) {
		m_listener = listener;
	}

	public void setPickerClose() {
		// Only the last dialog opened by onClick is kept, so only that one is cancelled.
		if(m_datePicker != null)
			m_datePicker.cancel();
	}

	public void setPickerMinMaxDate(Calendar min, Calendar max) {
		// Both calendars must be non-null; the limits take effect at the next click.
		m_minDate = min.getTime().getTime();
		m_maxDate = max.getTime().getTime();
	}
}
