/*
 * Stand-in for the UITableView list widget of the br.com.dina UI library, which no registry here
 * serves: a plain vertical list of rows (a title and up to two coloured subtitles), the first rows
 * drawn as headers, that reports a tapped row by its index. Only the members the app calls.
 */
package br.com.dina.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UITableView extends LinearLayout {

	public interface ClickListener {
		void onClick(int index);
	}

	private static final int SUBTITLE_COLOR = Color.parseColor("#555555");

	private final List<Object[]> items = new ArrayList<Object[]>();
	private int headers = 0;
	private ClickListener clickListener;

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setClickListener(ClickListener listener) {
		clickListener = listener;
	}

	public void clear() {
		items.clear();
		headers = 0;
		removeAllViews();
	}

	/** The first count rows added are drawn as headers. */
	public void showHeaders(int count) {
		headers = count;
	}

	public void addBasicItem(String title) {
		addBasicItem(title, null, null, SUBTITLE_COLOR, SUBTITLE_COLOR);
	}

	public void addBasicItem(String title, String subtitle) {
		addBasicItem(title, subtitle, null, SUBTITLE_COLOR, SUBTITLE_COLOR);
	}

	public void addBasicItem(String title, String subtitle, int color) {
		addBasicItem(title, subtitle, null, color, SUBTITLE_COLOR);
	}

	public void addBasicItem(String title, String subtitle, String subtitle2) {
		addBasicItem(title, subtitle, subtitle2, SUBTITLE_COLOR, SUBTITLE_COLOR);
	}

	public void addBasicItem(String title, String subtitle, String subtitle2, int color, int color2) {
		items.add(new Object[] { title, subtitle, subtitle2, color, color2 });
	}

	/** Shows the rows added since the last clear. */
	public void commit() {
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			Object[] item = items.get(i);
			final int index = i;
			boolean header = i < headers;

			LinearLayout row = new LinearLayout(getContext());
			row.setOrientation(VERTICAL);
			row.setPadding(24, 16, 24, 16);
			row.setBackgroundColor(header ? Color.parseColor("#DCEDC8") : Color.WHITE);

			TextView title = addText(row, (String) item[0], Color.BLACK);
			title.setTextSize(header ? 14 : 18);
			if (header) {
				title.setTypeface(Typeface.DEFAULT_BOLD);
			}
			addText(row, (String) item[1], (Integer) item[3]);
			addText(row, (String) item[2], (Integer) item[4]);

			row.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (clickListener != null) {
						clickListener.onClick(index);
					}
				}
			});
			addView(row);
		}
	}

	private TextView addText(LinearLayout row, String text, int color) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(color);
		if (text != null) {
			row.addView(view);
		}
		return view;
	}
}
