/*
 * Shows a full-screen popup of filter options and hands the chosen values to a callback. The
 * constructor inflates the layout and sets up dismissal on taps on the backdrop, cancel and
 * confirm. It also attaches one shared picker listener to every other child of three option
 * groups. Each pick highlights the tapped option and stores its tag in the map under the group's
 * tag, so the map holds one value per group until confirm passes it to onFilter. show() must be
 * called after construction to display the popup.
 */
package net.duohuo.magapp.activity.user.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.magapp.lejucz.R;

public class NearPopFilterDialog {
	PopupWindow window;
	Activity activity;
	int id = 16811537;
	View v;
	OnFilterCallBack onFilterCallBack;

	/**
	 * Selections keyed by each option group's tag. The same map instance is kept across shows and
	 * is not cleared on cancel, so earlier picks carry over to the next confirm.
	 */
	Map<String, Object> map = new HashMap<String, Object>();

	/**
	 * Walks only even-indexed children, the same stride used when listeners are attached, and
	 * highlights the one that was tapped. For example, tapping child 2 in a group of five children
	 * colours index 2 and clears indexes 0 and 4.
	 */
	View.OnClickListener onpick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ViewGroup group = (ViewGroup) v.getParent();
			for (int i = 0; i < group.getChildCount(); i += 2) {
				View child = group.getChildAt(i);
				child.setBackgroundColor(group.indexOfChild(v) == i ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
			}

			// Replaces any earlier pick for the same group, so each group keeps only its latest
			// choice. The group's tag must be a String or the cast throws.
			map.put((String) group.getTag(), v.getTag());
		}
	};

	public NearPopFilterDialog(Activity context, OnFilterCallBack callBack) {
		activity = context;
		this.onFilterCallBack = callBack;
		v = LayoutInflater.from(context).inflate(R.layout.user_near_pop, null);
		window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setOutsideTouchable(true);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
			}
		});
		// A tap on the backdrop outside the content box closes the popup.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		// The empty listener makes the content box clickable, so taps inside it are consumed and
		// don't fall through to the backdrop's dismiss listener.
		v.findViewById(R.id.box).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		v.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		// Passes the accumulated map, which is empty if nothing was picked, then dismisses whether
		// or not a callback was supplied.
		v.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NearPopFilterDialog.this.onFilterCallBack != null) {
					NearPopFilterDialog.this.onFilterCallBack.onFilter(map);
				}
				window.dismiss();
			}
		});
		addClickEvent(R.id.sexbox);
		addClickEvent(R.id.typebox);
		addClickEvent(R.id.activetimebox);
	}

	/**
	 * Registers the shared picker listener on even-indexed children only, matching the stride the
	 * picker uses to highlight.
	 */
	public void addClickEvent(int id) {
		ViewGroup group = v.findViewById(id);
		for (int i = 0; i < group.getChildCount(); i += 2) {
			View child = group.getChildAt(i);
			child.setOnClickListener(onpick);
		}
	}

	public void show() {
		window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	public static interface OnFilterCallBack {
		public void onFilter(Map<String, Object> map);
	}

}
